/*
 * Gives typed access to eleven views of the list_item_win_prize layout: an avatar, a gift image,
 * two room images, a gift name row, five text views and the root ConstraintLayout. The inflate
 * overloads build a new tree from that layout resource and the bind overloads wrap an existing
 * one. The versions without a component forward DataBindingUtil.getDefaultComponent(). Every view
 * reference is final and is set once by the constructor, which a concrete subclass calls with
 * views it has located in the tree.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemWinPrizeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civWinPrizeAvatar;

  @NonNull
  public final AppCompatImageView ivGiftImg;

  @NonNull
  public final LinearLayout giftNameLayout;

  @NonNull
  public final AppCompatTextView catchDetailText;

  @NonNull
  public final AppCompatTextView endSuffixText;

  @NonNull
  public final AppCompatTextView giftNameText;

  @NonNull
  public final AppCompatTextView rewardFromText;

  @NonNull
  public final AppCompatTextView winPrizeNameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivRoomCircle;

  @NonNull
  public final ImageView ivRooming;

  /**
   * Parameters come in a fixed order that differs from the field order, for example the avatar
   * first and the root layout second. A caller that swaps two views of the same type, such as the
   * two ImageViews or any of the five text views, still compiles but fills the other field.
   */
  public ListItemWinPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, ConstraintLayout rootLayout, AppCompatImageView giftImage,
      ImageView roomCircleImage, ImageView roomImage, LinearLayout giftNameLayout,
      AppCompatTextView catchDetailText, AppCompatTextView endSuffixText,
      AppCompatTextView giftNameText, AppCompatTextView rewardFromText,
      AppCompatTextView winPrizeNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civWinPrizeAvatar = avatarImage;
    this.rootLayout = rootLayout;
    this.ivGiftImg = giftImage;
    this.ivRoomCircle = roomCircleImage;
    this.ivRooming = roomImage;
    this.giftNameLayout = giftNameLayout;
    this.catchDetailText = catchDetailText;
    this.endSuffixText = endSuffixText;
    this.giftNameText = giftNameText;
    this.rewardFromText = rewardFromText;
    this.winPrizeNameText = winPrizeNameText;
  }

  @NonNull
  public static ListItemWinPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemWinPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ListItemWinPrizeBinding>inflateInternal(inflater, R.layout.list_item_win_prize, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWinPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemWinPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemWinPrizeBinding>inflateInternal(inflater, R.layout.list_item_win_prize, null, false, component);
  }

  /**
   * Uses the default component, as the single-argument inflate does.
   */
  public static ListItemWinPrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWinPrizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemWinPrizeBinding)bind(component, view, R.layout.list_item_win_prize);
  }
}
