/*
 * Gives typed access to the system-permission-manage layout: a back container and two text views.
 * Static factories inflate R.layout.module_usercenter_activity_system_permission_manage or bind an
 * existing root view. The overloads without a component argument forward the default component
 * from DataBindingUtil, so each operation ends in one ViewDataBinding call.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

/**
 * The field names differ from the constructor parameter names, so callers reach the back container
 * through ivBack and the second text view through tvSet.
 */
public abstract class ModuleUsercenterActivitySystemPermissionManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTitleMic;

  /**
   * Arguments are positional: llBack is stored in ivBack, tvMicStatus in tvSet and tvTitleMic in
   * tvTitleMic. A subclass must pass them in that order.
   */
  public ModuleUsercenterActivitySystemPermissionManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, TextView tvMicStatus, TextView tvTitleMic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = llBack;
    this.tvSet = tvMicStatus;
    this.tvTitleMic = tvTitleMic;
  }

  @NonNull
  public static ModuleUsercenterActivitySystemPermissionManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivitySystemPermissionManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated layout to root only when attachToRoot is true. A null root gives a
    // detached tree.
    return ViewDataBinding.<ModuleUsercenterActivitySystemPermissionManageBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_system_permission_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivitySystemPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivitySystemPermissionManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ModuleUsercenterActivitySystemPermissionManageBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_system_permission_manage, null, false, component);
  }

  public static ModuleUsercenterActivitySystemPermissionManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivitySystemPermissionManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be this layout's root. The generic binding found for it is cast to this
    // type.
    return (ModuleUsercenterActivitySystemPermissionManageBinding)bind(component, view, R.layout.module_usercenter_activity_system_permission_manage);
  }
}
