/*
 * Holds typed references to the eleven views of one friend-user row: avatar, name, id, gender, the
 * wealth and charm images, their wcLayout container, an add button and the ConstraintLayout root.
 * The inflate overloads create these views from R.layout.module_chat_item_friend_user. bind wraps
 * views already inflated from that layout. Both paths go through ViewDataBinding, which returns an
 * instance of this type with every final field filled. Callers then read the fields directly and
 * never reassign them.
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

public abstract class ModuleChatItemFriendUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView charmImageL;

  @NonNull
  public final ImageView charmImageLNum;

  @NonNull
  public final ConstraintLayout friendUserRow;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ConstraintLayout wcLayout;

  @NonNull
  public final ImageView wealthImageL;

  @NonNull
  public final ImageView wealthImageNum;

  /**
   * View arguments are positional and must arrive in exactly this order. _localFieldCount is the
   * number of observable fields a subclass watches, and it is forwarded unchanged to
   * ViewDataBinding.
   */
  public ModuleChatItemFriendUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton, ImageView charmImageL, ImageView charmImageLNum,
      ConstraintLayout friendUserRow, ImageView imgGender, RadiusImageView ivAvatar, TextView tvId,
      TextView tvName, ConstraintLayout wcLayout, ImageView wealthImageL, ImageView wealthImageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.charmImageL = charmImageL;
    this.charmImageLNum = charmImageLNum;
    this.friendUserRow = friendUserRow;
    this.imgGender = imgGender;
    this.ivAvatar = ivAvatar;
    this.tvId = tvId;
    this.tvName = tvName;
    this.wcLayout = wcLayout;
    this.wealthImageL = wealthImageL;
    this.wealthImageNum = wealthImageNum;
  }

  @NonNull
  public static ModuleChatItemFriendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been
    // installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemFriendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the row is created detached and gets no layout
    // params from a container. The caller adds getRoot() to a parent itself.
    return ViewDataBinding.<ModuleChatItemFriendUserBinding>inflateInternal(inflater, R.layout.module_chat_item_friend_user, null, false, bindingComponent);
  }

  /**
   * Passing a parent lets its LayoutParams apply to the row's root. With attachToRoot true, the
   * row is also added to that parent at once.
   */
  @NonNull
  public static ModuleChatItemFriendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemFriendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModuleChatItemFriendUserBinding>inflateInternal(inflater, R.layout.module_chat_item_friend_user, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated instead of creating a new one.
   */
  public static ModuleChatItemFriendUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemFriendUserBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of this layout, so that the binding built for this
    // layout id has this type.
    return (ModuleChatItemFriendUserBinding)bind(bindingComponent, view, R.layout.module_chat_item_friend_user);
  }
}
