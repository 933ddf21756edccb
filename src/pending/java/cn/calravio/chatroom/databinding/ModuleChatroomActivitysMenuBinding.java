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

/**
 * Holds the views of module_chatroom_activitys_menu. A concrete subclass passes them in, and each
 * is final and declared non-null.
 */
public abstract class ModuleChatroomActivitysMenuBinding extends ViewDataBinding {
  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadiusImageView iconImage;

  @NonNull
  public final Banner secondBanner;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final Banner thirdBanner;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final PasswordRedPacketEntryView redPacketEntry;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MsgView msgBadge;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView valueText;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed fields a subclass
   * can use. Subclasses must pass views in exactly this order. Several parameters share a type, so
   * a swap would still compile but bind the wrong view.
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
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.banner = banner;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.secondBanner = secondBanner;
    this.firstImage = firstImage;
    this.thirdBanner = thirdBanner;
    this.secondImage = secondImage;
    this.redPacketEntry = redPacketEntry;
    this.containerLayout = containerLayout;
    this.innerLayout = innerLayout;
    this.bottomLayout = bottomLayout;
    this.msgBadge = msgBadge;
    this.thirdImage = thirdImage;
    this.frameOverlay = frameOverlay;
    this.footerLayout = footerLayout;
    this.scrollContainer = scrollContainer;
    this.titleLabel = titleLabel;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.nameText = nameText;
    this.svgaImage = svgaImage;
    this.valueText = valueText;
  }

  @NonNull
  public static ModuleChatroomActivitysMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to apply against
    // until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatroomActivitysMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent at once. With false, parent is only
    // used to build layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatroomActivitysMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomActivitysMenuBinding>inflateInternal(inflater, R.layout.module_chatroom_activitys_menu, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatroomActivitysMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and the root is not attached, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ModuleChatroomActivitysMenuBinding>inflateInternal(inflater, R.layout.module_chatroom_activitys_menu, null, false, component);
  }

  /**
   * view must be the root of a module_chatroom_activitys_menu layout, because the result is cast
   * to this type.
   */
  public static ModuleChatroomActivitysMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomActivitysMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleChatroomActivitysMenuBinding)bind(component, view, R.layout.module_chatroom_activitys_menu);
  }
}
