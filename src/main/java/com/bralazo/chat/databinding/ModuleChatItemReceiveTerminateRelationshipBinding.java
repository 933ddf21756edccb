/*
 * Exposes eight views of the relationship-termination row as public final fields. These are a
 * content ConstraintLayout, an avatar, two image views, two description texts, a time text and a
 * plain divider View. Static factories inflate or bind
 * R.layout.module_chat_item_receive_terminate_relationship. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal, and the non-deprecated ones fill in
 * DataBindingUtil.getDefaultComponent(). The constructor assigns each field once and nothing
 * reassigns it, since all are final.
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

public abstract class ModuleChatItemReceiveTerminateRelationshipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentLayout;

  @NonNull
  public final RadiusImageView imgAvatar;

  /**
   * ivAccept and ivRefuse are ImageViews, so a subclass must find ImageView instances under those
   * ids or its cast fails.
   */
  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final TextView tvChatRelasionshipDesc;

  @NonNull
  public final TextView tvChatRelasionshipStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Held as a plain View, so only View members are reachable without casting.
   */
  @NonNull
  public final View vChatRelasionshipLine;

  /**
   * Parameters follow alphabetical field order, clContentLayout through vChatRelasionshipLine, and
   * a subclass must pass views in exactly that order. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  public ModuleChatItemReceiveTerminateRelationshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContentLayout, RadiusImageView imgAvatar,
      ImageView ivAccept, ImageView ivRefuse, TextView tvChatRelasionshipDesc,
      TextView tvChatRelasionshipStatus, TextView tvTime, View vChatRelasionshipLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentLayout = clContentLayout;
    this.imgAvatar = imgAvatar;
    this.ivAccept = ivAccept;
    this.ivRefuse = ivRefuse;
    this.tvChatRelasionshipDesc = tvChatRelasionshipDesc;
    this.tvChatRelasionshipStatus = tvChatRelasionshipStatus;
    this.tvTime = tvTime;
    this.vChatRelasionshipLine = vChatRelasionshipLine;
  }

  @NonNull
  public static ModuleChatItemReceiveTerminateRelationshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null default component is allowed, and inflation then runs without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemReceiveTerminateRelationshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the returned row stays
    // unattached.
    return ViewDataBinding.<ModuleChatItemReceiveTerminateRelationshipBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_terminate_relationship, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemReceiveTerminateRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemReceiveTerminateRelationshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment, so the row carries no parent layout parameters.
    return ViewDataBinding.<ModuleChatItemReceiveTerminateRelationshipBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_terminate_relationship, null, false, component);
  }

  public static ModuleChatItemReceiveTerminateRelationshipBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout rather than inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemReceiveTerminateRelationshipBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding from the base class to this layout's type.
    return (ModuleChatItemReceiveTerminateRelationshipBinding)bind(component, view, R.layout.module_chat_item_receive_terminate_relationship);
  }
}
