/*
 * Holds typed references to the five id-bearing views of the room member list layout: a search
 * EditText, its clear ImageView, a SmartRefreshLayout and two RecyclerViews. It also supplies the
 * static entry points that produce an instance. Every inflate overload ends in inflateInternal
 * with module_usercenter_fragment_room_member_list, and both bind overloads end in
 * ViewDataBinding.bind with the same resource, so callers receive the concrete implementation
 * without naming it. Each field is final and assigned once in the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterFragmentRoomMemberListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Receives views that the implementation has already looked up. The local field count goes to
   * the base class, which sizes its observer tracking from it.
   */
  public ModuleUsercenterFragmentRoomMemberListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivClear, SmartRefreshLayout refreshLayout,
      RecyclerView rvMember, RecyclerView rvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.refreshLayout = refreshLayout;
    this.rvMember = rvMember;
    this.rvSearch = rvSearch;
  }

  /**
   * Convenience form that supplies DataBindingUtil's default component and leaves the inflation to
   * the deprecated four-argument overload.
   */
  @NonNull
  public static ModuleUsercenterFragmentRoomMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * provides layout parameters.
   */
  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentRoomMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentRoomMemberListBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_room_member_list, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentRoomMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the returned root is unattached and has no layout parameters
   * taken from a parent.
   */
  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentRoomMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentRoomMemberListBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_room_member_list, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout, cast to this abstract type.
   */
  public static ModuleUsercenterFragmentRoomMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentRoomMemberListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterFragmentRoomMemberListBinding)bind(component, view, R.layout.module_usercenter_fragment_room_member_list);
  }
}
