/*
 * Typed holder for the list_item_my_sound_recorder layout that exposes five child views, two
 * images and three text views, as final fields. The static inflate and bind overloads all route
 * through ViewDataBinding with this layout id. The concrete subclass created there passes the
 * located views into the protected constructor.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ListItemMySoundRecorderBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotCount;

  @NonNull
  public final ImageView ivRoomLogo;

  @NonNull
  public final ImageView living;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView sexCategoryName;

  /**
   * Copies the five views in parameter order. Swapping two arguments of the same type, such as
   * roomName and sexCategoryName, would compile but bind the wrong view.
   */
  protected ListItemMySoundRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hotCount, ImageView ivRoomLogo, ImageView living, TextView roomName, TextView sexCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotCount = hotCount;
    this.ivRoomLogo = ivRoomLogo;
    this.living = living;
    this.roomName = roomName;
    this.sexCategoryName = sexCategoryName;
  }

  @NonNull
  public static ListItemMySoundRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form that takes an explicit component; inflateInternal performs the inflation for
   * R.layout.list_item_my_sound_recorder.
   */
  @NonNull
  @Deprecated
  public static ListItemMySoundRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMySoundRecorderBinding>inflateInternal(inflater, R.layout.list_item_my_sound_recorder, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so no container layout params apply.
   */
  @NonNull
  public static ListItemMySoundRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMySoundRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemMySoundRecorderBinding>inflateInternal(inflater, R.layout.list_item_my_sound_recorder, null, false, component);
  }

  public static ListItemMySoundRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Treats the given view as the root of this layout and casts the generic result to this type.
   */
  @Deprecated
  public static ListItemMySoundRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemMySoundRecorderBinding)bind(component, view, R.layout.list_item_my_sound_recorder);
  }
}
