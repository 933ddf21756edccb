/*
 * Typed binding for the recharge selection dialog layout. It exposes an apply button, a list and a
 * confirm label. Each inflate or bind overload ends in ViewDataBinding with this layout's id and
 * returns the concrete subclass linked to that layout. The overloads without a component argument
 * forward DataBindingUtil's default component to the deprecated ones that take it.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterDialogRechargeSelectedBinding extends ViewDataBinding {
  /**
   * These three views are assigned once in the constructor and never change afterwards.
   */
  @NonNull
  public final Button btnApply;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  public ModuleUsercenterDialogRechargeSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, RecyclerView recyclerView, TextView tvConfirm) {
    // The base class must be initialized before the fields, with the component, the root and the
    // observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ModuleUsercenterDialogRechargeSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the parent only contributes layout parameters; when it is true,
    // the new tree is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogRechargeSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library builds the binding class registered for this layout id and returns it already
    // typed.
    return ViewDataBinding.<ModuleUsercenterDialogRechargeSelectedBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_recharge_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterDialogRechargeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the result is detached and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogRechargeSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterDialogRechargeSelectedBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_recharge_selected, null, false, component);
  }

  public static ModuleUsercenterDialogRechargeSelectedBinding bind(@NonNull View view) {
    // Attaches to an existing root of this layout, whose library binding is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterDialogRechargeSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterDialogRechargeSelectedBinding)bind(component, view, R.layout.module_usercenter_dialog_recharge_selected);
  }
}
