/*
 * Base binding for the fragment_serach_all layout, holding a container LinearLayout and a
 * RecyclerView fixed at construction. Every static inflate and bind overload ends in one of two
 * library calls. Each passes the layout id, fills in the default binding component when the caller
 * gives none, and returns the result as this type.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;

public abstract class FragmentSerachAllBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fields are set by position, so subclasses must pass the container first and the RecyclerView
   * second.
   */
  public FragmentSerachAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSerachAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerachAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSerachAllBinding>inflateInternal(inflater, R.layout.fragment_serach_all, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSerachAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSerachAllBinding>inflateInternal(inflater, R.layout.fragment_serach_all, null, false, component);
  }

  @NonNull
  public static FragmentSerachAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSerachAllBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerachAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding the view belongs to; the result is cast to
    // this type.
    return (FragmentSerachAllBinding)bind(component, view, R.layout.fragment_serach_all);
  }
}
