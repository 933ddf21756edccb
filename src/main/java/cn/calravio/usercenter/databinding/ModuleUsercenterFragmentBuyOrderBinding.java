/*
 * Gives the module_usercenter_fragment_buy_order layout a binding type with no view fields; only
 * the root is reachable, through getRoot(). The inflate overloads create the view tree and binding
 * together, and bind wraps a tree already inflated from this layout. Overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(), so each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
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

public abstract class ModuleUsercenterFragmentBuyOrderBinding extends ViewDataBinding {
  /**
   * Only passes its arguments on; ModuleUsercenterFragmentBuyOrderBindingImpl supplies a local
   * field count of 0.
   */
  public ModuleUsercenterFragmentBuyOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleUsercenterFragmentBuyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless installed through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentBuyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only provides layout
    // params.
    return ViewDataBinding.<ModuleUsercenterFragmentBuyOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_buy_order, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentBuyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the top element's XML layout params stay unapplied until the view is
    // added to a container.
    return ViewDataBinding.<ModuleUsercenterFragmentBuyOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_buy_order, null, false, component);
  }

  public static ModuleUsercenterFragmentBuyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentBuyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the top view of a tree inflated from this layout and casts the general result to
    // this type.
    return (ModuleUsercenterFragmentBuyOrderBinding)bind(component, view, R.layout.module_usercenter_fragment_buy_order);
  }
}
