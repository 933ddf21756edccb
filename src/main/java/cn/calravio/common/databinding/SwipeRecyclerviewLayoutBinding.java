/*
 * Gives typed access to the four views of swipe_recyclerview_layout: a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView. The inflate overloads build the tree from
 * that layout id through ViewDataBinding.inflateInternal, and bind wraps an existing tree.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * versions, so each route ends in one of those two library calls.
 */
package cn.calravio.common.databinding;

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

import cn.calravio.common.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SwipeRecyclerviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEmptyDataContent;

  /**
   * Each view reference is stored once in a final field. _localFieldCount, the number of observed
   * objects, comes from the subclass, which passes 0.
   */
  protected SwipeRecyclerviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmptyView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TextView tvEmptyDataContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmptyDataContent = tvEmptyDataContent;
  }

  @NonNull
  public static SwipeRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This form lets the parent supply LayoutParams while the caller decides whether the root is
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwipeRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.swipe_recyclerview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SwipeRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SwipeRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.swipe_recyclerview_layout, null, false, component);
  }

  public static SwipeRecyclerviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwipeRecyclerviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from swipe_recyclerview_layout.
    return (SwipeRecyclerviewLayoutBinding)bind(component, view, R.layout.swipe_recyclerview_layout);
  }
}
