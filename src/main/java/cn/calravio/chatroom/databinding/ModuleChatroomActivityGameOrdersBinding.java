/*
 * Declares the typed view holder for the module_chatroom_activity_game_orders layout, with one
 * final public reference for each bound view or included binding. The constructor sets each
 * reference once. Callers get an instance through the static inflate or bind methods. Each of
 * these ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id and casts the result to this type. The non-deprecated overloads supply
 * DataBindingUtil's default component, while the deprecated ones let a caller pass one explicitly.
 * Because the class is abstract, the binding work ViewDataBinding declares abstract, such as
 * executeBindings, must come from a concrete subclass.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.ClearScreenGestureLayout;
import cn.calravio.chatroom.view.RoomRecommendationView;
import cn.calravio.chatroom.view.VoiceActvitiysMenuView;
import cn.calravio.chatroom.view.VoiceCommonHeaderView;
import cn.calravio.common.databinding.CommonBannerLayoutBinding;
import cn.calravio.common.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.calravio.common.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.gift.view.CommonMp4PlayView;

import com.youth.banner.Banner;

/**
 * Fields are public and final, so code reads views directly, as in binding.messageList, and cannot
 * replace them after construction.
 */
public abstract class ModuleChatroomActivityGameOrdersBinding extends ViewDataBinding {
    @NonNull
    public final VoiceActvitiysMenuView activitiesMenuView;
    @NonNull
    public final ImageView avatarFrameImage;
    @NonNull
    public final RadiusImageView avatarImage;
    /**
     * This is an included layout's binding, not a view. Its own views are reached through its
     * fields, one level down.
     */
    @NonNull
    public final CommonBannerLayoutBinding commonBanner;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references in one
     * call.
     */
    @NonNull
    public final Group bottomGroupView;
    @NonNull
    public final CheckBox btnAudio;
    @NonNull
    public final ImageView btnFind;
    @NonNull
    public final ImageView btnGift;
    @NonNull
    public final FrameLayout btnLocalMic;
    @NonNull
    public final ImageView btnMagic;
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final ImageView btnOptions;
    @NonNull
    public final TextView btnSendMessage;
    @NonNull
    public final ImageView btnPrivateMessage;
    @NonNull
    public final CheckBox cbLocalMic;
    @NonNull
    public final ClearScreenGestureLayout clearScreenLayout;
    @NonNull
    public final View coverView;
    @NonNull
    public final RelativeLayout danmuLayout;
    @NonNull
    public final FrameLayout dialogContainer;
    @NonNull
    public final LinearLayout editContainer;
    @NonNull
    public final TextView enterContent;
    @NonNull
    public final ConstraintLayout enterRoomLayout;
    @NonNull
    public final ImageView enterRoomWebp;
    @NonNull
    public final LinearLayout exitRoom;
    @NonNull
    public final FrameLayout floatContainer;
    @NonNull
    public final FrameLayout gameContainer;
    @NonNull
    public final CommonMp4PlayView giftAnimationView;
    @NonNull
    public final LinearLayout giftNumContainer;
    @NonNull
    public final Banner giftTipBanner;
    @NonNull
    public final TextView nobleCount;
    @NonNull
    public final TextView imMessageCount;
    @NonNull
    public final AppCompatImageView imgLock;
    /**
     * The second included binding, for the chat input. Like commonBanner, it holds its own views
     * instead of exposing them as fields here.
     */
    @NonNull
    public final ChatInputLayoutBinding chatInputLayout;
    /**
     * Typed as the KPSwitchFSPanelLinearLayout class itself, so that class's methods can be called
     * without a cast.
     */
    @NonNull
    public final KPSwitchFSPanelLinearLayout switchPanelLayout;
    @NonNull
    public final FrameLayout inputBg;
    @NonNull
    public final AppCompatImageView ivFirstFullOfCourtesy;
    @NonNull
    public final ImageView ivGameActivity;
    @NonNull
    public final LinearLayout llEmoji;
    @NonNull
    public final LinearLayout llInputContainer;
    @NonNull
    public final FrameLayout lowGiftAnimationView;
    @NonNull
    public final FrameLayout lowGiftAnimationViewV2;
    @NonNull
    public final FrameLayout lowGiftAnimationViewV3;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final KPSwitchPanelRelativeLayout moreGroups;
    @NonNull
    public final RecyclerView otherMaiWeiList;
    @NonNull
    public final View outSide;
    @NonNull
    public final LinearLayout packRoom;
    @NonNull
    public final ConstraintLayout peRoom;
    @NonNull
    public final CommonMp4PlayView playerView;
    /**
     * A layout-only helper that draws nothing. Views constrained to it follow its position, so
     * moving it moves them.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final RecyclerView recyclerViewEmoji;
    @NonNull
    public final RadiusLinearLayout radiusLayout;
    @NonNull
    public final ImageView roomBgImg;
    @NonNull
    public final ConstraintLayout roomContainer;
    @NonNull
    public final ImageView roomFrostedBgImg;
    @NonNull
    public final RoomRecommendationView roomRecommendationView;
    @NonNull
    public final TextView roomType;
    @NonNull
    public final ImageView roomTypeIcon;
    @NonNull
    public final LinearLayout settingRoom;
    @NonNull
    public final LinearLayout toolLayout;
    @NonNull
    public final TextView unreadMsg;
    @NonNull
    public final VoiceCommonHeaderView voiceHeaderView;
    @NonNull
    public final LinearLayout webContainer;

    /**
     * Callers must pass views in exactly this order. Neighbouring parameters often share a type,
     * such as several ImageView or LinearLayout in a row, so a wrong order would still compile.
     * _localFieldCount is the number of observable fields the concrete binding tracks.
     */
    public ModuleChatroomActivityGameOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            VoiceActvitiysMenuView activitiesMenuView, ImageView avatarFrameImage, RadiusImageView avatarImage,
            CommonBannerLayoutBinding commonBanner, Group bottomGroupView, CheckBox btnAudio, ImageView btnFind,
            ImageView btnGift, FrameLayout btnLocalMic, ImageView btnMagic, ImageView btnMore, ImageView btnOptions,
            TextView btnSendMessage, ImageView btnPrivateMessage, CheckBox cbLocalMic,
            ClearScreenGestureLayout clearScreenLayout, View coverView, RelativeLayout danmuLayout,
            FrameLayout dialogContainer, LinearLayout editContainer, TextView enterContent,
            ConstraintLayout enterRoomLayout, ImageView enterRoomWebp, LinearLayout exitRoom,
            FrameLayout floatContainer, FrameLayout gameContainer, CommonMp4PlayView giftAnimationView,
            LinearLayout giftNumContainer, Banner giftTipBanner, TextView nobleCount, TextView imMessageCount,
            AppCompatImageView imgLock, ChatInputLayoutBinding chatInputLayout,
            KPSwitchFSPanelLinearLayout switchPanelLayout, FrameLayout inputBg,
            AppCompatImageView ivFirstFullOfCourtesy, ImageView ivGameActivity, LinearLayout llEmoji,
            LinearLayout llInputContainer, FrameLayout lowGiftAnimationView, FrameLayout lowGiftAnimationViewV2,
            FrameLayout lowGiftAnimationViewV3, RecyclerView messageList, KPSwitchPanelRelativeLayout moreGroups,
            RecyclerView otherMaiWeiList, View outSide, LinearLayout packRoom, ConstraintLayout peRoom,
            CommonMp4PlayView playerView, Guideline guideline, RecyclerView recyclerViewEmoji,
            RadiusLinearLayout radiusLayout, ImageView roomBgImg, ConstraintLayout roomContainer,
            ImageView roomFrostedBgImg, RoomRecommendationView roomRecommendationView, TextView roomType,
            ImageView roomTypeIcon, LinearLayout settingRoom, LinearLayout toolLayout, TextView unreadMsg,
            VoiceCommonHeaderView voiceHeaderView, LinearLayout webContainer) {
        // The base constructor runs before any assignment below, so every view field is still null
        // while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.activitiesMenuView = activitiesMenuView;
        this.avatarFrameImage = avatarFrameImage;
        this.avatarImage = avatarImage;
        this.commonBanner = commonBanner;
        this.bottomGroupView = bottomGroupView;
        this.btnAudio = btnAudio;
        this.btnFind = btnFind;
        this.btnGift = btnGift;
        this.btnLocalMic = btnLocalMic;
        this.btnMagic = btnMagic;
        this.btnMore = btnMore;
        this.btnOptions = btnOptions;
        this.btnSendMessage = btnSendMessage;
        this.btnPrivateMessage = btnPrivateMessage;
        this.cbLocalMic = cbLocalMic;
        this.clearScreenLayout = clearScreenLayout;
        this.coverView = coverView;
        this.danmuLayout = danmuLayout;
        this.dialogContainer = dialogContainer;
        this.editContainer = editContainer;
        this.enterContent = enterContent;
        this.enterRoomLayout = enterRoomLayout;
        this.enterRoomWebp = enterRoomWebp;
        this.exitRoom = exitRoom;
        this.floatContainer = floatContainer;
        this.gameContainer = gameContainer;
        this.giftAnimationView = giftAnimationView;
        this.giftNumContainer = giftNumContainer;
        this.giftTipBanner = giftTipBanner;
        this.nobleCount = nobleCount;
        this.imMessageCount = imMessageCount;
        this.imgLock = imgLock;
        this.chatInputLayout = chatInputLayout;
        this.switchPanelLayout = switchPanelLayout;
        this.inputBg = inputBg;
        this.ivFirstFullOfCourtesy = ivFirstFullOfCourtesy;
        this.ivGameActivity = ivGameActivity;
        this.llEmoji = llEmoji;
        this.llInputContainer = llInputContainer;
        this.lowGiftAnimationView = lowGiftAnimationView;
        this.lowGiftAnimationViewV2 = lowGiftAnimationViewV2;
        this.lowGiftAnimationViewV3 = lowGiftAnimationViewV3;
        this.messageList = messageList;
        this.moreGroups = moreGroups;
        this.otherMaiWeiList = otherMaiWeiList;
        this.outSide = outSide;
        this.packRoom = packRoom;
        this.peRoom = peRoom;
        this.playerView = playerView;
        this.guideline = guideline;
        this.recyclerViewEmoji = recyclerViewEmoji;
        this.radiusLayout = radiusLayout;
        this.roomBgImg = roomBgImg;
        this.roomContainer = roomContainer;
        this.roomFrostedBgImg = roomFrostedBgImg;
        this.roomRecommendationView = roomRecommendationView;
        this.roomType = roomType;
        this.roomTypeIcon = roomTypeIcon;
        this.settingRoom = settingRoom;
        this.toolLayout = toolLayout;
        this.unreadMsg = unreadMsg;
        this.voiceHeaderView = voiceHeaderView;
        this.webContainer = webContainer;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout parameters, and a null root supplies none.
     */
    @NonNull
    public static ModuleChatroomActivityGameOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component, which stays null unless the app has
        // set one.
        return ModuleChatroomActivityGameOrdersBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, going through the deprecated overload with
     * the default component.
     */
    @NonNull
    public static ModuleChatroomActivityGameOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return ModuleChatroomActivityGameOrdersBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parent is fixed to null and attach to false, so the layout_ attributes on the layout's root
     * element are not applied to the inflated view.
     */
    @Deprecated
    @NonNull
    public static ModuleChatroomActivityGameOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout's resource and returns the binding built for it,
        // which is then cast to this type.
        return (ModuleChatroomActivityGameOrdersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_chatroom_activity_game_orders, null, false, bindingComponent);
    }

    /**
     * The general inflate path: all four inflate overloads end here or in the overload just above,
     * each passing this layout's resource id.
     */
    @Deprecated
    @NonNull
    public static ModuleChatroomActivityGameOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ModuleChatroomActivityGameOrdersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_chatroom_activity_game_orders, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ModuleChatroomActivityGameOrdersBinding bind(@NonNull View view) {
        return ModuleChatroomActivityGameOrdersBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChatroomActivityGameOrdersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout's resource id, so the library builds the binding for this layout from
        // the existing view before the cast.
        return (ModuleChatroomActivityGameOrdersBinding)bind(bindingComponent, view, R.layout.module_chatroom_activity_game_orders);
    }
}
