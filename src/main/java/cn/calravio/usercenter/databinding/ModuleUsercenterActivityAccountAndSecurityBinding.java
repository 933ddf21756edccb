/*
 * Declares the account and security screen's binding: eleven final view fields, one bindable click
 * listener, and the static inflate and bind entry points. The Impl subclass passes the views into
 * the constructor and implements setOnViewClick. setOnViewClick stores the listener in
 * mViewClickListener, and the Impl's click callbacks read it from there at click time. Overloads
 * without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.AccountAndSecurityActivity;

/**
 * The Data Binding for Layout <code>module_usercenter_activity_account_and_security.xml</code>.
 */
public abstract class ModuleUsercenterActivityAccountAndSecurityBinding extends ViewDataBinding {

  /**
   * Holds the view with id imRealNamegRedDot.
   */
  @NonNull
  public final ImageView realNameRedDot;

  /**
   * Holds the view with id imgRedDot.
   */
  @NonNull
  public final ImageView redDot;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Holds the view with id llLogoutDel.
   */
  @NonNull
  public final LinearLayout logoutDeleteLayout;

  /**
   * Holds the view with id tvAccount.
   */
  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView guildLevelText;

  @NonNull
  public final TextView phoneText;

  /**
   * Holds the view with id tvPwdStatus.
   */
  @NonNull
  public final TextView pwdStatusText;

  @NonNull
  public final TextView qqText;

  /**
   * Holds the view with id tvRealNameAuthentication.
   */
  @NonNull
  public final TextView realNameText;

  @NonNull
  public final TextView wxText;

  /**
   * The Impl reads this on each click instead of copying it into the views, so a replacement takes
   * effect on the next click; while it is null, clicks do nothing.
   */
  @Bindable
  public AccountAndSecurityActivity.OnViewClickListener mViewClickListener;

  /**
   * The views arrive by position, grouped by type; changing this order means changing the Impl's
   * argument list to match, because swapped views of the same type still compile.
   */
  public ModuleUsercenterActivityAccountAndSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView realNameRedDot, ImageView redDot, LinearLayout backLayout,
      LinearLayout logoutDeleteLayout, TextView accountText, TextView guildLevelText,
      TextView phoneText, TextView pwdStatusText, TextView qqText, TextView realNameText,
      TextView wxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realNameRedDot = realNameRedDot;
    this.redDot = redDot;
    this.backLayout = backLayout;
    this.logoutDeleteLayout = logoutDeleteLayout;
    this.accountText = accountText;
    this.guildLevelText = guildLevelText;
    this.phoneText = phoneText;
    this.pwdStatusText = pwdStatusText;
    this.qqText = qqText;
    this.realNameText = realNameText;
    this.wxText = wxText;
  }

  /**
   * The Impl stores the listener, sets dirty bit 0x1 and notifies observers of BR.onViewClick.
   */
  public abstract void setOnViewClick(@Nullable AccountAndSecurityActivity.OnViewClickListener viewClick);

  @Nullable
  public AccountAndSecurityActivity.OnViewClickListener getViewClickListener() {
    // Stays null until setOnViewClick, or setVariable with BR.onViewClick, supplies a listener.
    return mViewClickListener;
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityAccountAndSecurityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityAccountAndSecurityBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_account_and_security, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityAccountAndSecurityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityAccountAndSecurityBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_account_and_security, null, false, component);
  }

  public static ModuleUsercenterActivityAccountAndSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityAccountAndSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUsercenterActivityAccountAndSecurityBinding)bind(component, view, R.layout.module_usercenter_activity_account_and_security);
  }

  @NonNull
  public static ModuleUsercenterActivityAccountAndSecurityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityAccountAndSecurityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
