/*
 * Holds typed references to the views of the module_login_activity_login layout and offers the
 * ways to obtain them. The public inflate and bind entry points fill in the process-wide default
 * binding component and pass on to the overloads that take one, which either inflate the layout
 * resource or wrap an existing view. The concrete subclass then supplies each view to the
 * constructor. Every view field is final, so the references are fixed once the binding exists.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;
import cn.calravio.login.view.SrcLoopScrollFrameLayout;

public abstract class ModuleLoginActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHome;

  @NonNull
  public final RelativeLayout clLogin;

  @NonNull
  public final SrcLoopScrollFrameLayout loopScroll;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ImageView qqImage;

  @NonNull
  public final ImageView weChatImage;

  @NonNull
  public final TextView serviceProviderText;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView downTipText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView loginTipText;

  public ModuleLoginActivityLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnHome, RelativeLayout clLogin,
      SrcLoopScrollFrameLayout loopScroll, ImageView logoImage, ImageView phoneImage,
      ImageView qqImage, ImageView weChatImage, TextView serviceProviderText, TextView switchText,
      TextView downTipText, TextView loginText, TextView loginTipText) {
    // The base class keeps the root view and the count of observed local fields; the subclass
    // passes 0 here, so nothing in this layout is watched for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.clLogin = clLogin;
    this.loopScroll = loopScroll;
    this.logoImage = logoImage;
    this.phoneImage = phoneImage;
    this.qqImage = qqImage;
    this.weChatImage = weChatImage;
    this.serviceProviderText = serviceProviderText;
    this.switchText = switchText;
    this.downTipText = downTipText;
    this.loginText = loginText;
    this.loginTipText = loginTipText;
  }

  @NonNull
  public static ModuleLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree is left unattached and no parent layout parameters are
    // applied to its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged, so the usual LayoutInflater rules for them
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here; the layout id fixes which layout is inflated, and the
    // result is cast to this binding type.
    return ViewDataBinding.<ModuleLoginActivityLoginBinding>inflateInternal(inflater, R.layout.module_login_activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ModuleLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModuleLoginActivityLoginBinding>inflateInternal(inflater, R.layout.module_login_activity_login, null, false, bindingComponent);
  }

  public static ModuleLoginActivityLoginBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleLoginActivityLoginBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is passed so that the binding obtained for the view belongs to this layout
    // before the cast.
    return (ModuleLoginActivityLoginBinding)bind(bindingComponent, view, R.layout.module_login_activity_login);
  }
}
