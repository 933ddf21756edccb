package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatItemFriendRequestBinding extends ViewDataBinding {
  public ModuleChatItemFriendRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleChatItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemFriendRequestBinding>inflateInternal(inflater, R.layout.module_chat_item_friend_request, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemFriendRequestBinding>inflateInternal(inflater, R.layout.module_chat_item_friend_request, null, false, component);
  }

  public static ModuleChatItemFriendRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemFriendRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleChatItemFriendRequestBinding)bind(component, view, R.layout.module_chat_item_friend_request);
  }
}
