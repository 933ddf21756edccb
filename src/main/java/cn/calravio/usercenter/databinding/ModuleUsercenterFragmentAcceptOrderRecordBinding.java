/*
 * Gives typed access to the views of the module_usercenter_fragment_accept_order_record layout, a
 * SlidingTabLayout and a ViewPager. The inflate overloads create the view tree and the binding
 * together, and bind wraps a tree that was already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id. The abstract
 * class only holds the view fields; ModuleUsercenterFragmentAcceptOrderRecordBindingImpl fills
 * them from the mapped views.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterFragmentAcceptOrderRecordBinding extends ViewDataBinding {
  /**
   * Final and non-null: assigned once in the constructor from the mapped view array.
   */
  @NonNull
  public final SlidingTabLayout tabBuyOrder;

  @NonNull
  public final ViewPager vpContent;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the Impl
   * subclass passes 0.
   */
  public ModuleUsercenterFragmentAcceptOrderRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabBuyOrder, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabBuyOrder = tabBuyOrder;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ModuleUsercenterFragmentAcceptOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentAcceptOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params for the top element.
    return ViewDataBinding.<ModuleUsercenterFragmentAcceptOrderRecordBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_accept_order_record, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentAcceptOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentAcceptOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the top element's XML layout params are not applied until the view is
    // added to a container.
    return ViewDataBinding.<ModuleUsercenterFragmentAcceptOrderRecordBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_accept_order_record, null, false, component);
  }

  public static ModuleUsercenterFragmentAcceptOrderRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentAcceptOrderRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of a tree inflated from this layout; the general ViewDataBinding
    // result is cast to this type.
    return (ModuleUsercenterFragmentAcceptOrderRecordBinding)bind(component, view, R.layout.module_usercenter_fragment_accept_order_record);
  }
}
