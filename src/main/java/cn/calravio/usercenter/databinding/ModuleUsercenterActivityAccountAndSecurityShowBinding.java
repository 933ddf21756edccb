/*
 * Declares the binding for the account and security show layout. It has eleven final view fields
 * covering text, images, the sign-agreement area and the back layout, set once by the constructor,
 * plus static inflate and bind entry points. The Impl subclass fills each field from a view id and
 * handles no bindable variable. Overloads without a component argument delegate to the deprecated
 * ones, passing DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

/**
 * The Data Binding for Layout <code>module_usercenter_activity_account_and_security_show.xml</code>.
 */
public abstract class ModuleUsercenterActivityAccountAndSecurityShowBinding extends ViewDataBinding {

  /**
   * Filled from the view with id clSignAgreement.
   */
  @NonNull
  public final ConstraintLayout signAgreementLayout;

  /**
   * Filled from the view with id ivRightGray.
   */
  @NonNull
  public final ImageView rightArrowImage;

  /**
   * Filled from the view with id ivSigined.
   */
  @NonNull
  public final ImageView signedImage;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView accountText;

  /**
   * Filled from the view with id tvGoSigin.
   */
  @NonNull
  public final TextView goSignText;

  @NonNull
  public final TextView phoneText;

  /**
   * Filled from the view with id tvProtoc.
   */
  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView wxText;

  /**
   * Typed as a plain View and filled from the view with id vUnSign.
   */
  @NonNull
  public final View unsignView;

  /**
   * Parameters are grouped by type, ConstraintLayout first and View last, and the Impl passes its
   * slots in this order; swapping two TextView arguments still compiles but points the fields at
   * the wrong views.
   */
  public ModuleUsercenterActivityAccountAndSecurityShowBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout signAgreementLayout,
      ImageView rightArrowImage, ImageView signedImage, LinearLayout backLayout,
      TextView accountText, TextView goSignText, TextView phoneText, TextView protocolText,
      TextView qqText, TextView wxText, View unsignView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signAgreementLayout = signAgreementLayout;
    this.rightArrowImage = rightArrowImage;
    this.signedImage = signedImage;
    this.backLayout = backLayout;
    this.accountText = accountText;
    this.goSignText = goSignText;
    this.phoneText = phoneText;
    this.protocolText = protocolText;
    this.qqText = qqText;
    this.wxText = wxText;
    this.unsignView = unsignView;
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityAccountAndSecurityShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityAccountAndSecurityShowBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_account_and_security_show, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityAccountAndSecurityShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the root's XML layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ModuleUsercenterActivityAccountAndSecurityShowBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_account_and_security_show, null, false, component);
  }

  public static ModuleUsercenterActivityAccountAndSecurityShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityAccountAndSecurityShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an existing view by this layout's id and narrows it to this type.
    return (ModuleUsercenterActivityAccountAndSecurityShowBinding)bind(component, view, R.layout.module_usercenter_activity_account_and_security_show);
  }

  @NonNull
  public static ModuleUsercenterActivityAccountAndSecurityShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityAccountAndSecurityShowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

}
