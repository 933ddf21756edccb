/*
 * Declares the typed holder for the second teenager password layout. It has five public final
 * views, among them the VerificationCodeView, fixed by the constructor. Static factories bind an
 * inflated view or inflate a new one. The non-deprecated factories add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call bind or
 * inflateInternal with this layout id and cast the result to this type.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.edittext.VerificationCodeView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityTeenagerModelPasswordAginBinding extends ViewDataBinding {

  // views
  @NonNull
  public final LinearLayout llContent;
  @NonNull
  public final RelativeLayout rlTitleBar;
  @NonNull
  public final TextView tvTips;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final VerificationCodeView verificationCodeView;

  /**
   * Arguments are positional, and two are TextView, so tvTips must come before tvTitle; swapping
   * them still compiles but stores each view under the other's name.
   */
  public ModuleUsercenterActivityTeenagerModelPasswordAginBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout llContent, RelativeLayout rlTitleBar,
      TextView tvTips, TextView tvTitle, VerificationCodeView verificationCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rlTitleBar = rlTitleBar;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.verificationCodeView = verificationCodeView;
  }

  /**
   * Works only on a view inflated from this layout, because the result of bind is cast to this
   * type.
   */
  public static ModuleUsercenterActivityTeenagerModelPasswordAginBinding bindView(
      @NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityTeenagerModelPasswordAginBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityTeenagerModelPasswordAginBinding) bind(bindingComponent, view, R.layout.module_usercenter_activity_teenager_model_password_agin);
  }

  @NonNull
  public static ModuleUsercenterActivityTeenagerModelPasswordAginBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityTeenagerModelPasswordAginBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityTeenagerModelPasswordAginBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the new layout is added to root; root may be null, and then no parent
    // layout parameters are applied.
    return (ModuleUsercenterActivityTeenagerModelPasswordAginBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_teenager_model_password_agin, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityTeenagerModelPasswordAginBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (ModuleUsercenterActivityTeenagerModelPasswordAginBinding) inflateInternal(inflater, R.layout.module_usercenter_activity_teenager_model_password_agin, null, false, bindingComponent);
  }
}
