/*
 * Exposes typed references to the nine id-bearing views of the module_chat_dialog_today_status
 * layout, plus static factories that build them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and each bind overload ends in
 * ViewDataBinding.bind. Both fill in DataBindingUtil's default component when none is passed. The
 * library creates the concrete instance, which passes the located views up to the constructor, and
 * the fields never change afterwards.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatDialogTodayStatusBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoDisturb;

  @NonNull
  public final FrameLayout flWantToChat;

  @NonNull
  public final AppCompatImageView imgNoDisturbTag;

  @NonNull
  public final AppCompatImageView ivStatusNeedChat;

  @NonNull
  public final AppCompatImageView ivUnneedChat;

  @NonNull
  public final LinearLayout llRating;

  /**
   * The ll prefix suggests a layout, but the field is typed as an image view, so cast and style it
   * by that type.
   */
  @NonNull
  public final AppCompatImageView llWantToChatTag;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRating;

  /**
   * Receives views already found in the inflated tree and keeps them in final fields.
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it.
   */
  public ModuleChatDialogTodayStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDisturb, FrameLayout flWantToChat,
      AppCompatImageView imgNoDisturbTag, AppCompatImageView ivStatusNeedChat,
      AppCompatImageView ivUnneedChat, LinearLayout llRating, AppCompatImageView llWantToChatTag,
      TextView tvConfirm, TextView tvRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoDisturb = flNoDisturb;
    this.flWantToChat = flWantToChat;
    this.imgNoDisturbTag = imgNoDisturbTag;
    this.ivStatusNeedChat = ivStatusNeedChat;
    this.ivUnneedChat = ivUnneedChat;
    this.llRating = llRating;
    this.llWantToChatTag = llWantToChatTag;
    this.tvConfirm = tvConfirm;
    this.tvRating = tvRating;
  }

  @NonNull
  public static ModuleChatDialogTodayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and no attachment, so the layout's root view gets no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatDialogTodayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogTodayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params. Either way the result is the binding, and its root view is reached through
    // the binding.
    return ViewDataBinding.<ModuleChatDialogTodayStatusBinding>inflateInternal(inflater, R.layout.module_chat_dialog_today_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogTodayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleChatDialogTodayStatusBinding>inflateInternal(inflater, R.layout.module_chat_dialog_today_status, null, false, component);
  }

  public static ModuleChatDialogTodayStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatDialogTodayStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout. ViewDataBinding.bind chooses the binding
    // class from the layout id, so a view from another layout would not yield this type.
    return (ModuleChatDialogTodayStatusBinding)bind(component, view, R.layout.module_chat_dialog_today_status);
  }
}
