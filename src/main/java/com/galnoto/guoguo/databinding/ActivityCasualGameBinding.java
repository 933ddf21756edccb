/*
 * Gives typed access to seven views of activity_casual_game, among them an AppBarLayout, a
 * SlidingTabLayout with a ViewPager, a RecyclerView and a SmartRefreshLayout, plus static
 * factories that inflate the layout or bind a view already inflated from it. Every factory
 * forwards to ViewDataBinding with this layout's id, and the concrete subclass it returns fills
 * the final fields once. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.TitleBar;
import cn.calravio.common.view.tablayout.SlidingTabLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.galnoto.guoguo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCasualGameBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SlidingTabLayout friendsTabLayout;

  @NonNull
  public final RecyclerView rvRandomRoom;

  /**
   * Has no entry in the subclass's id table; it still arrives through slot 1 of the bindings
   * array.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpFriendHome;

  /**
   * Stores the seven views unchanged. Their types all differ, so a misordered argument in the
   * subclass's call fails to compile instead of miswiring a field.
   */
  public ActivityCasualGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, SlidingTabLayout friendsTabLayout,
      RecyclerView rvRandomRoom, SmartRefreshLayout refreshLayout, TitleBar titleBar,
      Toolbar toolbar, ViewPager vpFriendHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.friendsTabLayout = friendsTabLayout;
    this.rvRandomRoom = rvRandomRoom;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.vpFriendHome = vpFriendHome;
  }

  /**
   * Inflates with no parent, so the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static ActivityCasualGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCasualGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCasualGameBinding>inflateInternal(inflater, R.layout.activity_casual_game, null, false, component);
  }

  /**
   * A non-null root supplies layout parameters for the root view; attachToRoot true also adds the
   * view to root.
   */
  @NonNull
  public static ActivityCasualGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCasualGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCasualGameBinding>inflateInternal(inflater, R.layout.activity_casual_game, root, attachToRoot, component);
  }

  /**
   * Maps a view tree already inflated from activity_casual_game instead of inflating a new one.
   */
  public static ActivityCasualGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for this layout's id, then casts it to this type.
   */
  @Deprecated
  public static ActivityCasualGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCasualGameBinding)bind(component, view, R.layout.activity_casual_game);
  }
}
