/*
 * Holds typed references to the new friend recommendation screen's content container, title text,
 * list and refresh container, and provides static factories to inflate that layout or bind a view
 * already inflated from it. The short factories fill in DataBindingUtil's default component and
 * forward to the component-taking variants. Those variants call ViewDataBinding's inflateInternal
 * or bind with module_usercenter_activity_new_friend_recommend. The class built for that layout
 * locates the views and passes them to the constructor, and each field is final and set only
 * there.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterActivityNewFriendRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores views already found in the inflated tree; the component, root and observed-field count
   * go unchanged to ViewDataBinding.
   */
  public ModuleUsercenterActivityNewFriendRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, TextView tvTitle, RecyclerView rvList,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvTitle = tvTitle;
    this.rvList = rvList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ModuleUsercenterActivityNewFriendRecommendBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // The inflated root has no parent, so the caller must add binding.getRoot() to the screen
    // itself.
    return ModuleUsercenterActivityNewFriendRecommendBinding.inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityNewFriendRecommendBinding inflateViewWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout parameters without adding the root; true
    // adds it immediately.
    return ModuleUsercenterActivityNewFriendRecommendBinding.inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityNewFriendRecommendBinding inflateViewWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id decides which binding class the library builds; the result is returned as this
    // abstract type.
    return ViewDataBinding.<ModuleUsercenterActivityNewFriendRecommendBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_new_friend_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityNewFriendRecommendBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityNewFriendRecommendBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_new_friend_recommend, null, false, component);
  }

  public static ModuleUsercenterActivityNewFriendRecommendBinding bindView(@NonNull View view) {
    // Use this when the view tree already exists, for example when another call has already
    // inflated the layout.
    return ModuleUsercenterActivityNewFriendRecommendBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityNewFriendRecommendBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The view must come from module_usercenter_activity_new_friend_recommend, because bind
    // chooses the binding class by that layout id before the cast.
    return (ModuleUsercenterActivityNewFriendRecommendBinding)bind(component, view, R.layout.module_usercenter_activity_new_friend_recommend);
  }
}
