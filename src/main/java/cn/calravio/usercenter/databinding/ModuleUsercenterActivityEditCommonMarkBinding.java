/*
 * Holds typed references to the six id-bearing views of the
 * module_usercenter_activity_edit_common_mark layout, and creates instances either by inflating
 * that layout or by binding an existing view. Every inflate and bind overload forwards to one that
 * takes a component, with DataBindingUtil.getDefaultComponent() as the default. ViewDataBinding
 * then builds the concrete binding registered for the layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleUsercenterActivityEditCommonMarkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout FlDel;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final EditText txtContent;

  /**
   * _localFieldCount sizes the table of observed fields; the concrete subclass passes 0 because it
   * observes nothing.
   */
  public ModuleUsercenterActivityEditCommonMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout FlDel, LinearLayout llBack, LinearLayout llInput,
      RelativeLayout toolBar, TextView tvSave, EditText txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FlDel = FlDel;
    this.llBack = llBack;
    this.llInput = llInput;
    this.toolBar = toolBar;
    this.tvSave = tvSave;
    this.txtContent = txtContent;
  }

  @NonNull
  public static ModuleUsercenterActivityEditCommonMarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that need no custom binding adapters can skip that
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityEditCommonMarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityEditCommonMarkBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_activity_edit_common_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityEditCommonMarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root view gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityEditCommonMarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityEditCommonMarkBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_activity_edit_common_mark, null, false, component);
  }

  /**
   * Expects the root view of an already inflated mark layout and uses the default component.
   */
  public static ModuleUsercenterActivityEditCommonMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityEditCommonMarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for this layout id over the given view.
    return (ModuleUsercenterActivityEditCommonMarkBinding)bind(component, view, cn.calravio.usercenter.R.layout.module_usercenter_activity_edit_common_mark);
  }
}
