/*
 * Gives typed, final references to the recharge layout's back and tab containers, its
 * SlidingTabLayout and its ViewPager. It also offers static factories that inflate the layout or
 * attach to an existing view. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that pass the layout resource to
 * ViewDataBinding. Nothing here links the tab strip to the pager; callers wire them after
 * obtaining the binding.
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

public abstract class ModuleUsercenterActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * The pager gets no adapter here; until a caller sets one it shows no pages.
   */
  @NonNull
  public final ViewPager viewPager;

  public ModuleUsercenterActivityRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, LinearLayout llTab, SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ModuleUsercenterActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a non-null root also supplies
    // layout params for the top view.
    return ViewDataBinding.<ModuleUsercenterActivityRechargeBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view to a container
    // itself, such as through setContentView.
    return ViewDataBinding.<ModuleUsercenterActivityRechargeBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_recharge, null, false, component);
  }

  public static ModuleUsercenterActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the recharge layout resource mapping to this binding class.
    return (ModuleUsercenterActivityRechargeBinding)bind(component, view, R.layout.module_usercenter_activity_recharge);
  }
}
