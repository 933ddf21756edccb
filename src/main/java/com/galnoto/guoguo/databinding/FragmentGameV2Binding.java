/*
 * Gives typed access to the views of the fragment_game_v2 layout: an empty-state container, a
 * filter list, a user list, a refresh container and two top images. The inflate overloads build
 * the tree from R.layout.fragment_game_v2 through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an existing tree through ViewDataBinding.bind. In each case the concrete
 * subclass's constructor fills these final fields. The component-free overloads pass
 * DataBindingUtil's default component to the ones that take it.
 */
package com.galnoto.guoguo.databinding;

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

import com.galnoto.guoguo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGameV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final RecyclerView recyclerViewUser;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView topItemDispatchRoom;

  @NonNull
  public final ImageView topItemFriend;

  /**
   * Assignment follows parameter order. There are two RecyclerView and two ImageView parameters,
   * so a mismatched order at the call site would compile and still wire the wrong views.
   */
  protected FragmentGameV2Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmptyView, RecyclerView recyclerViewFilter, RecyclerView recyclerViewUser, SmartRefreshLayout smartRefreshLayout, ImageView topItemDispatchRoom, ImageView topItemFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyView = llEmptyView;
    this.recyclerViewFilter = recyclerViewFilter;
    this.recyclerViewUser = recyclerViewUser;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topItemDispatchRoom = topItemDispatchRoom;
    this.topItemFriend = topItemFriend;
  }

  @NonNull
  public static FragmentGameV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, the result is not added to root, and root serves only for layout
    // params.
    return ViewDataBinding.<FragmentGameV2Binding>inflateInternal(inflater, R.layout.fragment_game_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated tree detached and without parent layout params.
    return ViewDataBinding.<FragmentGameV2Binding>inflateInternal(inflater, R.layout.fragment_game_v2, null, false, component);
  }

  public static FragmentGameV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_game_v2, the layout id passed for the
    // lookup.
    return (FragmentGameV2Binding)bind(component, view, R.layout.fragment_game_v2);
  }
}
