/*
 * Gives typed access to the list_item_random_room_view layout, whose only referenced view is the
 * AppCompatImageView kept in room. The inflate overloads create a new tree from the layout
 * resource, and the bind overloads wrap an existing one. The shorter overloads forward
 * DataBindingUtil.getDefaultComponent() to the longer ones, which do the work through
 * ViewDataBinding. A subclass passes the image in through the constructor.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ListItemRandomRoomViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView room;

  /**
   * The roomImage argument becomes the final room field; no other view of the layout is kept.
   */
  public ListItemRandomRoomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView roomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.room = roomImage;
  }

  @NonNull
  public static ListItemRandomRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemRandomRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRandomRoomViewBinding>inflateInternal(inflater, R.layout.list_item_random_room_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRandomRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemRandomRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so layout parameters must
    // come from whoever later adds it to a parent.
    return ViewDataBinding.<ListItemRandomRoomViewBinding>inflateInternal(inflater, R.layout.list_item_random_room_view, null, false, component);
  }

  public static ListItemRandomRoomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRandomRoomViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemRandomRoomViewBinding)bind(component, view, R.layout.list_item_random_room_view);
  }
}
