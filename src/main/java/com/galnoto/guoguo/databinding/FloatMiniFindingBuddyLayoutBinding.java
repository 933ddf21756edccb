/*
 * Builds the binding for the float_mini_finding_buddy_layout layout. It declares no view fields,
 * so only the root view, through the base class, is reachable. Inflate overloads pass the layout
 * id to ViewDataBinding.inflateInternal, and bind overloads pass it to the base bind call. The
 * forms without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class FloatMiniFindingBuddyLayoutBinding extends ViewDataBinding {
  /**
   * There are no view arguments: only the component, the root and the local field count reach the
   * base class.
   */
  protected FloatMiniFindingBuddyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FloatMiniFindingBuddyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatMiniFindingBuddyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the result is not added to root, which only lends layout
    // parameters.
    return ViewDataBinding.<FloatMiniFindingBuddyLayoutBinding>inflateInternal(inflater, R.layout.float_mini_finding_buddy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FloatMiniFindingBuddyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatMiniFindingBuddyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root carries no parent layout parameters.
    return ViewDataBinding.<FloatMiniFindingBuddyLayoutBinding>inflateInternal(inflater, R.layout.float_mini_finding_buddy_layout, null, false, component);
  }

  public static FloatMiniFindingBuddyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatMiniFindingBuddyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of this layout, since the base call is told its id.
    return (FloatMiniFindingBuddyLayoutBinding)bind(component, view, R.layout.float_mini_finding_buddy_layout);
  }
}
