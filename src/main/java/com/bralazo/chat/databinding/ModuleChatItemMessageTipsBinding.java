/*
 * Binds the message-tips item layout and exposes a content text view and a time text view. The
 * inflate overloads create the views from R.layout.module_chat_item_message_tips, with or without
 * a parent. bind attaches to a tree that is already inflated. All of these route through
 * ViewDataBinding. The root view has no field here and is reached through getRoot().
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatItemMessageTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Views are positional: content first, then time.
   */
  public ModuleChatItemMessageTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ModuleChatItemMessageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, null unless one was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflation: the caller must add getRoot() to a container.
    return ViewDataBinding.<ModuleChatItemMessageTipsBinding>inflateInternal(inflater, R.layout.module_chat_item_message_tips, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleChatItemMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the item is added to root immediately; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModuleChatItemMessageTipsBinding>inflateInternal(inflater, R.layout.module_chat_item_message_tips, root, attachToRoot, bindingComponent);
  }

  public static ModuleChatItemMessageTipsBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemMessageTipsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from this layout.
    return (ModuleChatItemMessageTipsBinding)bind(bindingComponent, view, R.layout.module_chat_item_message_tips);
  }
}
