/*
 * Declares the view fields for the layout module_chat_item_send_share_room and the static
 * factories that produce a binding for it. Each inflate and bind overload without a component
 * argument forwards to its deprecated counterpart with DataBindingUtil.getDefaultComponent(). That
 * counterpart calls into ViewDataBinding with this layout's id. The concrete subclass fills the
 * fields through the constructor.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import com.bralazo.chat.R;

public abstract class ModuleChatItemSendShareRoomBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgRoom;

  @NonNull
  public final LinearLayout joinLayout;

  @NonNull
  public final TextView roomIdText;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Parameters arrive in a fixed order that the subclass fills from its bindings array. llJoin,
   * tvRoomID, tvRoomName and tvTime are stored under the names joinLayout, roomIdText,
   * roomNameText and timeText.
   */
  public ModuleChatItemSendShareRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView imgAvatar, AppCompatImageView imgRoom,
      LinearLayout llJoin, TextView tvRoomID, TextView tvRoomName, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgRoom = imgRoom;
    this.joinLayout = llJoin;
    this.roomIdText = tvRoomID;
    this.roomNameText = tvRoomName;
    this.timeText = tvTime;
  }

  @NonNull
  public static ModuleChatItemSendShareRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Leaving the choice of component to the default keeps callers off the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendShareRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemSendShareRoomBinding>inflateInternal(inflater, R.layout.module_chat_item_send_share_room, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemSendShareRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendShareRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemSendShareRoomBinding>inflateInternal(inflater, R.layout.module_chat_item_send_share_room, null, false, component);
  }

  public static ModuleChatItemSendShareRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemSendShareRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id, so ViewDataBinding builds the binding for the right layout before
    // the cast.
    return (ModuleChatItemSendShareRoomBinding)bind(component, view, R.layout.module_chat_item_send_share_room);
  }
}
