/*
 * Gives typed access to seven views of the module_chat_item_send_gift layout through final fields:
 * the avatar, the gift image, the content container and four text views. inflate builds the layout
 * and returns its binding, and bind wraps a view already inflated from that layout. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, the only ones that call ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import com.bralazo.chat.R;

public abstract class ModuleChatItemSendGiftBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four TextView arguments sit side by side, so the compiler cannot catch a swapped order. A
   * subclass must pass tvGiftName, tvPrice, tvTime and tvTitle exactly in this sequence.
   */
  public ModuleChatItemSendGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imgAvatar, ImageView imgGift, LinearLayout llMsgContent, TextView tvGiftName,
      TextView tvPrice, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgGift = imgGift;
    this.llMsgContent = llMsgContent;
    this.tvGiftName = tvGiftName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleChatItemSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params for the
    // inflated view.
    return ViewDataBinding.<ModuleChatItemSendGiftBinding>inflateInternal(inflater, R.layout.module_chat_item_send_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // container.
    return ViewDataBinding.<ModuleChatItemSendGiftBinding>inflateInternal(inflater, R.layout.module_chat_item_send_gift, null, false, component);
  }

  public static ModuleChatItemSendGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemSendGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or creates the binding for the view under this layout id, and the
    // result is cast to this type.
    return (ModuleChatItemSendGiftBinding)bind(component, view, R.layout.module_chat_item_send_gift);
  }
}
