/*
 * Gives typed access to the three views with ids in the activity_head_lines layout: an empty-state
 * LinearLayout, a SmartRefreshLayout and a RecyclerView. Callers get an instance through the
 * static inflate or bind methods. These hand R.layout.activity_head_lines to the data binding
 * runtime, which returns a concrete subclass such as ActivityHeadLinesBindingImpl. That subclass
 * fills these final fields once, in its constructor. No data variables are declared, so the
 * binding only serves view lookup.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHeadLinesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHeadLines;

  /**
   * Subclasses pass in views already found in the inflated tree. _localFieldCount goes to
   * ViewDataBinding and sizes its table of observed fields, which the Impl sets to zero.
   */
  protected ActivityHeadLinesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmptyView, SmartRefreshLayout refreshLayout, RecyclerView rvHeadLines) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyView = llEmptyView;
    this.refreshLayout = refreshLayout;
    this.rvHeadLines = rvHeadLines;
  }

  @NonNull
  public static ActivityHeadLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent. When attachToRoot is true the inflated tree is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadLinesBinding>inflateInternal(inflater, R.layout.activity_head_lines, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must add the returned getRoot() view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadLinesBinding>inflateInternal(inflater, R.layout.activity_head_lines, null, false, component);
  }

  public static ActivityHeadLinesBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one, so the view
    // should be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadLinesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the runtime resolves the view to a binding of activity_head_lines.
    return (ActivityHeadLinesBinding)bind(component, view, R.layout.activity_head_lines);
  }
}
