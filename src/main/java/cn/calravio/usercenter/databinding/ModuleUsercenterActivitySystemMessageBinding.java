/*
 * Gives typed access to the system-message screen layout: an empty-state container, a back image,
 * a message list and a SmartRefreshLayout from the scwang refresh library. Static factories
 * inflate R.layout.module_usercenter_activity_system_message or bind an existing view. Each
 * no-component overload forwards DataBindingUtil.getDefaultComponent() to the component-taking
 * variant, which does the ViewDataBinding call.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterActivitySystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The concrete binding passes the four views in declaration order. emptyView, rvMsg and
   * smartRefreshLayout are separate views, so callers can switch between the empty state and the
   * list without inflating again.
   */
  public ModuleUsercenterActivitySystemMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, ImageView ivBack, RecyclerView rvMsg,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.rvMsg = rvMsg;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ModuleUsercenterActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated tree joins root only when attachToRoot is true. A non-null root still provides
    // layout parameters.
    return ViewDataBinding.<ModuleUsercenterActivitySystemMessageBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Produces a detached tree: parent null, attachToRoot false.
    return ViewDataBinding.<ModuleUsercenterActivitySystemMessageBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_system_message, null, false, component);
  }

  public static ModuleUsercenterActivitySystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivitySystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (ModuleUsercenterActivitySystemMessageBinding)bind(component, view, R.layout.module_usercenter_activity_system_message);
  }
}
