/*
 * Declares two TextView fields, tvContent and tvTime, for the layout
 * module_chat_item_terminate_message_tips, and the static factories that create a binding for it.
 * Every non-deprecated overload supplies DataBindingUtil.getDefaultComponent(). Each one forwards
 * to a deprecated overload that passes this layout's id to ViewDataBinding.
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

public abstract class ModuleChatItemTerminateMessageTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the views in the order tvContent, tvTime, matching slots 1 and 2 of the subclass's
   * bindings array.
   */
  public ModuleChatItemTerminateMessageTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ModuleChatItemTerminateMessageTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps callers off the deprecated overload by choosing the default component for them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemTerminateMessageTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemTerminateMessageTipsBinding>inflateInternal(inflater, R.layout.module_chat_item_terminate_message_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemTerminateMessageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemTerminateMessageTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the view comes back without a parent.
    return ViewDataBinding.<ModuleChatItemTerminateMessageTipsBinding>inflateInternal(inflater, R.layout.module_chat_item_terminate_message_tips, null, false, component);
  }

  public static ModuleChatItemTerminateMessageTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemTerminateMessageTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from this layout, since its id picks the binding that is
    // built.
    return (ModuleChatItemTerminateMessageTipsBinding)bind(component, view, R.layout.module_chat_item_terminate_message_tips);
  }
}
