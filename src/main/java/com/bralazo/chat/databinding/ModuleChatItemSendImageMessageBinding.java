/*
 * Gives typed access to the image, avatar and time views of the
 * module_chat_item_send_image_message layout. inflate builds a new view tree from the layout and
 * returns its binding, and bind returns a binding for a view already inflated from that layout.
 * The overloads without a component use DataBindingUtil's default one and delegate to the
 * deprecated overloads.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import com.bralazo.chat.R;

public abstract class ModuleChatItemSendImageMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * The three views are stored in argument order, so a subclass must pass image, avatar and time
   * text in that sequence.
   */
  public ModuleChatItemSendImageMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView img, RadiusImageView imgAvatar,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgAvatar = imgAvatar;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ModuleChatItemSendImageMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the four-argument overload is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendImageMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemSendImageMessageBinding>inflateInternal(inflater, R.layout.module_chat_item_send_image_message, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemSendImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendImageMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view; the caller adds it to a
    // container.
    return ViewDataBinding.<ModuleChatItemSendImageMessageBinding>inflateInternal(inflater, R.layout.module_chat_item_send_image_message, null, false, component);
  }

  public static ModuleChatItemSendImageMessageBinding bind(@NonNull View view) {
    // Uses the default component, the same as the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemSendImageMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleChatItemSendImageMessageBinding)bind(component, view, R.layout.module_chat_item_send_image_message);
  }
}
