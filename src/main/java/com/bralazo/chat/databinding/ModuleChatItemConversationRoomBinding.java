/*
 * Holds the three views of the room conversation item and offers static ways to bind an existing
 * tree or to inflate R.layout.module_chat_item_conversation_room. Calls without a component fetch
 * the default from DataBindingUtil and pass it on. Each chain ends in ViewDataBinding.bind or
 * inflateInternal, and the result is cast to this type.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.bralazo.chat.R;

public abstract class ModuleChatItemConversationRoomBinding extends ViewDataBinding {
  /**
   * In the concrete binding in this package, clContent is the layout root, filled from slot 0.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RadiusImageView imgHead;

  @NonNull
  public final TextView tvMsgUnReadNumber;

  /**
   * Each view is stored once in its final field. A subclass must supply them in this order: root
   * container, head image, then unread-count text.
   */
  public ModuleChatItemConversationRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, RadiusImageView imgHead,
      TextView tvMsgUnReadNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.imgHead = imgHead;
    this.tvMsgUnReadNumber = tvMsgUnReadNumber;
  }

  public static ModuleChatItemConversationRoomBinding bindWithDefault(@NonNull View view) {
    // getDefaultComponent yields the app-wide default, or null when none was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemConversationRoomBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind treats view as the root of the room layout, and the binding it returns is cast to this
    // type.
    return (ModuleChatItemConversationRoomBinding) ViewDataBinding.bind(component, view, R.layout.module_chat_item_conversation_room);
  }

  @NonNull
  public static ModuleChatItemConversationRoomBinding inflateWithDefault(
      @NonNull LayoutInflater inflater) {
    // Delegates to inflateWithComponent, which inflates with no parent and without attaching.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatItemConversationRoomBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the item is added to root. If it is false, root only lends its
    // layout parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemConversationRoomBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ModuleChatItemConversationRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_chat_item_conversation_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemConversationRoomBinding inflateWithComponent(
      @NonNull LayoutInflater inflater , @Nullable Object component) {
    // With no parent, the caller must add the returned root to a container itself.
    return (ModuleChatItemConversationRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_chat_item_conversation_room, null, false, component);
  }
}
