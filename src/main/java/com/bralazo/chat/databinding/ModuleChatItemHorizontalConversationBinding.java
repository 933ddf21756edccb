/*
 * Exposes the four views of a horizontal conversation item: the clContent container, a rounded
 * head image, a title and an unread-count text. Callers create it through the inflate overloads,
 * which inflate R.layout.module_chat_item_horizontal_conversation, or through bind for a view that
 * is already inflated. Either way ViewDataBinding returns an instance whose final fields point
 * into that view tree. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.RadiusImageView;

import com.bralazo.chat.R;

/**
 * Views of module_chat_item_horizontal_conversation. imgHead uses the RadiusImageView from
 * cn.calravio.common.view.radius, not the widget subpackage used by the friend-user row. The
 * subclass casts to the same class, so both must change together.
 */
public abstract class ModuleChatItemHorizontalConversationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RadiusImageView imgHead;

  @NonNull
  public final TextView tvMsgUnReadNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive positionally in field order: container, head image, unread count, title.
   */
  public ModuleChatItemHorizontalConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, RadiusImageView imgHead,
      TextView tvMsgUnReadNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.imgHead = imgHead;
    this.tvMsgUnReadNumber = tvMsgUnReadNumber;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleChatItemHorizontalConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemHorizontalConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent means the root's layout params are not resolved against any container.
    return ViewDataBinding.<ModuleChatItemHorizontalConversationBinding>inflateInternal(inflater, R.layout.module_chat_item_horizontal_conversation, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleChatItemHorizontalConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument supplies layout params; attachToRoot true also adds the inflated item to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemHorizontalConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModuleChatItemHorizontalConversationBinding>inflateInternal(inflater, R.layout.module_chat_item_horizontal_conversation, root, attachToRoot, bindingComponent);
  }

  public static ModuleChatItemHorizontalConversationBinding bind(@NonNull View view) {
    // Wraps views inflated elsewhere rather than creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemHorizontalConversationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding built for this layout id has this type.
    return (ModuleChatItemHorizontalConversationBinding)bind(bindingComponent, view, R.layout.module_chat_item_horizontal_conversation);
  }
}
