/*
 * Binds layout fragment_home_friends, exposing an app bar, a toolbar, a SlidingTabLayout with its
 * ViewPager, two RecyclerViews, a text view and a SmartRefreshLayout. Inflate methods create the
 * tree from that layout, and bind wraps an existing one. The component-less overloads forward
 * DataBindingUtil's default component. FragmentHomeFriendsBindingImpl maps the views and passes
 * them in, with refreshLayout being the root view of the tree.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.galnoto.guoguo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeFriendsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SlidingTabLayout friendsTabLayout;

  @NonNull
  public final RecyclerView rvRandomRoom;

  @NonNull
  public final RecyclerView rvSoundRecorder;

  /**
   * Same view as the binding's root, taken from slot 0 by FragmentHomeFriendsBindingImpl.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSoundRecorder;

  @NonNull
  public final ViewPager vpFriendHome;

  /**
   * rvRandomRoom and rvSoundRecorder share one type and sit side by side, so which list lands in
   * which field depends only on the argument order chosen by the subclass.
   */
  public FragmentHomeFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, SlidingTabLayout friendsTabLayout, RecyclerView rvRandomRoom,
      RecyclerView rvSoundRecorder, SmartRefreshLayout refreshLayout, Toolbar toolbar,
      AppCompatTextView tvSoundRecorder, ViewPager vpFriendHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.friendsTabLayout = friendsTabLayout;
    this.rvRandomRoom = rvRandomRoom;
    this.rvSoundRecorder = rvSoundRecorder;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvSoundRecorder = tvSoundRecorder;
    this.vpFriendHome = vpFriendHome;
  }

  @NonNull
  public static FragmentHomeFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and not attached, so the root's layout parameters are not resolved.
    return ViewDataBinding.<FragmentHomeFriendsBinding>inflateInternal(inflater, R.layout.fragment_home_friends, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // A non-null parent with attachToParent true returns a root already added to parent.
    return ViewDataBinding.<FragmentHomeFriendsBinding>inflateInternal(inflater, R.layout.fragment_home_friends, parent, attachToParent, bindingComponent);
  }

  public static FragmentHomeFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeFriendsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fragment_home_friends.
    return (FragmentHomeFriendsBinding)bind(bindingComponent, view, R.layout.fragment_home_friends);
  }
}
