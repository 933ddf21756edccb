/*
 * Declares the view fields for the layout module_chat_item_send_terminate_relationship and the
 * static factories that inflate or bind it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload. That overload hands
 * this layout's id to ViewDataBinding. The subclass supplies the views through the constructor in
 * a fixed order.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import com.bralazo.chat.R;

public abstract class ModuleChatItemSendTerminateRelationshipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RadiusImageView imgAvatar;

  /**
   * Typed as a plain View rather than a TextView or layout, matching the vChatRelasionshipLine
   * parameter.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Stores the views under different names: clContentLayout becomes contentLayout,
   * tvChatRelasionshipDesc becomes descText, vChatRelasionshipLine becomes lineView,
   * tvChatRelasionshipStatus becomes statusText and tvTime becomes timeText, while imgAvatar keeps
   * its name.
   */
  public ModuleChatItemSendTerminateRelationshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContentLayout, TextView tvChatRelasionshipDesc,
      RadiusImageView imgAvatar, View vChatRelasionshipLine, TextView tvChatRelasionshipStatus,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = clContentLayout;
    this.descText = tvChatRelasionshipDesc;
    this.imgAvatar = imgAvatar;
    this.lineView = vChatRelasionshipLine;
    this.statusText = tvChatRelasionshipStatus;
    this.timeText = tvTime;
  }

  @NonNull
  public static ModuleChatItemSendTerminateRelationshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates into root only when attachToRoot is true; otherwise root only supplies layout
    // parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendTerminateRelationshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemSendTerminateRelationshipBinding>inflateInternal(inflater, R.layout.module_chat_item_send_terminate_relationship, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemSendTerminateRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendTerminateRelationshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is not attached to any container.
    return ViewDataBinding.<ModuleChatItemSendTerminateRelationshipBinding>inflateInternal(inflater, R.layout.module_chat_item_send_terminate_relationship, null, false, component);
  }

  public static ModuleChatItemSendTerminateRelationshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemSendTerminateRelationshipBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout, since the layout id passed here decides which
    // binding is built.
    return (ModuleChatItemSendTerminateRelationshipBinding)bind(component, view, R.layout.module_chat_item_send_terminate_relationship);
  }
}
