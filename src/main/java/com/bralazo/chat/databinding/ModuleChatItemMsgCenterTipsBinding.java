/*
 * Exposes the views of the message-center tips item: a LinearLayout for violation tips, a message
 * text and a time text. It inflates R.layout.module_chat_item_msg_center_tips through the inflate
 * overloads, or wraps an existing tree through bind. Both are delegated to ViewDataBinding. The
 * fields are final and are set once by the constructor, from views that a subclass extracts from
 * the tree.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatItemMsgCenterTipsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout violationTipsLayout;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvTime;

  /**
   * The first view argument lands in violationTipsLayout whatever its parameter is called. Callers
   * must pass views in the order tips layout, message content, time.
   */
  public ModuleChatItemMsgCenterTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llmoduleChatViolationTips, TextView tvMsgContent,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.violationTipsLayout = llmoduleChatViolationTips;
    this.tvMsgContent = tvMsgContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ModuleChatItemMsgCenterTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemMsgCenterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ModuleChatItemMsgCenterTipsBinding>inflateInternal(inflater, R.layout.module_chat_item_msg_center_tips, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleChatItemMsgCenterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument lends its layout params; attachToRoot true also adds the item to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemMsgCenterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // bindingComponent may be null and is handed through unchanged.
    return ViewDataBinding.<ModuleChatItemMsgCenterTipsBinding>inflateInternal(inflater, R.layout.module_chat_item_msg_center_tips, root, attachToRoot, bindingComponent);
  }

  public static ModuleChatItemMsgCenterTipsBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemMsgCenterTipsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from this layout.
    return (ModuleChatItemMsgCenterTipsBinding)bind(bindingComponent, view, R.layout.module_chat_item_msg_center_tips);
  }
}
