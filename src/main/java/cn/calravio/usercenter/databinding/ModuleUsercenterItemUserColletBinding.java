/*
 * Binding base for the module_usercenter_item_user_collet layout. It names no child views, so
 * callers reach the tree only through the root that ViewDataBinding keeps. Each static inflate or
 * bind overload funnels into inflateInternal or bind with that layout id, and the shorter
 * overloads supply DataBindingUtil.getDefaultComponent().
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

public abstract class ModuleUsercenterItemUserColletBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; _localFieldCount sizes its table of observed-field
   * listeners.
   */
  public ModuleUsercenterItemUserColletBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleUsercenterItemUserColletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserColletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the chosen component through, so it is the one handed to the concrete binding for
    // this layout.
    return ViewDataBinding.<ModuleUsercenterItemUserColletBinding>inflateInternal(inflater, R.layout.module_usercenter_item_user_collet, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemUserColletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserColletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout params stay unresolved until the caller
    // attaches the view.
    return ViewDataBinding.<ModuleUsercenterItemUserColletBinding>inflateInternal(inflater, R.layout.module_usercenter_item_user_collet, null, false, component);
  }

  public static ModuleUsercenterItemUserColletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemUserColletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from this layout id.
    return (ModuleUsercenterItemUserColletBinding)bind(component, view, R.layout.module_usercenter_item_user_collet);
  }
}
