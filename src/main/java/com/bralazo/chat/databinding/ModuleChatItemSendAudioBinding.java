/*
 * Gives typed access to six views of the module_chat_item_send_audio layout through final fields.
 * Instances come from inflate, which builds the layout, or from bind, which wraps a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads, which do the work through ViewDataBinding with this
 * layout's id.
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

public abstract class ModuleChatItemSendAudioBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgMsgStatus;

  @NonNull
  public final AppCompatImageView imgVoiceAnim;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Each field takes the argument in the same position, so a subclass must pass the six views in
   * exactly this order. Swapping two views of the same type, such as imgMsgStatus and
   * imgVoiceAnim, would compile but fill the wrong fields.
   */
  public ModuleChatItemSendAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imgAvatar, AppCompatImageView imgMsgStatus, AppCompatImageView imgVoiceAnim,
      LinearLayout llMsgContent, AppCompatTextView tvTime, TextView tvVoiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgMsgStatus = imgMsgStatus;
    this.imgVoiceAnim = imgVoiceAnim;
    this.llMsgContent = llMsgContent;
    this.tvTime = tvTime;
    this.tvVoiceTime = tvVoiceTime;
  }

  @NonNull
  public static ModuleChatItemSendAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for the inflated tree.
    return ViewDataBinding.<ModuleChatItemSendAudioBinding>inflateInternal(inflater, R.layout.module_chat_item_send_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemSendAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container; the caller must add it
    // to one.
    return ViewDataBinding.<ModuleChatItemSendAudioBinding>inflateInternal(inflater, R.layout.module_chat_item_send_audio, null, false, component);
  }

  public static ModuleChatItemSendAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemSendAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library finds or builds for the view under this layout id.
    return (ModuleChatItemSendAudioBinding)bind(component, view, R.layout.module_chat_item_send_audio);
  }
}
