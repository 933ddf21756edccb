package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatOfficeHorizontalConversationBinding extends ViewDataBinding {
  public ModuleChatOfficeHorizontalConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModuleChatOfficeHorizontalConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatOfficeHorizontalConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatOfficeHorizontalConversationBinding>inflateInternal(inflater, R.layout.module_chat_office_horizontal_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatOfficeHorizontalConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatOfficeHorizontalConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatOfficeHorizontalConversationBinding>inflateInternal(inflater, R.layout.module_chat_office_horizontal_conversation, null, false, component);
  }

  public static ModuleChatOfficeHorizontalConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatOfficeHorizontalConversationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleChatOfficeHorizontalConversationBinding)bind(component, view, R.layout.module_chat_office_horizontal_conversation);
  }
}
