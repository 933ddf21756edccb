/*
 * Exposes the unfollow dialog layout's cancel and confirm TextViews as final fields. Static
 * factories either inflate that layout or attach to a view already inflated from it. Each inflate
 * and bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its deprecated twin, which hands the layout resource id to ViewDataBinding. Callers then read
 * tvCancel and tvConfirm directly, after the concrete subclass has filled them from the mapped
 * view tree.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterDialogUnfollowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public ModuleUsercenterDialogUnfollowFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvConfirm) {
    // _localFieldCount is the number of observable fields the binding tracks, and the Impl
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ModuleUsercenterDialogUnfollowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogUnfollowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterDialogUnfollowFragmentBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_unfollow_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterDialogUnfollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout params until a caller adds it to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogUnfollowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterDialogUnfollowFragmentBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_unfollow_fragment, null, false, component);
  }

  public static ModuleUsercenterDialogUnfollowFragmentBinding bind(@NonNull View view) {
    // view must be the root of an inflated module_usercenter_dialog_unfollow_fragment layout,
    // since the lookup is done by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterDialogUnfollowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterDialogUnfollowFragmentBinding)bind(component, view, R.layout.module_usercenter_dialog_unfollow_fragment);
  }
}
