/*
 * Exposes the RecyclerView of the fragment_friend2_v2 layout as a typed field and builds the
 * binding through static factories. Inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id, and bind overloads end in the base bind call on an existing view. The forms
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;

public abstract class FragmentFriend2V2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies the RecyclerView it found; the field is final, so callers always reach
   * the same instance for this binding.
   */
  protected FragmentFriend2V2Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFriend2V2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriend2V2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the layout is returned unattached and root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentFriend2V2Binding>inflateInternal(inflater, R.layout.fragment_friend2_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriend2V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriend2V2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and no parent layout parameters.
    return ViewDataBinding.<FragmentFriend2V2Binding>inflateInternal(inflater, R.layout.fragment_friend2_v2, null, false, component);
  }

  public static FragmentFriend2V2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriend2V2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFriend2V2Binding)bind(component, view, R.layout.fragment_friend2_v2);
  }
}
