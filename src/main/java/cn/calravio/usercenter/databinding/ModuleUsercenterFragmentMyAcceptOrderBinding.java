/*
 * Gives the module_usercenter_fragment_my_accept_order layout a binding type with no view fields;
 * callers reach the layout only through getRoot(). The inflate overloads create the view tree and
 * binding together, and bind wraps a tree already inflated from this layout. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the component-taking
 * versions, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id.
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

public abstract class ModuleUsercenterFragmentMyAcceptOrderBinding extends ViewDataBinding {
  /**
   * Passes its arguments on; ModuleUsercenterFragmentMyAcceptOrderBindingImpl calls it with a
   * local field count of 0.
   */
  public ModuleUsercenterFragmentMyAcceptOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleUsercenterFragmentMyAcceptOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentMyAcceptOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ModuleUsercenterFragmentMyAcceptOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_my_accept_order, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentMyAcceptOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentMyAcceptOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the XML layout params of the top element are not applied until the
    // view is placed in a container.
    return ViewDataBinding.<ModuleUsercenterFragmentMyAcceptOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_my_accept_order, null, false, component);
  }

  public static ModuleUsercenterFragmentMyAcceptOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentMyAcceptOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the top view of a tree inflated from this layout; the general result is cast to this
    // type.
    return (ModuleUsercenterFragmentMyAcceptOrderBinding)bind(component, view, R.layout.module_usercenter_fragment_my_accept_order);
  }
}
