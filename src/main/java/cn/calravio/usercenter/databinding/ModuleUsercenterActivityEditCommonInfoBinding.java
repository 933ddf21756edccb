/*
 * Binds the edit common info layout, which has six typed view fields plus five bindable values:
 * content, title, editable, inputType and an EditCommonInfoViewModel. Getters read the public
 * m-fields directly. The setters are abstract, so a concrete subclass decides how each value is
 * stored. Static factories inflate this layout or bind an existing view to it through
 * ViewDataBinding's bind or inflateInternal, and fall back to DataBindingUtil's default component
 * when none is given.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;
import cn.calravio.usercenter.vm.EditCommonInfoViewModel;

public abstract class ModuleUsercenterActivityEditCommonInfoBinding extends ViewDataBinding {
  /**
   * Each bindable field starts null, so its getter returns null until something writes the field.
   */
  @Bindable
  public String mContent;

  @Bindable
  public EditCommonInfoViewModel mViewModel;

  @Bindable
  public Boolean mEditable;

  /**
   * Boxed Integer rather than int, so null is a possible value here.
   */
  @Bindable
  public Integer mInputType;

  @Bindable
  public String mTitle;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView valueTextView;

  @NonNull
  public final EditText valueEditText;

  /**
   * Only the view fields are set here; the five bindable fields are left null.
   */
  public ModuleUsercenterActivityEditCommonInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, LinearLayout firstLayout,
      LinearLayout secondLayout, RelativeLayout relativeLayout, TextView valueTextView,
      EditText valueEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.relativeLayout = relativeLayout;
    this.valueTextView = valueTextView;
    this.valueEditText = valueEditText;
  }

  /**
   * Abstract: the concrete binding decides how content is stored and applied.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * getViewModel simply returns mViewModel, so it reflects only what the subclass's setter wrote
   * there.
   */
  public abstract void setViewModel(@Nullable EditCommonInfoViewModel viewModel);

  @Nullable
  public EditCommonInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Boolean rather than boolean, so callers can pass null; how null is treated is left to the
   * subclass.
   */
  public abstract void setEditable(@Nullable Boolean editable);

  @Nullable
  public Boolean getEditable() {
    return mEditable;
  }

  public abstract void setInputType(@Nullable Integer inputType);

  @Nullable
  public Integer getInputType() {
    return mInputType;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Casts whatever bind returns for this layout, so the view passed in should be the root of this
   * layout.
   */
  public static ModuleUsercenterActivityEditCommonInfoBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityEditCommonInfoBinding bindWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityEditCommonInfoBinding)bind(bindingComponent, view, R.layout.module_usercenter_activity_edit_common_info);
  }

  @NonNull
  public static ModuleUsercenterActivityEditCommonInfoBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityEditCommonInfoBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true, the view is also
    // added to root.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityEditCommonInfoBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityEditCommonInfoBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_edit_common_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityEditCommonInfoBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityEditCommonInfoBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_edit_common_info, null, false, bindingComponent);
  }
}
