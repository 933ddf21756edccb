/*
 * Holds typed references to the three id-tagged views of the gift get-or-transfer list layout: a
 * back ImageView, a SlidingTabLayout from the common view package and a ViewPager. The static
 * factories inflate R.layout.module_usercenter_activity_gift_get_or_transfer_list, or bind to a
 * view already inflated from it, through ViewDataBinding. The concrete subclass created by the
 * data binding library then casts and assigns the views. Overloads without a component argument
 * delegate with DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityGiftGetOrTransferListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as the project's SlidingTabLayout, so that exact class or a subclass must appear in
   * the layout for this id.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Typed as the AndroidX ViewPager. Pages and tabs are not connected here and must be wired by
   * the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns the three views in slot order: ivBack from slot 1, tabLayout from 2 and viewPager from
   * 3.
   */
  public ModuleUsercenterActivityGiftGetOrTransferListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ModuleUsercenterActivityGiftGetOrTransferListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default component. If attachToRoot is true and root is non-null, the tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftGetOrTransferListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for this layout id via inflateInternal and returns it typed to this
    // class.
    return ViewDataBinding.<ModuleUsercenterActivityGiftGetOrTransferListBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_get_or_transfer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityGiftGetOrTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, which the caller then attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftGetOrTransferListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityGiftGetOrTransferListBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_get_or_transfer_list, null, false, component);
  }

  public static ModuleUsercenterActivityGiftGetOrTransferListBinding bind(@NonNull View view) {
    // Retrieves the binding for an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityGiftGetOrTransferListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this binding type, which assumes the view came from this layout.
    return (ModuleUsercenterActivityGiftGetOrTransferListBinding)bind(component, view, R.layout.module_usercenter_activity_gift_get_or_transfer_list);
  }
}
