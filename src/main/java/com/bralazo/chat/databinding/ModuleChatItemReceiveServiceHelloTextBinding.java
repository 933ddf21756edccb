/*
 * Exposes the avatar, message, time and tips views of the service greeting row as public final
 * fields. Static factories inflate or bind R.layout.module_chat_item_receive_service_hello_text.
 * Each inflate overload reaches ViewDataBinding.inflateInternal with that layout, and the
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as the component. The
 * constructor stores the four views once, and the fields never change afterwards.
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

import cn.calravio.common.view.radius.widget.RadiusImageView;
import com.bralazo.chat.R;

public abstract class ModuleChatItemReceiveServiceHelloTextBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * The views arrive in field-name order: imgAvatar, tvMsgContent, tvTime, tvTips.
   * _localFieldCount is passed on as the number of observable fields the base class tracks.
   */
  public ModuleChatItemReceiveServiceHelloTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView imgAvatar, TextView tvMsgContent, TextView tvTime,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.tvMsgContent = tvMsgContent;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ModuleChatItemReceiveServiceHelloTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If no default component has been registered, getDefaultComponent yields null and inflation
    // simply runs without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemReceiveServiceHelloTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes layout parameters only and the row stays
    // detached.
    return ViewDataBinding.<ModuleChatItemReceiveServiceHelloTextBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_service_hello_text, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemReceiveServiceHelloTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemReceiveServiceHelloTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the row has no parent layout parameters.
    return ViewDataBinding.<ModuleChatItemReceiveServiceHelloTextBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_service_hello_text, null, false, component);
  }

  public static ModuleChatItemReceiveServiceHelloTextBinding bind(@NonNull View view) {
    // Creates a binding over an existing view of this layout rather than a fresh inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemReceiveServiceHelloTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic binding returned by the base class to this row's type.
    return (ModuleChatItemReceiveServiceHelloTextBinding)bind(component, view, R.layout.module_chat_item_receive_service_hello_text);
  }
}
