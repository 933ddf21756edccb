/*
 * Gives typed access to the gift-knapsack dialog layout: three content views, plus its
 * ConstraintLayout root exposed as rootView. The static methods either inflate
 * R.layout.module_chat_dialog_gift_knapsack or wrap a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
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

import com.bralazo.chat.R;

public abstract class ModuleChatDialogGiftKnapsackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  /**
   * The layout's top view, which the implementing class fills from slot 0 of the view array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each argument is assigned to the field of the same name, after the superclass records the
   * root.
   */
  public ModuleChatDialogGiftKnapsackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView giftImage, TextView giftName, TextView giftPrice,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.rootView = rootView;
  }

  @NonNull
  public static ModuleChatDialogGiftKnapsackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogGiftKnapsackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root yields a detached view, whatever attachToRoot is.
    return ViewDataBinding.<ModuleChatDialogGiftKnapsackBinding>inflateInternal(inflater, R.layout.module_chat_dialog_gift_knapsack, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatDialogGiftKnapsackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogGiftKnapsackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatDialogGiftKnapsackBinding>inflateInternal(inflater, R.layout.module_chat_dialog_gift_knapsack, null, false, component);
  }

  public static ModuleChatDialogGiftKnapsackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatDialogGiftKnapsackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding class, and the cast narrows the library's ViewDataBinding
    // result.
    return (ModuleChatDialogGiftKnapsackBinding)bind(component, view, R.layout.module_chat_dialog_gift_knapsack);
  }
}
