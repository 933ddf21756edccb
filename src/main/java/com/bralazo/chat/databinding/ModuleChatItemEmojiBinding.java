/*
 * Wraps the single-image emoji item layout, R.layout.module_chat_item_emoji, exposing its one
 * ImageView as imgEmoji. The static methods either inflate that layout or bind a view already
 * built from it. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated ones.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatItemEmojiBinding extends ViewDataBinding {
  /**
   * The only view held here; the root view is reached through the inherited binding root.
   */
  @NonNull
  public final ImageView imgEmoji;

  /**
   * The superclass records the root before the image view is stored.
   */
  public ModuleChatItemEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmoji = imgEmoji;
  }

  @NonNull
  public static ModuleChatItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the result to root when attachToRoot is true; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemEmojiBinding>inflateInternal(inflater, R.layout.module_chat_item_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller places the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, layout params that depend on a parent are not applied.
    return ViewDataBinding.<ModuleChatItemEmojiBinding>inflateInternal(inflater, R.layout.module_chat_item_emoji, null, false, component);
  }

  public static ModuleChatItemEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast narrows the library's result.
    return (ModuleChatItemEmojiBinding)bind(component, view, R.layout.module_chat_item_emoji);
  }
}
