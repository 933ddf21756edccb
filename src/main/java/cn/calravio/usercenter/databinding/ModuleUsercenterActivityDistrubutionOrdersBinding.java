/*
 * Holds references to a LinearLayout, a SlidingTabLayout and a ViewPager of the distribution
 * orders screen, and provides static factories that inflate that layout or bind an existing view
 * to it. Every factory resolves to ViewDataBinding's bind or inflateInternal with the same layout
 * resource. The overloads without a component argument pass DataBindingUtil's default component.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityDistrubutionOrdersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final SlidingTabLayout orderTabLayout;

  @NonNull
  public final ViewPager orderViewPager;

  /**
   * The three views arrive from a subclass in this order and are assigned unchanged. The int count
   * is forwarded to ViewDataBinding for its observable field slots.
   */
  public ModuleUsercenterActivityDistrubutionOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, SlidingTabLayout orderTabLayout,
      ViewPager orderViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.orderTabLayout = orderTabLayout;
    this.orderViewPager = orderViewPager;
  }

  public static ModuleUsercenterActivityDistrubutionOrdersBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityDistrubutionOrdersBinding bindWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityDistrubutionOrdersBinding)bind(bindingComponent, view, R.layout.module_usercenter_activity_distrubution_orders);
  }

  @NonNull
  public static ModuleUsercenterActivityDistrubutionOrdersBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Chains to inflateWithComponent, so it inflates with a null parent and attachToRoot false.
    // The result is detached and must be added by the caller.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityDistrubutionOrdersBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityDistrubutionOrdersBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root before
    // the binding is returned.
    return (ModuleUsercenterActivityDistrubutionOrdersBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_distrubution_orders, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityDistrubutionOrdersBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityDistrubutionOrdersBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_distrubution_orders, null, false, bindingComponent);
  }
}
