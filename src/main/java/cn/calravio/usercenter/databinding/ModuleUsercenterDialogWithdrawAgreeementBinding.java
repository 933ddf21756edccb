/*
 * Typed handle for the withdraw-agreement dialog layout. It keeps final references to the agree
 * and cancel text views and offers static bind and inflate entry points. Every entry point ends in
 * a ViewDataBinding call keyed on R.layout.module_usercenter_dialog_withdraw_agreeement and casts
 * the result to this type, so the concrete subclass built for that layout supplies the behaviour.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() down to
 * the deprecated ones.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.RadiusTextView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterDialogWithdrawAgreeementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final RadiusTextView tvCancel;

  /**
   * Receives views already located in the inflated tree. The local field count goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  public ModuleUsercenterDialogWithdrawAgreeementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, RadiusTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
  }

  /**
   * Expects the root view inflated from this layout, since the lookup is keyed on that layout id.
   */
  public static ModuleUsercenterDialogWithdrawAgreeementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterDialogWithdrawAgreeementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUsercenterDialogWithdrawAgreeementBinding)ViewDataBinding.bind(component, view, R.layout.module_usercenter_dialog_withdraw_agreeement);
  }

  @NonNull
  public static ModuleUsercenterDialogWithdrawAgreeementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterDialogWithdrawAgreeementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterDialogWithdrawAgreeementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ModuleUsercenterDialogWithdrawAgreeementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_dialog_withdraw_agreeement, root, attachToRoot, component);
  }

  /**
   * The single-argument inflate ends here: the tree is created with no parent and is not attached,
   * so the caller must add the returned root itself.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterDialogWithdrawAgreeementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ModuleUsercenterDialogWithdrawAgreeementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_dialog_withdraw_agreeement, null, false, component);
  }
}
