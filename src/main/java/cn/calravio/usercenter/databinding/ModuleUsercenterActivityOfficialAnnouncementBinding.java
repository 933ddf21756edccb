/*
 * Exposes the views of the module_usercenter_activity_official_announcement layout as final fields
 * set once by the constructor: a back row, an empty-state container, a RecyclerView and a
 * SmartRefreshLayout. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding, which creates the concrete subclass. That subclass finds the views and calls
 * this constructor. Overloads without a component forward with DataBindingUtil's default
 * component.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterActivityOfficialAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass call fixes the parameter order: backLayout, emptyViewLayout, recyclerView,
   * refreshLayout. The two LinearLayout arguments share a type, so swapping them would still
   * compile.
   */
  public ModuleUsercenterActivityOfficialAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, LinearLayout emptyViewLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.emptyViewLayout = emptyViewLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ModuleUsercenterActivityOfficialAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. The inflated tree is added to root only when
    // attachToRoot is true and root is non-null; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityOfficialAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityOfficialAnnouncementBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_official_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityOfficialAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityOfficialAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityOfficialAnnouncementBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_official_announcement, null, false, component);
  }

  public static ModuleUsercenterActivityOfficialAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityOfficialAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. bind picks the binding class by the layout
    // id given here, so the cast to this type matches what it returns.
    return (ModuleUsercenterActivityOfficialAnnouncementBinding)bind(component, view, R.layout.module_usercenter_activity_official_announcement);
  }
}
