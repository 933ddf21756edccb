/*
 * Holds typed references to the seven views of the module_chat_fragment_conversation layout: the
 * refresh container, the slide recycler, the empty-state tips and a notification bar with its
 * icon, text and close button. Inflate overloads route to ViewDataBinding.inflateInternal with
 * that layout, and bind overloads route to ViewDataBinding.bind. Each supplies DataBindingUtil's
 * default component when the caller passes none. The library returns the concrete instance, which
 * hands found views to the constructor, and the fields are final from then on.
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

import cn.calravio.common.view.CommonEmptyTips;
import cn.calravio.common.view.SlideRecyclerView;

import com.bralazo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleChatFragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyTips emptyTips;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Despite the iv prefix this is a TextView, so set text on it, not an image.
   */
  @NonNull
  public final TextView ivOpen;

  @NonNull
  public final ConstraintLayout llMessageNotification;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Stores the views located in the inflated tree. _localFieldCount is forwarded to
   * ViewDataBinding to size its observable-field tracking.
   */
  public ModuleChatFragmentConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonEmptyTips emptyTips, ImageView imgClose, ImageView ivFlag,
      TextView ivOpen, ConstraintLayout llMessageNotification, SlideRecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTips = emptyTips;
    this.imgClose = imgClose;
    this.ivFlag = ivFlag;
    this.ivOpen = ivOpen;
    this.llMessageNotification = llMessageNotification;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ModuleChatFragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False uses root only for layout params. The binding
    // is returned either way.
    return ViewDataBinding.<ModuleChatFragmentConversationBinding>inflateInternal(inflater, R.layout.module_chat_fragment_conversation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChatFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleChatFragmentConversationBinding>inflateInternal(inflater, R.layout.module_chat_fragment_conversation, null, false, component);
  }

  public static ModuleChatFragmentConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatFragmentConversationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being this layout's root, since ViewDataBinding.bind picks the
    // binding class by the layout id.
    return (ModuleChatFragmentConversationBinding)bind(component, view, R.layout.module_chat_fragment_conversation);
  }
}
