/*
 * Holds typed references to the user collect list layout's empty-state LinearLayout, RecyclerView
 * and SmartRefreshLayout, and provides the static ways to obtain an instance. Each inflate path
 * ends in inflateInternal with module_usercenter_fragment_user_collect_list. Each bind path asks
 * ViewDataBinding for the binding of an existing view of that layout and casts the result. The
 * non-deprecated overloads differ only in filling in DataBindingUtil's default component.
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

public abstract class ModuleUsercenterFragmentUserCollectListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Sets the three final view fields from the arguments that the implementation cast out of its
   * binding array.
   */
  public ModuleUsercenterFragmentUserCollectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Supplies the default component and leaves parent handling to the four-argument overload.
   */
  @NonNull
  public static ModuleUsercenterFragmentUserCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree becomes a child of root. With false, root only
   * contributes layout parameters.
   */
  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentUserCollectListBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_collect_list, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentUserCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, so the root has no parent-derived layout parameters and
   * is not attached.
   */
  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentUserCollectListBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_collect_list, null, false, component);
  }

  public static ModuleUsercenterFragmentUserCollectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view belongs to module_usercenter_fragment_user_collect_list.
   */
  @Deprecated
  public static ModuleUsercenterFragmentUserCollectListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterFragmentUserCollectListBinding)bind(component, view, R.layout.module_usercenter_fragment_user_collect_list);
  }
}
