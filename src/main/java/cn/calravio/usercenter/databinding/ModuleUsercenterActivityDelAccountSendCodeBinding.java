/*
 * Holds typed references to nine views of the account-deletion send-code screen and offers static
 * entry points that either inflate that layout or bind an existing view tree to it. Each factory
 * ends in ViewDataBinding's bind or inflateInternal with the same layout resource. When the caller
 * gives no component, DataBindingUtil's default component is used. The constructor only stores the
 * views a concrete subclass hands it, and that subclass decides which view lands in which field.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityDelAccountSendCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button sendCodeButton;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in exactly this
   * sequence. Swapping two views of the same type, such as the three LinearLayouts, would still
   * compile but would point fields at the wrong views.
   */
  public ModuleUsercenterActivityDelAccountSendCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button sendCodeButton, LinearLayout backLayout, LinearLayout codeLayout,
      LinearLayout phoneLayout, TextView codeTextView, EditText codeEditText, TextView loginTextView,
      TextView phoneTextView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
    this.backLayout = backLayout;
    this.codeLayout = codeLayout;
    this.phoneLayout = phoneLayout;
    this.codeTextView = codeTextView;
    this.codeEditText = codeEditText;
    this.loginTextView = loginTextView;
    this.phoneTextView = phoneTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Binds a view tree that was already inflated from this layout instead of inflating a new one.
   * The cast assumes the view really came from this layout.
   */
  public static ModuleUsercenterActivityDelAccountSendCodeBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityDelAccountSendCodeBinding bindWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityDelAccountSendCodeBinding)bind(bindingComponent, view, R.layout.module_usercenter_activity_del_account_send_code);
  }

  @NonNull
  public static ModuleUsercenterActivityDelAccountSendCodeBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityDelAccountSendCodeBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; with true it is also added to root.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityDelAccountSendCodeBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityDelAccountSendCodeBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_del_account_send_code, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityDelAccountSendCodeBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityDelAccountSendCodeBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_del_account_send_code, null, false, bindingComponent);
  }
}
