/*
 * Wraps the gift-combine row layout, R.layout.module_chat_item_gift_combine. It exposes the
 * ConstraintLayout root as rootView, plus two text views for a combine name and a combine number.
 * The inflate overloads create the row with or without a parent, and bind attaches to a view
 * already inflated from this layout. Every path funnels through ViewDataBinding, which returns an
 * instance whose three final fields point into that view tree.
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

import com.bralazo.chat.R;

public abstract class ModuleChatItemGiftCombineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCombineName;

  @NonNull
  public final TextView tvCombineNum;

  /**
   * Views are positional: root first, then name, then number.
   */
  public ModuleChatItemGiftCombineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView, TextView tvCombineName,
      TextView tvCombineNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvCombineName = tvCombineName;
    this.tvCombineNum = tvCombineNum;
  }

  @NonNull
  public static ModuleChatItemGiftCombineBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemGiftCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached: with no parent, the caller must add getRoot() to a container.
    return ViewDataBinding.<ModuleChatItemGiftCombineBinding>inflateInternal(inflater, R.layout.module_chat_item_gift_combine, null, false, bindingComponent);
  }

  /**
   * A non-null root supplies layout params; attachToRoot true also adds the row to that root
   * immediately.
   */
  @NonNull
  public static ModuleChatItemGiftCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemGiftCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModuleChatItemGiftCombineBinding>inflateInternal(inflater, R.layout.module_chat_item_gift_combine, root, attachToRoot, bindingComponent);
  }

  public static ModuleChatItemGiftCombineBinding bind(@NonNull View view) {
    // Reuses an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemGiftCombineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from this layout.
    return (ModuleChatItemGiftCombineBinding)bind(bindingComponent, view, R.layout.module_chat_item_gift_combine);
  }
}
