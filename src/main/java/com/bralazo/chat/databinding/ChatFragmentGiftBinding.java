/*
 * Holds typed references to the seventeen id-bearing views of the chat_fragment_gift layout and
 * offers static factories that create the binding. The views include two RecyclerViews, a
 * PageIndicatorView, an empty-state group, diamond and count texts and a send button. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.chat_fragment_gift, and
 * every bindView overload ends in bind with that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views through the
 * constructor, so each final field is set once.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.PageIndicatorView;

import com.bralazo.chat.R;

public abstract class ChatFragmentGiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView btnSendGift;

  /**
   * A custom view from the cn.calravio.common module. Changing its type also changes the cast the
   * subclass applies to slot 4.
   */
  @NonNull
  public final PageIndicatorView circleIndicator;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView giftCombines;

  @NonNull
  public final ImageView imgDiamonds;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout llGZZSCount;

  @NonNull
  public final ConstraintLayout llGift;

  @NonNull
  public final RecyclerView recyclerViewGift;

  @NonNull
  public final TextView tvDiamonds;

  /**
   * Declared as an AppCompatImageView even though its name starts with tv. The subclass casts slot
   * 11 to this type.
   */
  @NonNull
  public final AppCompatImageView tvDiamondsRight;

  @NonNull
  public final TextView tvGZZSCount;

  @NonNull
  public final TextView tvGiftNum;

  /**
   * Parameters are sorted by field name, not by layout order. The subclass maps each one from its
   * slot, so reordering them here means reordering its casts too.
   */
  public ChatFragmentGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, TextView btnSendGift, PageIndicatorView circleIndicator,
      ImageView emptyImage, TextView emptyText, LinearLayout emptyView, RecyclerView giftCombines,
      ImageView imgDiamonds, ConstraintLayout leftLayout, LinearLayout listLayout,
      LinearLayout llGZZSCount, ConstraintLayout llGift, RecyclerView recyclerViewGift,
      TextView tvDiamonds, AppCompatImageView tvDiamondsRight, TextView tvGZZSCount,
      TextView tvGiftNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnSendGift = btnSendGift;
    this.circleIndicator = circleIndicator;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.giftCombines = giftCombines;
    this.imgDiamonds = imgDiamonds;
    this.leftLayout = leftLayout;
    this.listLayout = listLayout;
    this.llGZZSCount = llGZZSCount;
    this.llGift = llGift;
    this.recyclerViewGift = recyclerViewGift;
    this.tvDiamonds = tvDiamonds;
    this.tvDiamondsRight = tvDiamondsRight;
    this.tvGZZSCount = tvGZZSCount;
    this.tvGiftNum = tvGiftNum;
  }

  @NonNull
  public static ChatFragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. Otherwise
    // root can still supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatFragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatFragmentGiftBinding>inflateInternal(inflater, R.layout.chat_fragment_gift, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatFragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatFragmentGiftBinding>inflateInternal(inflater, R.layout.chat_fragment_gift, null, false, component);
  }

  /**
   * Wraps a view already inflated from chat_fragment_gift instead of inflating a new one.
   */
  public static ChatFragmentGiftBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFragmentGiftBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ChatFragmentGiftBinding)bind(component, view, R.layout.chat_fragment_gift);
  }
}
