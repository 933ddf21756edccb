/*
 * Typed binding for the circle-record activity layout, holding a back row, a sliding tab strip and
 * a view pager. The inflate overloads and bind overloads all reach ViewDataBinding with this
 * layout's id and return the matching concrete subclass. Overloads without a component argument
 * supply DataBindingUtil's default component and forward to a deprecated variant. The tab strip
 * and the pager are exposed side by side, leaving the caller to connect them.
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

public abstract class ModuleUsercenterActivityUserCircleRecordBinding extends ViewDataBinding {
  /**
   * The three views are set once in the constructor and stay final for the lifetime of the
   * binding.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ModuleUsercenterActivityUserCircleRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, SlidingTabLayout tabLayout, ViewPager viewPager) {
    // The base constructor call must come before the field assignments. It records the component,
    // the root and the observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ModuleUsercenterActivityUserCircleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null parent provides layout parameters. The inflated tree is added to that parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityUserCircleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library looks up which binding class corresponds to this layout id and builds it from
    // the inflated views.
    return ViewDataBinding.<ModuleUsercenterActivityUserCircleRecordBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_user_circle_record, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityUserCircleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root is returned unattached, without parent-derived
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityUserCircleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityUserCircleRecordBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_user_circle_record, null, false, component);
  }

  public static ModuleUsercenterActivityUserCircleRecordBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated elsewhere; the view must be that layout's root
    // for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityUserCircleRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterActivityUserCircleRecordBinding)bind(component, view, R.layout.module_usercenter_activity_user_circle_record);
  }
}
