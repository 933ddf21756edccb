/*
 * Typed binding for the block-list activity layout. It holds final references to a back row, an
 * empty-state row, a list and a pull-to-refresh container. Its static factories either inflate
 * that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id, so the object returned is the
 * concrete subclass that the data binding library maps to that layout. Each overload without a
 * component argument fills in DataBindingUtil's default component and then delegates to a
 * deprecated overload that takes the component explicitly.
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

public abstract class ModuleUsercenterActivityUserBlockListBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor, from the views the subclass
   * located by id, and is never reassigned afterwards.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ModuleUsercenterActivityUserBlockListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, LinearLayout llEmptyView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // super must run first: the base class receives the binding component, the root view and the
    // number of observable fields the subclass tracks, and only then are the views stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ModuleUsercenterActivityUserBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to the given parent. When it is false
    // the parent only supplies layout parameters, and a null parent supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityUserBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library builds, and the generic type fixes
    // the return type without an explicit cast.
    return ViewDataBinding.<ModuleUsercenterActivityUserBlockListBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_user_block_list, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityUserBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, so the caller must add the returned
    // root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityUserBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityUserBlockListBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_user_block_list, null, false, component);
  }

  public static ModuleUsercenterActivityUserBlockListBinding bind(@NonNull View view) {
    // The view should be the root of a view tree inflated from this layout, because the result of
    // the library bind is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityUserBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterActivityUserBlockListBinding)bind(component, view, R.layout.module_usercenter_activity_user_block_list);
  }
}
