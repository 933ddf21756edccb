package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import com.bralazo.chat.R;

public abstract class ModuleRoomChatItemShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView idText;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  public ModuleRoomChatItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRoomID, RadiusImageView imgAvatar, TextView tvRoomName, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idText = tvRoomID;
    this.imgAvatar = imgAvatar;
    this.nameText = tvRoomName;
    this.timeText = tvTime;
  }

  @NonNull
  public static ModuleRoomChatItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleRoomChatItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleRoomChatItemShareBinding>inflateInternal(inflater, R.layout.module_room_chat_item_share, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleRoomChatItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleRoomChatItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleRoomChatItemShareBinding>inflateInternal(inflater, R.layout.module_room_chat_item_share, null, false, component);
  }

  public static ModuleRoomChatItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleRoomChatItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleRoomChatItemShareBinding)bind(component, view, R.layout.module_room_chat_item_share);
  }
}
