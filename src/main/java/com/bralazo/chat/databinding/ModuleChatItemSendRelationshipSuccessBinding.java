/*
 * Gives typed access to five views of the module_chat_item_send_relationship_success layout
 * through final fields, whose names differ from the constructor parameters. inflate builds the
 * layout and returns its binding, and bind wraps a view already inflated from it. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding with this layout's id.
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
import cn.calravio.common.view.radius.widget.RadiusTextView;
import com.bralazo.chat.R;

public abstract class ModuleChatItemSendRelationshipSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final TextView successText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final RadiusTextView viewLevelText;

  /**
   * Values are taken by position: clContentLayout becomes contentLayout, tvSuccess becomes
   * successText, tvTime becomes timeText and tvViewLevel becomes viewLevelText, so a subclass must
   * pass the views in this order.
   */
  public ModuleChatItemSendRelationshipSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContentLayout, RadiusImageView imgAvatar,
      TextView tvSuccess, AppCompatTextView tvTime, RadiusTextView tvViewLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = clContentLayout;
    this.imgAvatar = imgAvatar;
    this.successText = tvSuccess;
    this.timeText = tvTime;
    this.viewLevelText = tvViewLevel;
  }

  @NonNull
  public static ModuleChatItemSendRelationshipSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendRelationshipSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemSendRelationshipSuccessBinding>inflateInternal(inflater, R.layout.module_chat_item_send_relationship_success, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemSendRelationshipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemSendRelationshipSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a root view with no parent and no layout params
    // from one.
    return ViewDataBinding.<ModuleChatItemSendRelationshipSuccessBinding>inflateInternal(inflater, R.layout.module_chat_item_send_relationship_success, null, false, component);
  }

  public static ModuleChatItemSendRelationshipSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemSendRelationshipSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with the view so the library builds or returns the binding for that
    // layout; the cast assumes the view came from it.
    return (ModuleChatItemSendRelationshipSuccessBinding)bind(component, view, R.layout.module_chat_item_send_relationship_success);
  }
}
