/*
 * Wraps the coupon selection layout in a typed object whose final fields hold its seven views: two
 * LinearLayout rows, a RecyclerView and four TextViews. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.module_usercenter_select_coupon. Both bind
 * overloads cast the result of the superclass bind for that same layout id. Overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent(), so callers normally
 * need only inflate(inflater), inflate(inflater, root, attachToRoot) or bind(view).
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterSelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView couponNumText;

  @NonNull
  public final TextView titleText;

  public ModuleUsercenterSelectCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, LinearLayout emptyViewLayout,
      RecyclerView recyclerView, TextView amountText, TextView confirmText, TextView couponNumText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.emptyViewLayout = emptyViewLayout;
    this.recyclerView = recyclerView;
    this.amountText = amountText;
    this.confirmText = confirmText;
    this.couponNumText = couponNumText;
    this.titleText = titleText;
  }

  @NonNull
  public static ModuleUsercenterSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root. With false, root only supplies
    // layout parameters, following LayoutInflater's usual rules.
    return ViewDataBinding.<ModuleUsercenterSelectCouponBinding>inflateInternal(inflater, R.layout.module_usercenter_select_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned root view has no container layout
    // parameters and sits in no hierarchy.
    return ViewDataBinding.<ModuleUsercenterSelectCouponBinding>inflateInternal(inflater, R.layout.module_usercenter_select_coupon, null, false, component);
  }

  public static ModuleUsercenterSelectCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterSelectCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a module_usercenter_select_coupon hierarchy,
    // because the superclass picks the binding class from that layout id.
    return (ModuleUsercenterSelectCouponBinding)bind(component, view, R.layout.module_usercenter_select_coupon);
  }
}
