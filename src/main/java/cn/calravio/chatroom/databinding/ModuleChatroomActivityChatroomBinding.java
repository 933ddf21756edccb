/*
 * Data-binding class for the chatroom activity layout that holds one final, non-null reference for
 * each tagged view in R.layout.module_chatroom_activity_chatroom. A concrete subclass fills these
 * references once, through the constructor. The static inflate and bind factories create or attach
 * a binding for that same layout id. When the caller passes no component, they use
 * DataBindingUtil.getDefaultComponent(). The class has no setters, so callers read the public
 * fields directly after inflation.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.CommVoiceBottomView;
import cn.calravio.chatroom.view.CommonChatInputView;
import cn.calravio.chatroom.view.PasswordRedPacketEntryView;
import cn.calravio.chatroom.view.RoomRankEntranceView;
import cn.calravio.chatroom.view.RoomRecommendationView;
import cn.calravio.chatroom.view.VoiceActvitiysMenuView;
import cn.calravio.chatroom.view.VoiceCommonHeaderView;
import cn.calravio.common.databinding.CommonBannerLayoutBinding;
import cn.calravio.common.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.calravio.common.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.gift.view.CommonMp4PlayView;

import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

/**
 * Abstract because the class declares only the view fields and factories. A subclass supplies the
 * binding logic and the constructor arguments taken from the mapped view array.
 */
public abstract class ModuleChatroomActivityChatroomBinding extends ViewDataBinding {
  @NonNull
  public final VoiceActvitiysMenuView actvitiysMenuView;

  @NonNull
  public final ImageView avatarFrameImage;

  @NonNull
  public final RadiusImageView avatarImage;

  /**
   * This field holds the binding object of an included layout, not a View. Its views are reached
   * through its own fields, and the subclass rebinds it together with this binding.
   */
  @NonNull
  public final CommonBannerLayoutBinding commonBannerLayout;

  @NonNull
  public final CommVoiceBottomView commVoiceBottomView;

  @NonNull
  public final RelativeLayout danmuLayout;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final TextView enterContent;

  @NonNull
  public final ConstraintLayout enterRoomLayout;

  @NonNull
  public final ImageView enterRoomWebp;

  @NonNull
  public final LinearLayout exitRoom;

  @NonNull
  public final FrameLayout animationLayout;

  @NonNull
  public final FrameLayout maiWeiListLayout;

  @NonNull
  public final CommonMp4PlayView giftAnimationView;

  @NonNull
  public final LinearLayout giftNumContainer;

  @NonNull
  public final Banner giftTipBanner;

  @NonNull
  public final TextView hourChart;

  /**
   * The constructor fills this field from its parameter includedInputLayout, so the field name and
   * the parameter name differ on purpose.
   */
  @NonNull
  public final CommonChatInputView chatInputView;

  @NonNull
  public final KPSwitchFSPanelLinearLayout inputLayout;

  @NonNull
  public final FrameLayout inputBackground;

  @NonNull
  public final CommonMp4PlayView interactiveGiftAnimationView;

  @NonNull
  public final ImageView clbRankGuildLogo;

  @NonNull
  public final SVGAImageView voicePkAnimView;

  @NonNull
  public final LinearLayout emojiLayout;

  @NonNull
  public final LinearLayout roomTypeLayout;

  /**
   * The three lowGiftAnimationView fields are plain FrameLayout containers, unlike the
   * CommonMp4PlayView fields. Any content shown in them has to be added as child views.
   */
  @NonNull
  public final FrameLayout lowGiftAnimationView;

  @NonNull
  public final FrameLayout lowGiftAnimationViewV2;

  @NonNull
  public final FrameLayout lowGiftAnimationViewV31;

  @NonNull
  public final ConstraintLayout messageHost;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final KPSwitchPanelRelativeLayout moreGroups;

  /**
   * This field is declared as a bare View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View outSideView;

  @NonNull
  public final LinearLayout packRoom;

  @NonNull
  public final PasswordRedPacketEntryView passwordRedPacketEntry;

  @NonNull
  public final ConstraintLayout peRoom;

  @NonNull
  public final ConstraintLayout peRoomActions;

  @NonNull
  public final CommonMp4PlayView playerView;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final ImageView roomBgImage;

  @NonNull
  public final ConstraintLayout roomContainer;

  @NonNull
  public final ImageView roomFrostedBgImage;

  @NonNull
  public final RoomRankEntranceView roomRankEntrance;

  @NonNull
  public final RoomRecommendationView roomRecommendation;

  @NonNull
  public final TextView roomTypeText;

  @NonNull
  public final ImageView roomTypeIcon;

  @NonNull
  public final LinearLayout settingRoom;

  @NonNull
  public final ImageView tvEncounterAffiche;

  @NonNull
  public final TextView unreadMsgText;

  @NonNull
  public final VoiceCommonHeaderView voiceCommonHeader;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * Every argument is positional and assigned to the field of matching meaning. A subclass must
   * pass the views in exactly this order, or a field gets the wrong view or the cast fails with
   * ClassCastException. _localFieldCount is the number of observable local fields that the
   * ViewDataBinding base class tracks for this binding.
   */
  public ModuleChatroomActivityChatroomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VoiceActvitiysMenuView actvitiysMenuView, ImageView avatarFrameImage,
      RadiusImageView avatarImage, CommonBannerLayoutBinding commonBannerLayout,
      CommVoiceBottomView commVoiceBottomView, RelativeLayout danmuLayout,
      FrameLayout dialogContainer, TextView enterContent, ConstraintLayout enterRoomLayout,
      ImageView enterRoomWebp, LinearLayout exitRoom, FrameLayout animationLayout,
      FrameLayout maiWeiListLayout, CommonMp4PlayView giftAnimationView,
      LinearLayout giftNumContainer, Banner giftTipBanner, TextView hourChart,
      CommonChatInputView includedInputLayout, KPSwitchFSPanelLinearLayout inputLayout,
      FrameLayout inputBackground, CommonMp4PlayView interactiveGiftAnimationView,
      ImageView clbRankGuildLogo, SVGAImageView voicePkAnimView, LinearLayout emojiLayout,
      LinearLayout roomTypeLayout, FrameLayout lowGiftAnimationView,
      FrameLayout lowGiftAnimationViewV2, FrameLayout lowGiftAnimationViewV31,
      ConstraintLayout messageHost, RecyclerView messageList,
      KPSwitchPanelRelativeLayout moreGroups, View outSideView, LinearLayout packRoom,
      PasswordRedPacketEntryView passwordRedPacketEntry, ConstraintLayout peRoom,
      ConstraintLayout peRoomActions, CommonMp4PlayView playerView,
      RecyclerView emojiRecyclerView, ImageView roomBgImage, ConstraintLayout roomContainer,
      ImageView roomFrostedBgImage, RoomRankEntranceView roomRankEntrance,
      RoomRecommendationView roomRecommendation, TextView roomTypeText, ImageView roomTypeIcon,
      LinearLayout settingRoom, ImageView tvEncounterAffiche, TextView unreadMsgText,
      VoiceCommonHeaderView voiceCommonHeader, LinearLayout webContainer) {
    // The super call must come first. It hands the component, the root view and the
    // observable-field count to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actvitiysMenuView = actvitiysMenuView;
    this.avatarFrameImage = avatarFrameImage;
    this.avatarImage = avatarImage;
    this.commonBannerLayout = commonBannerLayout;
    this.commVoiceBottomView = commVoiceBottomView;
    this.danmuLayout = danmuLayout;
    this.dialogContainer = dialogContainer;
    this.enterContent = enterContent;
    this.enterRoomLayout = enterRoomLayout;
    this.enterRoomWebp = enterRoomWebp;
    this.exitRoom = exitRoom;
    this.animationLayout = animationLayout;
    this.maiWeiListLayout = maiWeiListLayout;
    this.giftAnimationView = giftAnimationView;
    this.giftNumContainer = giftNumContainer;
    this.giftTipBanner = giftTipBanner;
    this.hourChart = hourChart;
    // This is the only assignment whose field name differs from its parameter name.
    this.chatInputView = includedInputLayout;
    this.inputLayout = inputLayout;
    this.inputBackground = inputBackground;
    this.interactiveGiftAnimationView = interactiveGiftAnimationView;
    this.clbRankGuildLogo = clbRankGuildLogo;
    this.voicePkAnimView = voicePkAnimView;
    this.emojiLayout = emojiLayout;
    this.roomTypeLayout = roomTypeLayout;
    this.lowGiftAnimationView = lowGiftAnimationView;
    this.lowGiftAnimationViewV2 = lowGiftAnimationViewV2;
    this.lowGiftAnimationViewV31 = lowGiftAnimationViewV31;
    this.messageHost = messageHost;
    this.messageList = messageList;
    this.moreGroups = moreGroups;
    this.outSideView = outSideView;
    this.packRoom = packRoom;
    this.passwordRedPacketEntry = passwordRedPacketEntry;
    this.peRoom = peRoom;
    this.peRoomActions = peRoomActions;
    this.playerView = playerView;
    this.emojiRecyclerView = emojiRecyclerView;
    this.roomBgImage = roomBgImage;
    this.roomContainer = roomContainer;
    this.roomFrostedBgImage = roomFrostedBgImage;
    this.roomRankEntrance = roomRankEntrance;
    this.roomRecommendation = roomRecommendation;
    this.roomTypeText = roomTypeText;
    this.roomTypeIcon = roomTypeIcon;
    this.settingRoom = settingRoom;
    this.tvEncounterAffiche = tvEncounterAffiche;
    this.unreadMsgText = unreadMsgText;
    this.voiceCommonHeader = voiceCommonHeader;
    this.webContainer = webContainer;
  }

  /**
   * Inflates the layout without a parent and with the default component. It does so by chaining to
   * the (inflater, component) overload.
   */
  @NonNull
  public static ModuleChatroomActivityChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when the layout needs a parent for its layout params. The default component
   * is filled in before delegating to the four-argument version.
   */
  @NonNull
  public static ModuleChatroomActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths with a root end here. inflateInternal inflates the layout by its resource id
   * and returns the binding for it. The generic return type lets the result be assigned here
   * without a cast.
   */
  @Deprecated
  @NonNull
  public static ModuleChatroomActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root as well as using root for its
    // layout params. If root is null, the flag has no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_chatroom_activity_chatroom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatroomActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false. The inflated view therefore gets no parent
    // layout params, and the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_chatroom_activity_chatroom, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated, using the default component. The view
   * should be the root of a module_chatroom_activity_chatroom layout.
   */
  public static ModuleChatroomActivityChatroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomActivityChatroomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding. The layout id is passed
    // so that the base class can check it against the view it was given.
    return (ModuleChatroomActivityChatroomBinding)bind(component, view, R.layout.module_chatroom_activity_chatroom);
  }
}
