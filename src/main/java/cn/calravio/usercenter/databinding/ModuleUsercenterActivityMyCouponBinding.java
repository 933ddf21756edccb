/*
 * Holds typed references to the coupon list screen's back button, empty view, list and
 * pull-to-refresh container, and provides static factories to inflate that layout or bind a view
 * already inflated from it. The short factories fill in DataBindingUtil's default component and
 * forward to the component-taking variants, which call ViewDataBinding's inflateInternal or bind
 * with this layout's resource id. The concrete subclass built for that id locates the views and
 * passes them to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterActivityMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Stores views already found in the inflated tree; smartRefreshLayout is passed separately from
   * recyclerView even though the layout places the list inside it.
   */
  public ModuleUsercenterActivityMyCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, LinearLayout llEmptyView,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ModuleUsercenterActivityMyCouponBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, so the caller must add binding.getRoot() to the
    // activity itself.
    return ModuleUsercenterActivityMyCouponBinding.inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityMyCouponBinding inflateViewWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout parameters without adding the root; true
    // adds it at once.
    return ModuleUsercenterActivityMyCouponBinding.inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityMyCouponBinding inflateViewWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id determines which binding class is built, and the result is returned as this
    // abstract type.
    return ViewDataBinding.<ModuleUsercenterActivityMyCouponBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_my_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityMyCouponBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityMyCouponBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_my_coupon, null, false, component);
  }

  public static ModuleUsercenterActivityMyCouponBinding bindView(@NonNull View view) {
    // Use this when the screen's view tree already exists and only the typed references are
    // needed.
    return ModuleUsercenterActivityMyCouponBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityMyCouponBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from module_usercenter_activity_my_coupon,
    // because bind chooses the binding class by that layout id before the cast.
    return (ModuleUsercenterActivityMyCouponBinding)bind(component, view, R.layout.module_usercenter_activity_my_coupon);
  }
}
