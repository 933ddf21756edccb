/*
 * Binding type for layout fragment_home_activity that exposes no named views, only the root held
 * by ViewDataBinding. Inflate methods build the tree from that layout, and bind wraps a tree
 * already inflated from it. Overloads without a component use DataBindingUtil's default, and
 * FragmentHomeActivityBindingImpl is the subclass that supplies the root.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class FragmentHomeActivityBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; only the component, root and _localFieldCount reach ViewDataBinding.
   */
  public FragmentHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToParent false give back an unattached root.
    return ViewDataBinding.<FragmentHomeActivityBinding>inflateInternal(inflater, R.layout.fragment_home_activity, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent true adds the root to parent; false uses parent only for layout parameters.
    return ViewDataBinding.<FragmentHomeActivityBinding>inflateInternal(inflater, R.layout.fragment_home_activity, parent, attachToParent, bindingComponent);
  }

  public static FragmentHomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view was inflated from fragment_home_activity.
    return (FragmentHomeActivityBinding)bind(bindingComponent, view, R.layout.fragment_home_activity);
  }
}
