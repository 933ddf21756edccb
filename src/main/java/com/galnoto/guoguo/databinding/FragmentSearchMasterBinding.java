/*
 * Holds the emptyView LinearLayout and the recyclerView of fragment_search_master as final fields
 * and supplies factory methods for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those either
 * inflate R.layout.fragment_search_master through ViewDataBinding.inflateInternal or wrap an
 * existing view with bind.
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

public abstract class FragmentSearchMasterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views are stored as given; a subclass supplies them after locating them in the layout.
   */
  protected FragmentSearchMasterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSearchMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSearchMasterBinding>inflateInternal(inflater, R.layout.fragment_search_master, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree has no parent and is not attached, so the caller places the returned root view.
    return ViewDataBinding.<FragmentSearchMasterBinding>inflateInternal(inflater, R.layout.fragment_search_master, null, false, component);
  }

  public static FragmentSearchMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must come from fragment_search_master.
    return (FragmentSearchMasterBinding)bind(component, view, R.layout.fragment_search_master);
  }
}
