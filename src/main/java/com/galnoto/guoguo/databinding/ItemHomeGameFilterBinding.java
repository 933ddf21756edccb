/*
 * Holds the typed views of the item_home_game_filter layout: a concrete subclass passes the filter
 * TextView to the constructor, which keeps it in the public final field filterText. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.item_home_game_filter, and
 * the shorter forms first add DataBindingUtil.getDefaultComponent(). bind wraps a view already
 * inflated from that layout instead of inflating a new one.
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

import com.galnoto.guoguo.R;

public abstract class ItemHomeGameFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding.
   */
  protected ItemHomeGameFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView filterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterText = filterText;
  }

  @NonNull
  public static ItemHomeGameFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so callers without a
    // component get the same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGameFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params, and a null root supplies none.
    return ViewDataBinding.<ItemHomeGameFilterBinding>inflateInternal(inflater, R.layout.item_home_game_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeGameFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGameFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as a null parent with attachToRoot false, so the item gets layout params only when a
    // parent such as a RecyclerView adds it.
    return ViewDataBinding.<ItemHomeGameFilterBinding>inflateInternal(inflater, R.layout.item_home_game_filter, null, false, component);
  }

  public static ItemHomeGameFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeGameFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_home_game_filter, since
    // ViewDataBinding.bind picks the binding by that layout id.
    return (ItemHomeGameFilterBinding)bind(component, view, R.layout.item_home_game_filter);
  }
}
