/*
 * Inflates and binds the trade union update layout. This binding exposes no view fields, so
 * callers reach its content only through the root view. The inflate overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the component-taking versions. Those
 * pass R.layout.module_usercenter_trade_union_update_info to ViewDataBinding.inflateInternal.
 * bind(view) casts the superclass lookup for the same layout.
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

public abstract class ModuleUsercenterTradeUnionUpdateInfoBinding extends ViewDataBinding {
  /**
   * With no view fields to assign, the constructor only forwards the component, root and
   * observable field count.
   */
  public ModuleUsercenterTradeUnionUpdateInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleUsercenterTradeUnionUpdateInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterTradeUnionUpdateInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the result is added to root or only given root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterTradeUnionUpdateInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterTradeUnionUpdateInfoBinding>inflateInternal(inflater, R.layout.module_usercenter_trade_union_update_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterTradeUnionUpdateInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attach.
    return ViewDataBinding.<ModuleUsercenterTradeUnionUpdateInfoBinding>inflateInternal(inflater, R.layout.module_usercenter_trade_union_update_info, null, false, component);
  }

  public static ModuleUsercenterTradeUnionUpdateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterTradeUnionUpdateInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the cast to succeed.
    return (ModuleUsercenterTradeUnionUpdateInfoBinding)bind(component, view, R.layout.module_usercenter_trade_union_update_info);
  }
}
