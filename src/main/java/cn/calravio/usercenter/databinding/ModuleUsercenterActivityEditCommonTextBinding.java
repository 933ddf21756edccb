/*
 * Declares the view fields and bindable variables for the
 * module_usercenter_activity_edit_common_text layout, plus its inflate and bind entry points. The
 * five variables live in fields here with plain getters, while their setters are abstract so the
 * concrete binding can mark dirty bits and rebind. Every inflate and bind overload forwards to one
 * that takes a component, using DataBindingUtil.getDefaultComponent() when none is given.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.vm.EditCommonInfoViewModel;

public abstract class ModuleUsercenterActivityEditCommonTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final EditText txtContent;

  /**
   * The concrete binding shows this as the hint of txtContent; it is set through the id BR.b.
   */
  @Bindable
  public String mHint;

  /**
   * Supplies the editTextContent LiveData that fills txtContent and receives typed text.
   */
  @Bindable
  public EditCommonInfoViewModel mViewModel;

  /**
   * Only stored: the concrete setter sets no dirty bit, and no view reads it.
   */
  @Bindable
  public Boolean mEditable;

  /**
   * Becomes a length filter on txtContent and tvNum, and the number after the slash in the
   * counter.
   */
  @Bindable
  public Integer mMaxLength;

  @Bindable
  public String mTitle;

  public ModuleUsercenterActivityEditCommonTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, RelativeLayout toolBar, TextView tvNum,
      TextView tvSave, EditText txtContent) {
    // _localFieldCount sizes the table of observed fields; the concrete binding passes 1, for the
    // editTextContent LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.toolBar = toolBar;
    this.tvNum = tvNum;
    this.tvSave = tvSave;
    this.txtContent = txtContent;
  }

  /**
   * Abstract so that the concrete binding can set the matching dirty bit and request a rebind
   * after storing the value.
   */
  public abstract void setHint(@Nullable String Hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setViewModel(@Nullable EditCommonInfoViewModel ViewModel);

  @Nullable
  public EditCommonInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEditable(@Nullable Boolean Editable);

  @Nullable
  public Boolean getEditable() {
    return mEditable;
  }

  public abstract void setMaxLength(@Nullable Integer MaxLength);

  @Nullable
  public Integer getMaxLength() {
    return mMaxLength;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ModuleUsercenterActivityEditCommonTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so callers that need no custom binding adapters can
    // skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityEditCommonTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityEditCommonTextBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_activity_edit_common_text, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityEditCommonTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root view gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityEditCommonTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityEditCommonTextBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_activity_edit_common_text, null, false, component);
  }

  public static ModuleUsercenterActivityEditCommonTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityEditCommonTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for this layout id over an already inflated root view.
    return (ModuleUsercenterActivityEditCommonTextBinding)bind(component, view, cn.calravio.usercenter.R.layout.module_usercenter_activity_edit_common_text);
  }
}
