/*
 * Exposes eight views of the shared-room row as public final fields. These include a plain View
 * named viewLine alongside the layout, image and text views. Static factories inflate or bind
 * R.layout.module_chat_item_receive_share_room, and every inflate overload ends in
 * ViewDataBinding.inflateInternal with that resource. The non-deprecated overloads use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take a caller-supplied
 * component. The constructor assigns every field once from views a subclass has already located.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import com.bralazo.chat.R;

public abstract class ModuleChatItemReceiveShareRoomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentLayout;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final ImageView imgRoom;

  /**
   * Typed as a LinearLayout, so whatever the layout uses under llJoin must be one or the subclass
   * cast fails.
   */
  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final TextView tvRoomID;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters run in alphabetical field order from clContentLayout to viewLine. _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  public ModuleChatItemReceiveShareRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContentLayout, RadiusImageView imgAvatar,
      ImageView imgRoom, LinearLayout llJoin, TextView tvRoomID, TextView tvRoomName,
      TextView tvTime, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentLayout = clContentLayout;
    this.imgAvatar = imgAvatar;
    this.imgRoom = imgRoom;
    this.llJoin = llJoin;
    this.tvRoomID = tvRoomID;
    this.tvRoomName = tvRoomName;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ModuleChatItemReceiveShareRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With no default component registered this passes null, and inflation proceeds without a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemReceiveShareRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the row is returned unattached, and root only shapes its layout
    // parameters.
    return ViewDataBinding.<ModuleChatItemReceiveShareRoomBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_share_room, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemReceiveShareRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemReceiveShareRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached row without parent layout parameters.
    return ViewDataBinding.<ModuleChatItemReceiveShareRoomBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_share_room, null, false, component);
  }

  public static ModuleChatItemReceiveShareRoomBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemReceiveShareRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result down to this binding type.
    return (ModuleChatItemReceiveShareRoomBinding)bind(component, view, R.layout.module_chat_item_receive_share_room);
  }
}
