/*
 * Holds the sixteen views of the conversation list item and offers static ways to bind an existing
 * tree or to inflate R.layout.module_chat_item_conversation. The bind chain ends in
 * ViewDataBinding.bind, and the inflate chains end in inflateInternal; each result is cast to this
 * type. Variants without a component argument fetch the default from DataBindingUtil and delegate
 * to the variant that takes one.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.bralazo.chat.R;

public abstract class ModuleChatItemConversationBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so code that needs methods of a specific layout class must cast it
   * first.
   */
  @NonNull
  public final View clContent;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flPinned;

  @NonNull
  public final ImageView imgAnimRooming;

  @NonNull
  public final RadiusImageView imgHead;

  @NonNull
  public final AppCompatImageView imgOnLine;

  @NonNull
  public final AppCompatImageView imgRoom;

  @NonNull
  public final AppCompatImageView imgUser;

  /**
   * In the concrete binding in this package, llMain is the layout root, filled from slot 0.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgUnReadNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvlPinned;

  /**
   * Each of the sixteen views is stored once in its final field, in the order the parameters are
   * declared. A subclass must pass them in exactly this order, because several share a type and a
   * swap would still compile.
   */
  public ModuleChatItemConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clContent, FrameLayout flDelete, FrameLayout flPinned,
      ImageView imgAnimRooming, RadiusImageView imgHead, AppCompatImageView imgOnLine,
      AppCompatImageView imgRoom, AppCompatImageView imgUser, LinearLayout llMain,
      LinearLayout llMenu, TextView tvId, TextView tvMsgContent, TextView tvMsgUnReadNumber,
      TextView tvTime, TextView tvTitle, TextView tvlPinned) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.flDelete = flDelete;
    this.flPinned = flPinned;
    this.imgAnimRooming = imgAnimRooming;
    this.imgHead = imgHead;
    this.imgOnLine = imgOnLine;
    this.imgRoom = imgRoom;
    this.imgUser = imgUser;
    this.llMain = llMain;
    this.llMenu = llMenu;
    this.tvId = tvId;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgUnReadNumber = tvMsgUnReadNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvlPinned = tvlPinned;
  }

  public static ModuleChatItemConversationBinding bindWithDefault(@NonNull View view) {
    // getDefaultComponent returns the app-wide default, or null when none has been set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemConversationBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind treats view as the root of the conversation layout, and the binding it returns is cast
    // to this type.
    return (ModuleChatItemConversationBinding) ViewDataBinding.bind(component, view, R.layout.module_chat_item_conversation);
  }

  @NonNull
  public static ModuleChatItemConversationBinding inflateWithDefault(@NonNull LayoutInflater inflater
  ) {
    // Delegates to inflateWithComponent, which inflates with no parent and without attaching.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatItemConversationBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated item is added to root. If it is false, root only
    // supplies layout parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemConversationBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id here must match the one used by bindWithComponent, so that both routes produce
    // the same kind of binding.
    return (ModuleChatItemConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_chat_item_conversation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemConversationBinding inflateWithComponent(@NonNull LayoutInflater inflater
      , @Nullable Object component) {
    // With a null parent and attach set to false, the caller must add the returned root to a
    // container itself.
    return (ModuleChatItemConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_chat_item_conversation, null, false, component);
  }
}
