/*
 * Declares the typed holder for item_random_room_view, whose only view is a RecyclerView exposed
 * as recyclerView. The static helpers inflate that layout or wrap an already inflated view through
 * ViewDataBinding with R.layout.item_random_room_view. The overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class ItemRandomRoomViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The single view is set once; ItemRandomRoomViewBindingImpl passes the root, which is this
   * RecyclerView.
   */
  public ItemRandomRoomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemRandomRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRandomRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated RecyclerView to parent; false uses parent only for
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRandomRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRandomRoomViewBinding>inflateInternal(inflater, R.layout.item_random_room_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemRandomRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ItemRandomRoomViewBinding>inflateInternal(inflater, R.layout.item_random_room_view, null, false, component);
  }

  public static ItemRandomRoomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRandomRoomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of item_random_room_view for this cast to hold.
    return (ItemRandomRoomViewBinding)bind(component, view, R.layout.item_random_room_view);
  }
}
