/*
 * Gives typed access to the views of the fragment_game layout: a banner, an empty-state container,
 * two lists, a refresh container and a gender filter label. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_game. Every bind overload ends in
 * ViewDataBinding.bind with the same id. Each returns the concrete subclass, whose constructor
 * passes the located views into this class's final fields. The overloads without a component fill
 * in DataBindingUtil's default component.
 */
package com.galnoto.guoguo.databinding;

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

import com.galnoto.guoguo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerViewCateory;

  @NonNull
  public final RecyclerView recyclerViewUser;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvGenderFilter;

  /**
   * Fields are assigned in parameter order. Both RecyclerView parameters share a type, so swapping
   * them at the call site would compile but would connect the category list and the user list the
   * wrong way round.
   */
  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, LinearLayout llEmptyView, RecyclerView recyclerViewCateory, RecyclerView recyclerViewUser, SmartRefreshLayout refreshLayout, TextView tvGenderFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llEmptyView = llEmptyView;
    this.recyclerViewCateory = recyclerViewCateory;
    this.recyclerViewUser = recyclerViewUser;
    this.refreshLayout = refreshLayout;
    this.tvGenderFilter = tvGenderFilter;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the tree is built with no parent layout params and is not
    // attached.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
  }

  public static FragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_game, the layout id handed to the
    // lookup.
    return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
  }
}
