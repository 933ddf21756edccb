/*
 * Holds the RecyclerView and SmartRefreshLayout of the open-fragment layout, along with the static
 * methods that inflate R.layout.module_usercenter_fragment_open_fragment or bind an existing root.
 * Each overload lacking a component argument adds DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated twin that calls into ViewDataBinding.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterFragmentOpenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * recyclerView and refreshLayout arrive in the order of the subclass's bindings slots 1 and 2.
   */
  public ModuleUsercenterFragmentOpenFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ModuleUsercenterFragmentOpenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentOpenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ModuleUsercenterFragmentOpenFragmentBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_open_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentOpenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentOpenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates a detached tree, so the root element gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ModuleUsercenterFragmentOpenFragmentBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_open_fragment, null, false, component);
  }

  public static ModuleUsercenterFragmentOpenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this class, so view must be the root of this layout.
   */
  @Deprecated
  public static ModuleUsercenterFragmentOpenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterFragmentOpenFragmentBinding)bind(component, view, R.layout.module_usercenter_fragment_open_fragment);
  }
}
