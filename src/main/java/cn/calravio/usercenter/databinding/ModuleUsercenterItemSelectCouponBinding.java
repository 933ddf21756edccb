/*
 * Exposes the seven views of the select-coupon item layout as typed non-null fields and provides
 * the static inflate and bind entry points for R.layout.module_usercenter_item_select_coupon. The
 * short overloads add DataBindingUtil's default component and delegate to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or the base bind, and the concrete subclass they
 * create is returned as this abstract type.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemSelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final ImageView imgCoupon;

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
   * Stores each passed view in the matching field after the base class records the component, root
   * and observed field count. The view parameters follow a fixed order: two ImageViews, then five
   * TextViews.
   */
  public ModuleUsercenterItemSelectCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgChecked, ImageView imgCoupon, TextView tvCouponCategory,
      TextView tvEffectiveTime, TextView tvMoney, TextView tvPreferentialInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChecked = imgChecked;
    this.imgCoupon = imgCoupon;
    this.tvCouponCategory = tvCouponCategory;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvMoney = tvMoney;
    this.tvPreferentialInfo = tvPreferentialInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleUsercenterItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated item to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ModuleUsercenterItemSelectCouponBinding>inflateInternal(inflater, R.layout.module_usercenter_item_select_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the item gets no parent layout parameters until it is attached.
    return ViewDataBinding.<ModuleUsercenterItemSelectCouponBinding>inflateInternal(inflater, R.layout.module_usercenter_item_select_coupon, null, false, component);
  }

  public static ModuleUsercenterItemSelectCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemSelectCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class from the layout id; the cast assumes view is the root
    // of this layout.
    return (ModuleUsercenterItemSelectCouponBinding)bind(component, view, R.layout.module_usercenter_item_select_coupon);
  }
}
