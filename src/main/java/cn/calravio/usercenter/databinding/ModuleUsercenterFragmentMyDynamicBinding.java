/*
 * Holds typed references to the six id-bearing views of a layout with a SmartRefreshLayout, a
 * RecyclerView, an empty view and an exception panel, and offers static ways to create the
 * binding. The inflate and bind overloads that lack a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Those twins hand
 * R.layout.module_usercenter_fragment_my_dynamic to ViewDataBinding, and the concrete subclass
 * then passes the views it found into the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterFragmentMyDynamicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final LinearLayoutCompat llException;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvException;

  /**
   * The parameters follow the subclass's bindings slots 1 to 6, and keeping both sides in the same
   * order keeps each cast matched to its view type.
   */
  public ModuleUsercenterFragmentMyDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, ImageView ivException,
      LinearLayoutCompat llException, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvException) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivException = ivException;
    this.llException = llException;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvException = tvException;
  }

  @NonNull
  public static ModuleUsercenterFragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed Object and is forwarded unchanged; the three-argument overload passes the
   * default component here.
   */
  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentMyDynamicBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_my_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentMyDynamicBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_my_dynamic, null, false, component);
  }

  /**
   * view must be the root of this layout, because the result is cast to this class and the layout
   * id and class must match.
   */
  public static ModuleUsercenterFragmentMyDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentMyDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterFragmentMyDynamicBinding)bind(component, view, R.layout.module_usercenter_fragment_my_dynamic);
  }
}
