/*
 * Gives typed access to the two text views of the coupon title layout, title and tvCouponNumber,
 * and provides the static inflate and bind entry points for
 * R.layout.module_usercenter_item_select_coupon_title. The plain overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which go through
 * ViewDataBinding to create the concrete binding.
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

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemSelectCouponTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCouponNumber;

  /**
   * The base constructor runs first; then the first TextView becomes title and the second becomes
   * tvCouponNumber, so callers pass them in that order.
   */
  public ModuleUsercenterItemSelectCouponTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView tvCouponNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvCouponNumber = tvCouponNumber;
  }

  @NonNull
  public static ModuleUsercenterItemSelectCouponTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated view is added
    // to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSelectCouponTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemSelectCouponTitleBinding>inflateInternal(inflater, R.layout.module_usercenter_item_select_coupon_title, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemSelectCouponTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSelectCouponTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemSelectCouponTitleBinding>inflateInternal(inflater, R.layout.module_usercenter_item_select_coupon_title, null, false, component);
  }

  public static ModuleUsercenterItemSelectCouponTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemSelectCouponTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view has to be the root of this title layout.
    return (ModuleUsercenterItemSelectCouponTitleBinding)bind(component, view, R.layout.module_usercenter_item_select_coupon_title);
  }
}
