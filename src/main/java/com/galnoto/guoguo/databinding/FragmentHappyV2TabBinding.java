/*
 * Binds layout fragment_happy_v2_tab and gives typed access to an empty-state text view, a list
 * and a pull-to-refresh container. The static inflate methods build the view tree from that
 * layout. The bind methods wrap a tree already inflated from it. The overloads without a component
 * argument forward DataBindingUtil's default component to the deprecated ones, and
 * FragmentHappyV2TabBindingImpl supplies the views to the constructor.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHappyV2TabBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the three views found in one inflated tree; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public FragmentHappyV2TabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentHappyV2TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToParent false returns the root unattached, and LayoutInflater then
   * ignores the root's layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentHappyV2TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentHappyV2TabBinding>inflateInternal(inflater, R.layout.fragment_happy_v2_tab, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHappyV2TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToParent false, the parent only supplies layout parameters; with true
   * the root is also added to it.
   */
  @Deprecated
  @NonNull
  public static FragmentHappyV2TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentHappyV2TabBinding>inflateInternal(inflater, R.layout.fragment_happy_v2_tab, parent, attachToParent, bindingComponent);
  }

  public static FragmentHappyV2TabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind is told the layout id, so the cast holds only for a view inflated from
   * fragment_happy_v2_tab.
   */
  @Deprecated
  public static FragmentHappyV2TabBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentHappyV2TabBinding)bind(bindingComponent, view, R.layout.fragment_happy_v2_tab);
  }
}
