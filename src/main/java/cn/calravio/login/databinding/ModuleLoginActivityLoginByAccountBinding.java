/*
 * Holds typed references to the views of the account-and-password login layout, plus one bindable
 * click delegate. The view fields are final and set once by the constructor. The delegate is the
 * only mutable state; it is written through the abstract setDelegate and read back with
 * getDelegate. The inflate and bind entry points supply the process-wide default binding component
 * and funnel into the overloads that inflate the layout resource or wrap an existing view, after
 * which the concrete subclass fills in the views.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;
import cn.calravio.login.activity.LoginByAccountActivity;
import cn.calravio.login.view.SrcLoopScrollFrameLayout;

public abstract class ModuleLoginActivityLoginByAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SrcLoopScrollFrameLayout loopScroll;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView phoneLoginImage;

  @NonNull
  public final AppCompatImageView qqImage;

  @NonNull
  public final AppCompatImageView wechatImage;

  /**
   * Binding of the included protocol layout, not a View; it has its own views and its own
   * pending-binding state.
   */
  @NonNull
  public final ModuleLoginComponentViewProtocolBinding protocolBinding;

  @NonNull
  public final ImageView passwordToggleImage;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final TextView resetPwdText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final EditText pwdEdit;

  /**
   * Written through setDelegate so the subclass can mark it dirty and notify observers; assigning
   * the field directly skips both.
   */
  @Bindable
  public LoginByAccountActivity.OnClickListenerDelegate mDelegate;

  public ModuleLoginActivityLoginByAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button loginButton, ConstraintLayout container,
      SrcLoopScrollFrameLayout loopScroll, AppCompatImageView logoImage,
      AppCompatImageView phoneLoginImage, AppCompatImageView qqImage,
      AppCompatImageView wechatImage, ModuleLoginComponentViewProtocolBinding protocolBinding,
      ImageView passwordToggleImage, EditText accountEdit, TextView resetPwdText,
      TextView loginText, EditText pwdEdit) {
    // The subclass passes 1 here; the single watched field is the included protocol binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.container = container;
    this.loopScroll = loopScroll;
    this.logoImage = logoImage;
    this.phoneLoginImage = phoneLoginImage;
    this.qqImage = qqImage;
    this.wechatImage = wechatImage;
    this.protocolBinding = protocolBinding;
    this.passwordToggleImage = passwordToggleImage;
    this.accountEdit = accountEdit;
    this.resetPwdText = resetPwdText;
    this.loginText = loginText;
    this.pwdEdit = pwdEdit;
  }

  /**
   * The subclass stores the value, flags it dirty and schedules a rebind. Null is allowed and
   * makes every click handler do nothing.
   */
  public abstract void setDelegate(
      @Nullable LoginByAccountActivity.OnClickListenerDelegate delegate);

  @Nullable
  public LoginByAccountActivity.OnClickListenerDelegate getDelegate() {
    // Null until setDelegate has been called with a value.
    return mDelegate;
  }

  @NonNull
  public static ModuleLoginActivityLoginByAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated tree comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleLoginActivityLoginByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged to the layout inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleLoginActivityLoginByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Every inflate overload ends here with this layout id, and the result is cast to this binding
    // type.
    return ViewDataBinding.<ModuleLoginActivityLoginByAccountBinding>inflateInternal(inflater, R.layout.module_login_activity_login_by_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ModuleLoginActivityLoginByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModuleLoginActivityLoginByAccountBinding>inflateInternal(inflater, R.layout.module_login_activity_login_by_account, null, false, bindingComponent);
  }

  public static ModuleLoginActivityLoginByAccountBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleLoginActivityLoginByAccountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so that the binding obtained for the view belongs to this layout before
    // the cast.
    return (ModuleLoginActivityLoginByAccountBinding)bind(bindingComponent, view, R.layout.module_login_activity_login_by_account);
  }
}
