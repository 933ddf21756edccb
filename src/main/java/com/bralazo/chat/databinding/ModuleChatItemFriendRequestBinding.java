/*
 * Exposes the seven id-bearing views of the friend-request row as public final fields. It also
 * offers static factories that inflate or bind R.layout.module_chat_item_friend_request. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout resource. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the component, and the
 * deprecated ones take it from the caller. The fields are assigned once, in the constructor, from
 * views a subclass has already located.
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

public abstract class ModuleChatItemFriendRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow alphabetical field order, btnAccept through tvTime, so a subclass must
   * supply views in that sequence whatever their layout position. _localFieldCount goes to the
   * base class as the number of observable fields to track.
   */
  public ModuleChatItemFriendRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAccept, TextView btnReject, RadiusImageView ivAvatar,
      TextView tvName, TextView tvNote, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ModuleChatItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns null unless an app-wide component has been set, in which case
    // inflation proceeds without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated row is
    // returned unattached.
    return ViewDataBinding.<ModuleChatItemFriendRequestBinding>inflateInternal(inflater, R.layout.module_chat_item_friend_request, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the row gets no parent layout parameters and is never attached.
    return ViewDataBinding.<ModuleChatItemFriendRequestBinding>inflateInternal(inflater, R.layout.module_chat_item_friend_request, null, false, component);
  }

  public static ModuleChatItemFriendRequestBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemFriendRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a general binding, so the cast narrows it to this layout's type.
    return (ModuleChatItemFriendRequestBinding)bind(component, view, R.layout.module_chat_item_friend_request);
  }
}
