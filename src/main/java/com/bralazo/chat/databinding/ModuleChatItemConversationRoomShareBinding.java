/*
 * Holds the six views of the room-share conversation item and offers static ways to bind an
 * existing view tree or to inflate R.layout.module_chat_item_conversation_room_share. The calls
 * without a component fetch the default from DataBindingUtil and forward it. Every chain ends in
 * ViewDataBinding.bind or inflateInternal, with the result cast to this type.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.bralazo.chat.R;

public abstract class ModuleChatItemConversationRoomShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RadiusImageView imgHead;

  /**
   * Typed as TextView, so any click handling must be attached by the code that holds this binding.
   */
  @NonNull
  public final TextView operationButton;

  @NonNull
  public final TextView tvMsgUnReadNumber;

  @NonNull
  public final TextView userName;

  /**
   * An ImageView, unlike the text fields around it, so its content is set through image methods.
   */
  @NonNull
  public final ImageView userSex;

  /**
   * Each view is stored once in its final field. Since four parameters share the TextView type,
   * swapping two of them in a subclass call would compile but bind the wrong views.
   */
  public ModuleChatItemConversationRoomShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, RadiusImageView imgHead,
      TextView operationButton, TextView tvMsgUnReadNumber, TextView userName, ImageView userSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.imgHead = imgHead;
    this.operationButton = operationButton;
    this.tvMsgUnReadNumber = tvMsgUnReadNumber;
    this.userName = userName;
    this.userSex = userSex;
  }

  public static ModuleChatItemConversationRoomShareBinding bindWithDefault(@NonNull View view) {
    // getDefaultComponent returns the app-wide default, or null when none has been set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemConversationRoomShareBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind treats view as the root of the room-share layout, and the binding it returns is cast to
    // this type.
    return (ModuleChatItemConversationRoomShareBinding) ViewDataBinding.bind(component, view, R.layout.module_chat_item_conversation_room_share);
  }

  @NonNull
  public static ModuleChatItemConversationRoomShareBinding inflateWithDefault(
      @NonNull LayoutInflater inflater) {
    // Delegates to inflateWithComponent, which inflates with a null parent and without attaching.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatItemConversationRoomShareBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the item is added to root. If it is false, root only supplies
    // layout parameters for the inflated root.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemConversationRoomShareBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Uses the same layout id as bindWithComponent, so both routes yield the same binding type.
    return (ModuleChatItemConversationRoomShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_chat_item_conversation_room_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemConversationRoomShareBinding inflateWithComponent(
      @NonNull LayoutInflater inflater , @Nullable Object component) {
    // With a null parent and attach set to false, the returned root has no parent layout
    // parameters and must be added to a container by the caller.
    return (ModuleChatItemConversationRoomShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_chat_item_conversation_room_share, null, false, component);
  }
}
