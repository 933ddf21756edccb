/*
 * Gives typed access to the views of the module_usercenter_item_system_message layout: a
 * LinearLayout, title, time, content and action texts, and a divider. The constructor stores the
 * six references it is given. Every static inflate and bind method ends in a ViewDataBinding call
 * keyed on that layout id, which builds the concrete binding and passes the views in.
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
 * Abstract, so the concrete subclass supplies the views. Every field is final and assigned once.
 */
public abstract class ModuleUsercenterItemSystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final View divider;

  /**
   * Parameter order matches field order, so a subclass must pass the views in exactly this
   * sequence.
   */
  public ModuleUsercenterItemSystemMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView textTitle, TextView textTime,
      TextView textContent, TextView textAction, View divider) {
    // _localFieldCount passes through to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textTitle = textTitle;
    this.textTime = textTime;
    this.textContent = textContent;
    this.textAction = textAction;
    this.divider = divider;
  }

  @NonNull
  public static ModuleUsercenterItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. When attachToRoot is true, the new view is added to
    // root, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemSystemMessageBinding>inflateInternal(inflater, R.layout.module_usercenter_item_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemSystemMessageBinding>inflateInternal(inflater, R.layout.module_usercenter_item_system_message, null, false, component);
  }

  public static ModuleUsercenterItemSystemMessageBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemSystemMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the result is cast to this
    // type.
    return (ModuleUsercenterItemSystemMessageBinding)bind(component, view, R.layout.module_usercenter_item_system_message);
  }
}
