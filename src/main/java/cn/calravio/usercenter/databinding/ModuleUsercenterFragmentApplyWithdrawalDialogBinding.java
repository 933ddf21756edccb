/*
 * Gives typed access to the three views of the module_usercenter_fragment_apply_withdrawal_dialog
 * layout: two TextViews and a CheckBox. The inflate overloads build the view tree and binding in
 * one step, while bind wraps a tree already inflated from this layout. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the component-taking
 * versions, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The fields are set once by the constructor, which
 * ModuleUsercenterFragmentApplyWithdrawalDialogBindingImpl calls with views taken from the mapped
 * array.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterFragmentApplyWithdrawalDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeText;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Declared as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView startApplyButton;

  /**
   * The three view arguments are stored as given; their order matches slots 1 to 3 in the Impl's
   * mapped array.
   */
  public ModuleUsercenterFragmentApplyWithdrawalDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreeText, CheckBox checkBox, TextView startApplyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeText = agreeText;
    this.checkBox = checkBox;
    this.startApplyButton = startApplyButton;
  }

  @NonNull
  public static ModuleUsercenterFragmentApplyWithdrawalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentApplyWithdrawalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params for the top element.
    return ViewDataBinding.<ModuleUsercenterFragmentApplyWithdrawalDialogBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_apply_withdrawal_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentApplyWithdrawalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentApplyWithdrawalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the top element's XML layout params are not applied until the view is
    // placed in a container.
    return ViewDataBinding.<ModuleUsercenterFragmentApplyWithdrawalDialogBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_apply_withdrawal_dialog, null, false, component);
  }

  public static ModuleUsercenterFragmentApplyWithdrawalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentApplyWithdrawalDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of a tree inflated from this layout; the general result is cast to
    // this type.
    return (ModuleUsercenterFragmentApplyWithdrawalDialogBinding)bind(component, view, R.layout.module_usercenter_fragment_apply_withdrawal_dialog);
  }
}
