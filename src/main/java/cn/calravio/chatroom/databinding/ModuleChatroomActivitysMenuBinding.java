/*
 * Declares the abstract binding for the module_chatroom_activitys_menu layout and holds one final
 * reference for each id'd view. Each reference is assigned from the constructor arguments by
 * position. The static inflate and bind helpers either inflate that layout or attach to a view
 * already inflated from it. They return the subclass instance that ViewDataBinding creates for
 * this layout id. The overloads without a component parameter pass DataBindingUtil's default
 * component to the deprecated ones that take it.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.PasswordRedPacketEntryView;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.common.view.tablayout.MsgView;

import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public abstract class ModuleChatroomActivitysMenuBinding extends ViewDataBinding {
  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout clMicList;

  @NonNull
  public final TextView tvPkCountDown;

  @NonNull
  public final RadiusImageView fromRoomImg;

  @NonNull
  public final Banner furnaceBanner;

  @NonNull
  public final ImageView ivMessageExpand;

  @NonNull
  public final Banner luckyWheelBanner;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final PasswordRedPacketEntryView passwordRedPacketEntry;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout pkLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MsgView redEnNum;

  @NonNull
  public final ImageView redImage;

  @NonNull
  public final FrameLayout redPacketSlot;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView textPkValL;

  @NonNull
  public final TextView textPkValR;

  @NonNull
  public final RadiusImageView toRoomImg;

  @NonNull
  public final TextView tvMicUnReadNum;

  @NonNull
  public final TextView view1;

  @NonNull
  public final SVGAImageView view2;

  @NonNull
  public final TextView view3;

  /**
   * A subclass must pass the views in exactly this parameter order. Each argument lands in the
   * field at the same position, whatever the parameter is called; for example, the fourth view
   * argument, titleText, becomes tvPkCountDown. _localFieldCount goes to the superclass as the
   * number of observable field slots.
   */
  public ModuleChatroomActivitysMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Flow flowLayout, Banner banner, FrameLayout frameContainer,
      TextView titleText, RadiusImageView iconImage, Banner secondBanner, ImageView firstImage,
      Banner thirdBanner, ImageView secondImage, PasswordRedPacketEntryView redPacketEntry,
      ConstraintLayout containerLayout, ConstraintLayout innerLayout,
      ConstraintLayout bottomLayout, MsgView msgBadge, ImageView thirdImage,
      FrameLayout frameOverlay, ConstraintLayout footerLayout, ScrollView scrollContainer,
      TextView titleLabel, TextView subtitleText, RadiusImageView avatarImage, TextView countText,
      TextView nameText, SVGAImageView svgaImage, TextView valueText) {
    // The superclass call must come first in Java, so the views are stored only after the binding
    // base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.banner = banner;
    this.clMicList = frameContainer;
    this.tvPkCountDown = titleText;
    this.fromRoomImg = iconImage;
    this.furnaceBanner = secondBanner;
    this.ivMessageExpand = firstImage;
    this.luckyWheelBanner = thirdBanner;
    this.secondImage = secondImage;
    this.passwordRedPacketEntry = redPacketEntry;
    this.containerLayout = containerLayout;
    this.pkLayout = innerLayout;
    this.bottomLayout = bottomLayout;
    this.redEnNum = msgBadge;
    this.redImage = thirdImage;
    this.redPacketSlot = frameOverlay;
    this.footerLayout = footerLayout;
    this.scrollContainer = scrollContainer;
    this.textPkValL = titleLabel;
    this.textPkValR = subtitleText;
    this.toRoomImg = avatarImage;
    this.tvMicUnReadNum = countText;
    this.view1 = nameText;
    this.view2 = svgaImage;
    this.view3 = valueText;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ModuleChatroomActivitysMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When parent is non-null it supplies layout params for the root. attachToParent set to true
   * also adds the inflated root to that parent.
   */
  @NonNull
  public static ModuleChatroomActivitysMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatroomActivitysMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id chosen here decides which generated subclass inflateInternal returns, so it
    // must stay module_chatroom_activitys_menu.
    return ViewDataBinding.<ModuleChatroomActivitysMenuBinding>inflateInternal(inflater, R.layout.module_chatroom_activitys_menu, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatroomActivitysMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which matches the one-argument overload that delegates here.
    return ViewDataBinding.<ModuleChatroomActivitysMenuBinding>inflateInternal(inflater, R.layout.module_chatroom_activitys_menu, null, false, component);
  }

  /**
   * Binds to a view that was already inflated, rather than inflating a new one.
   */
  public static ModuleChatroomActivitysMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomActivitysMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from module_chatroom_activitys_menu, the layout id
    // passed to bind.
    return (ModuleChatroomActivitysMenuBinding)bind(component, view, R.layout.module_chatroom_activitys_menu);
  }
}
