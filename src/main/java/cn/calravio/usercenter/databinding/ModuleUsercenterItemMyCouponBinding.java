/*
 * Declares the typed view references and static entry points for the coupon list item layout. Each
 * inflate overload without a component argument fills in DataBindingUtil's default component. It
 * then forwards to a deprecated overload that takes one, which passes the coupon item layout ID to
 * inflateInternal. The one-argument bind works the same way for a view that is already inflated. A
 * concrete subclass supplies the views through the constructor, which stores each one once in a
 * public final field.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFocus;

  @NonNull
  public final AppCompatImageView imgCoupon;

  @NonNull
  public final TextView tvCouponCategory;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPreferentialInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views follow in field-name order.
   * The subclass casts each slot before calling, so each argument already has its declared type.
   */
  public ModuleUsercenterItemMyCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFocus, AppCompatImageView imgCoupon,
      TextView tvCouponCategory, TextView tvEffectiveTime, TextView tvMoney,
      TextView tvPreferentialInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.imgCoupon = imgCoupon;
    this.tvCouponCategory = tvCouponCategory;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvMoney = tvMoney;
    this.tvPreferentialInfo = tvPreferentialInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleUsercenterItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the new root is added to parent; with false, parent only supplies
    // layout params for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout ID fixes which layout is inflated and therefore which binding class the library
    // builds and returns.
    return ViewDataBinding.<ModuleUsercenterItemMyCouponBinding>inflateInternal(inflater, R.layout.module_usercenter_item_my_coupon, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and no attaching, for callers that pass their own
    // component.
    return ViewDataBinding.<ModuleUsercenterItemMyCouponBinding>inflateInternal(inflater, R.layout.module_usercenter_item_my_coupon, null, false, component);
  }

  public static ModuleUsercenterItemMyCouponBinding bind(@NonNull View view) {
    // Binds to an existing view inflated from the coupon item layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemMyCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building a binding for the coupon item layout ID passed
    // alongside the view.
    return (ModuleUsercenterItemMyCouponBinding)bind(component, view, R.layout.module_usercenter_item_my_coupon);
  }
}
