/*
 * Holds typed references to the seven views of the module_chat_fragment_message_center layout: a
 * title bar with add-friend, clear-unread and status icons, a header background, a sliding tab
 * layout and a MessageCenterViewPager. Inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout, and bind overloads go through
 * ViewDataBinding.bind. DataBindingUtil's default component is used when none is supplied. The
 * library creates the concrete instance and passes the found views to the constructor, and the
 * final fields keep them for the binding's lifetime.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.tablayout.SlidingTabLayout;

import com.bralazo.chat.R;
import com.bralazo.chat.view.MessageCenterViewPager;

public abstract class ModuleChatFragmentMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addFriend;

  @NonNull
  public final ImageView clearUnread;

  @NonNull
  public final AppCompatImageView headerBackground;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Typed as this module's MessageCenterViewPager, so code using the field gets that class's own
   * members without a cast.
   */
  @NonNull
  public final MessageCenterViewPager viewPager;

  /**
   * Stores each located view. _localFieldCount goes to ViewDataBinding to size observable-field
   * tracking.
   */
  public ModuleChatFragmentMessageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addFriend, ImageView clearUnread,
      AppCompatImageView headerBackground, ImageView messageStatus, SlidingTabLayout tabLayout,
      LinearLayout titleBar, MessageCenterViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.clearUnread = clearUnread;
    this.headerBackground = headerBackground;
    this.messageStatus = messageStatus;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ModuleChatFragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root view takes no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatFragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatFragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root. With false, root only shapes the layout params.
    // The binding is returned in both cases.
    return ViewDataBinding.<ModuleChatFragmentMessageCenterBinding>inflateInternal(inflater, R.layout.module_chat_fragment_message_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChatFragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleChatFragmentMessageCenterBinding>inflateInternal(inflater, R.layout.module_chat_fragment_message_center, null, false, component);
  }

  public static ModuleChatFragmentMessageCenterBinding bind(@NonNull View view) {
    // Wraps a view inflated earlier, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatFragmentMessageCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be this layout's root, since ViewDataBinding.bind selects the
    // binding class by the layout id.
    return (ModuleChatFragmentMessageCenterBinding)bind(component, view, R.layout.module_chat_fragment_message_center);
  }
}
