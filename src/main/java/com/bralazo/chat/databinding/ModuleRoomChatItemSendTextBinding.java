/*
 * Gives typed access to the module_room_chat_item_send_text layout. It exposes four views: a round
 * avatar, a status icon image, the message body text and a time label. A binding is obtained by
 * inflating the layout through an inflate overload or by wrapping an already inflated tree with
 * bind. Each overload without a component argument supplies DataBindingUtil's default component
 * and forwards to the fuller form, and only those fuller forms pass the layout id to
 * ViewDataBinding.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleRoomChatItemSendTextBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Parameters are renamed on storage: imgAvatar becomes avatarView, imgMsgStatus becomes
   * statusIcon, tvMsgContent becomes contentText and tvTime becomes timeText. A subclass must
   * supply them in exactly this order.
   */
  public ModuleRoomChatItemSendTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgAvatar, AppCompatImageView imgMsgStatus,
      TextView tvMsgContent, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = imgAvatar;
    this.statusIcon = imgMsgStatus;
    this.contentText = tvMsgContent;
    this.timeText = tvTime;
  }

  @NonNull
  public static ModuleRoomChatItemSendTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleRoomChatItemSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false means the returned root is not attached to any container.
    return ViewDataBinding.<ModuleRoomChatItemSendTextBinding>inflateInternal(inflater, R.layout.module_room_chat_item_send_text, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleRoomChatItemSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleRoomChatItemSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root with attachToRoot true adds the new tree to root; with false, root only
    // contributes layout parameters to the inflated root.
    return ViewDataBinding.<ModuleRoomChatItemSendTextBinding>inflateInternal(inflater, R.layout.module_room_chat_item_send_text, root, attachToRoot, bindingComponent);
  }

  public static ModuleRoomChatItemSendTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleRoomChatItemSendTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on ViewDataBinding returning the concrete class registered for this layout
    // id.
    return (ModuleRoomChatItemSendTextBinding)bind(bindingComponent, view, R.layout.module_room_chat_item_send_text);
  }
}
