/*
 * Holds typed references to the fifteen views of a friend list item layout. These are a
 * ConstraintLayout container, a delete action, avatar and status images, an offline-status Group,
 * and several text fields. The static methods either inflate R.layout.module_chat_item_friend or
 * wrap a view already inflated from it. The overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one. Those hand the work to
 * ViewDataBinding, which builds the concrete subclass and fills these final fields through the
 * constructor once.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import com.bralazo.chat.R;

public abstract class ModuleChatItemFriendBinding extends ViewDataBinding {
  /**
   * A view inside the item; the item's root is held separately by the binding.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Declared as a TextView; this class attaches no click listener to it.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ImageView imgAnimRooming;

  @NonNull
  public final ImageView imgRoom;

  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivOfflineStatus;

  @NonNull
  public final ImageView ivOnline;

  /**
   * A ConstraintLayout Group, so setting its visibility also sets the visibility of the views it
   * references.
   */
  @NonNull
  public final Group offlineStatusGroup;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOfflineStatus;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  /**
   * The fifteen views must come in parameter order, because each is assigned to the field of the
   * same name.
   */
  public ModuleChatItemFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView deleteButton, ImageView imgAnimRooming, ImageView imgRoom,
      RadiusImageView ivAvatar, ImageView ivOfflineStatus, ImageView ivOnline,
      Group offlineStatusGroup, TextView tvMessage, TextView tvOfflineStatus, TextView tvRelation,
      TextView tvRelationship, TextView tvTime, TextView tvTitle, TextView tvUnread) {
    // The superclass records the root and the local field count before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.deleteButton = deleteButton;
    this.imgAnimRooming = imgAnimRooming;
    this.imgRoom = imgRoom;
    this.ivAvatar = ivAvatar;
    this.ivOfflineStatus = ivOfflineStatus;
    this.ivOnline = ivOnline;
    this.offlineStatusGroup = offlineStatusGroup;
    this.tvMessage = tvMessage;
    this.tvOfflineStatus = tvOfflineStatus;
    this.tvRelation = tvRelation;
    this.tvRelationship = tvRelationship;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @NonNull
  public static ModuleChatItemFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root gives a detached view; with a root and attachToRoot true, the layout is added as
    // its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id through the library and returns the typed binding it creates.
    return ViewDataBinding.<ModuleChatItemFriendBinding>inflateInternal(inflater, R.layout.module_chat_item_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, parent-dependent layout params are not applied to the inflated root.
    return ViewDataBinding.<ModuleChatItemFriendBinding>inflateInternal(inflater, R.layout.module_chat_item_friend, null, false, component);
  }

  public static ModuleChatItemFriendBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build, and the cast narrows the library's
    // ViewDataBinding result to this type.
    return (ModuleChatItemFriendBinding)bind(component, view, R.layout.module_chat_item_friend);
  }
}
