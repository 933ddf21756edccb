/*
 * Declares a binding for the empty order list item layout that exposes no child views, only the
 * inflate and bind entry points. Each overload without a component argument adds DataBindingUtil's
 * default component and forwards to a deprecated overload. That overload passes the empty-order
 * layout ID to inflateInternal, or to bind for a view that is already inflated. The constructor
 * only passes its arguments to ViewDataBinding.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemOrderEmptyBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because the layout has no child views to expose.
   */
  public ModuleUsercenterItemOrderEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleUsercenterItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, in which case the root is
    // also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout ID decides both what is inflated and which binding class is returned.
    return ViewDataBinding.<ModuleUsercenterItemOrderEmptyBinding>inflateInternal(inflater, R.layout.module_usercenter_item_order_empty, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.<ModuleUsercenterItemOrderEmptyBinding>inflateInternal(inflater, R.layout.module_usercenter_item_order_empty, null, false, component);
  }

  public static ModuleUsercenterItemOrderEmptyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the empty-order layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemOrderEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building a binding for the empty-order layout ID passed here.
    return (ModuleUsercenterItemOrderEmptyBinding)bind(component, view, R.layout.module_usercenter_item_order_empty);
  }
}
