/*
 * Declares the typed holder for item_search_all_room_title, exposing a single LinearLayout as
 * titleLayout. Each static helper either inflates that layout or wraps an existing view, passing
 * R.layout.item_search_all_room_title to ViewDataBinding. The overloads without a component
 * argument use DataBindingUtil's default component, and the two-argument inflate uses no parent.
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

import com.galnoto.guoguo.R;

public abstract class ItemSearchAllRoomTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleLayout;

  /**
   * titleLayout is assigned once here and is final, so it cannot be swapped after construction.
   */
  public ItemSearchAllRoomTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ItemSearchAllRoomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchAllRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAllRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAllRoomTitleBinding>inflateInternal(inflater, R.layout.item_search_all_room_title, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchAllRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root; the caller adds binding.getRoot() to a hierarchy.
    return ViewDataBinding.<ItemSearchAllRoomTitleBinding>inflateInternal(inflater, R.layout.item_search_all_room_title, null, false, component);
  }

  public static ItemSearchAllRoomTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAllRoomTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of item_search_all_room_title for this cast to hold.
    return (ItemSearchAllRoomTitleBinding)bind(component, view, R.layout.item_search_all_room_title);
  }
}
