/*
 * Holds typed references to the views of the module_chatroom_activity_auction_room layout and
 * offers static factories that produce a binding for it. The inflate overloads inflate that layout
 * resource, and the bind overloads wrap a view already inflated from it. Both routes go through
 * ViewDataBinding, and because the class is abstract, what comes back is an instance of a concrete
 * subclass. That subclass hands every view and nested binding to the constructor, which stores
 * them in final fields, so each reference stays fixed for the binding's lifetime. Overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that take one explicitly.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.PasswordRedPacketEntryView;
import cn.calravio.chatroom.view.RoomRankEntranceView;
import cn.calravio.chatroom.view.RoomRecommendationView;
import cn.calravio.chatroom.view.VoiceActvitiysMenuView;
import cn.calravio.common.databinding.CommonBannerLayoutBinding;
import cn.calravio.common.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.calravio.common.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.gift.view.CommonMp4PlayView;

import com.youth.banner.Banner;

/**
 * Callers never construct this type directly; they obtain it from inflate or bind and read the
 * public fields to reach views in the layout without looking them up by id.
 */
public abstract class ModuleChatroomActivityAuctionRoomBinding extends ViewDataBinding {
  /**
   * The NonNull annotation here and on every field below is a promise to callers, not a runtime
   * check. The constructor assigns its arguments without testing them, so a null passed in would
   * only show up when a caller dereferences the field.
   */
  @NonNull
  public final TextView titleText;

  /**
   * VoiceActvitiysMenuView is a project view from cn.calravio.chatroom.view. The binding only
   * keeps the reference and does not configure the view.
   */
  @NonNull
  public final VoiceActvitiysMenuView voiceActivityMenuView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final RecyclerView memberRecyclerView;

  /**
   * This is a nested binding object rather than a view. Its own fields reach the views of the
   * included banner layout, and its getRoot returns that layout's root, which sits inside this
   * layout's tree.
   */
  @NonNull
  public final CommonBannerLayoutBinding commonBannerBinding;

  /**
   * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
   * references. Views constrained to it shift when any referenced view changes size or visibility.
   */
  @NonNull
  public final Barrier contentBarrier;

  /**
   * A ConstraintLayout Group pushes its own visibility onto every view it references on each
   * layout pass. Setting visibility on this field shows or hides those views together, while
   * changing one member's visibility directly can be overwritten by the group.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final FrameLayout fifthFrame;

  /**
   * One of three CommonMp4PlayView fields, alongside effectPlayView and bannerPlayView. Code
   * driving playback has to pick the right one by field name, since the type alone does not tell
   * them apart.
   */
  @NonNull
  public final CommonMp4PlayView giftPlayView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  /**
   * Banner comes from the com.youth.banner library and is a separate object from the nested
   * commonBannerBinding field above. Changes to one do not touch the other.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RelativeLayout fourthRelativeLayout;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView roomText;

  @NonNull
  public final TextView bidText;

  @NonNull
  public final AppCompatImageView firstAppImage;

  @NonNull
  public final AppCompatImageView secondAppImage;

  @NonNull
  public final AppCompatImageView thirdAppImage;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final RelativeLayout fifthRelativeLayout;

  /**
   * ChatInputLayoutBinding has no import, so Java resolves it in this same databinding package.
   * Like commonBannerBinding, it is a nested binding, and the input views are reached through its
   * fields rather than through fields of this class.
   */
  @NonNull
  public final ChatInputLayoutBinding chatInputBinding;

  /**
   * This type and the one held by panelRelativeLayout come from
   * cn.calravio.common.kpswitch.widget. Apart from assigning them, this class does nothing with
   * them.
   */
  @NonNull
  public final KPSwitchFSPanelLinearLayout switchPanelLayout;

  @NonNull
  public final FrameLayout sixthFrame;

  @NonNull
  public final CommonMp4PlayView effectPlayView;

  @NonNull
  public final AppCompatImageView fourthAppImage;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final AppCompatImageView fifthAppImage;

  @NonNull
  public final LinearLayout sixthLinearLayout;

  @NonNull
  public final RelativeLayout sixthRelativeLayout;

  @NonNull
  public final AppCompatImageView sixthAppImage;

  @NonNull
  public final FrameLayout seventhFrame;

  @NonNull
  public final FrameLayout eighthFrame;

  @NonNull
  public final FrameLayout ninthFrame;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final KPSwitchPanelRelativeLayout panelRelativeLayout;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast. The same holds
   * for separatorView further down.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout seventhLinearLayout;

  @NonNull
  public final PasswordRedPacketEntryView redPacketEntryView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final CommonMp4PlayView bannerPlayView;

  @NonNull
  public final RecyclerView fourthRecyclerView;

  @NonNull
  public final RecyclerView fifthRecyclerView;

  @NonNull
  public final ImageView ninthImage;

  @NonNull
  public final ConstraintLayout fourthConstraintLayout;

  @NonNull
  public final ImageView tenthImage;

  /**
   * Both this field and recommendationView are project views from cn.calravio.chatroom.view,
   * stored like every other reference without any setup.
   */
  @NonNull
  public final RoomRankEntranceView rankEntranceView;

  @NonNull
  public final RoomRecommendationView recommendationView;

  @NonNull
  public final ImageView eleventhImage;

  @NonNull
  public final TextView titleCountText;

  @NonNull
  public final LinearLayout eighthLinearLayout;

  @NonNull
  public final ImageView twelfthImage;

  @NonNull
  public final LinearLayout ninthLinearLayout;

  @NonNull
  public final LinearLayout tenthLinearLayout;

  @NonNull
  public final LinearLayout eleventhLinearLayout;

  @NonNull
  public final LinearLayout twelfthLinearLayout;

  @NonNull
  public final ImageView thirteenthImage;

  @NonNull
  public final ImageView fourteenthImage;

  @NonNull
  public final ImageView fifteenthImage;

  @NonNull
  public final ImageView sixteenthImage;

  @NonNull
  public final TextView firstStatusText;

  @NonNull
  public final TextView secondStatusText;

  @NonNull
  public final TextView thirdStatusText;

  @NonNull
  public final TextView fourthStatusText;

  @NonNull
  public final RelativeLayout seventhRelativeLayout;

  @NonNull
  public final LinearLayout thirteenthLinearLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout fifthConstraintLayout;

  @NonNull
  public final ConstraintLayout sixthConstraintLayout;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final AppCompatImageView seventhAppImage;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final AppCompatImageView eighthAppImage;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final ImageView seventeenthImage;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final LinearLayout fourteenthLinearLayout;

  /**
   * Takes the binding component, the root view and the local field count, then one argument per
   * field in declaration order. Many neighbouring parameters share a type, such as the run of
   * ImageView arguments. Passing them in the wrong order would still compile but would wire views
   * to the wrong fields.
   */
  public ModuleChatroomActivityAuctionRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, VoiceActvitiysMenuView voiceActivityMenuView,
      ImageView coverImage, RadiusImageView avatarImage, RecyclerView memberRecyclerView,
      CommonBannerLayoutBinding commonBannerBinding, Barrier contentBarrier, Group contentGroup,
      CheckBox firstCheckBox, ImageView firstImage, FrameLayout firstFrame, ImageView secondImage,
      FrameLayout secondFrame, ImageView thirdImage, ImageView fourthImage, TextView subtitleText,
      AppCompatImageView badgeImage, ImageView fifthImage, CheckBox secondCheckBox,
      ImageView sixthImage, RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout,
      ImageView seventhImage, TextView nameText, TextView priceText,
      RelativeLayout thirdRelativeLayout, FrameLayout fourthFrame, TextView countText,
      ConstraintLayout rootConstraintLayout, ImageView eighthImage, LinearLayout firstLinearLayout,
      TextView timerText, FrameLayout fifthFrame, CommonMp4PlayView giftPlayView,
      LinearLayout secondLinearLayout, Banner bannerView, RelativeLayout fourthRelativeLayout,
      TextView rankText, TextView roomText, TextView bidText, AppCompatImageView firstAppImage,
      AppCompatImageView secondAppImage, AppCompatImageView thirdAppImage, ImageView extraImage,
      RelativeLayout fifthRelativeLayout, ChatInputLayoutBinding chatInputBinding,
      KPSwitchFSPanelLinearLayout switchPanelLayout, FrameLayout sixthFrame,
      CommonMp4PlayView effectPlayView, AppCompatImageView fourthAppImage,
      LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout,
      LinearLayout fifthLinearLayout, AppCompatImageView fifthAppImage,
      LinearLayout sixthLinearLayout, RelativeLayout sixthRelativeLayout,
      AppCompatImageView sixthAppImage, FrameLayout seventhFrame, FrameLayout eighthFrame,
      FrameLayout ninthFrame, RecyclerView secondRecyclerView,
      KPSwitchPanelRelativeLayout panelRelativeLayout, RecyclerView thirdRecyclerView,
      View dividerView, LinearLayout seventhLinearLayout,
      PasswordRedPacketEntryView redPacketEntryView, ConstraintLayout secondConstraintLayout,
      ConstraintLayout thirdConstraintLayout, CommonMp4PlayView bannerPlayView,
      RecyclerView fourthRecyclerView, RecyclerView fifthRecyclerView, ImageView ninthImage,
      ConstraintLayout fourthConstraintLayout, ImageView tenthImage,
      RoomRankEntranceView rankEntranceView, RoomRecommendationView recommendationView,
      ImageView eleventhImage, TextView titleCountText, LinearLayout eighthLinearLayout,
      ImageView twelfthImage, LinearLayout ninthLinearLayout, LinearLayout tenthLinearLayout,
      LinearLayout eleventhLinearLayout, LinearLayout twelfthLinearLayout,
      ImageView thirteenthImage, ImageView fourteenthImage, ImageView fifteenthImage,
      ImageView sixteenthImage, TextView firstStatusText, TextView secondStatusText,
      TextView thirdStatusText, TextView fourthStatusText,
      RelativeLayout seventhRelativeLayout, LinearLayout thirteenthLinearLayout, View separatorView,
      ConstraintLayout fifthConstraintLayout, ConstraintLayout sixthConstraintLayout,
      TextView fifthText, TextView sixthText, AppCompatImageView seventhAppImage,
      TextView seventhText, TextView eighthText, AppCompatImageView eighthAppImage, TextView ninthText,
      TextView tenthText, ImageView seventeenthImage, TextView eleventhText,
      LinearLayout fourteenthLinearLayout) {
    // Java requires the super call to come first. ViewDataBinding keeps the component and root
    // view and allocates listener slots for _localFieldCount observed fields before any field of
    // this class is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is copied straight into its final field, with no null or type checks. Because
    // a final field must be assigned exactly once, a field added to the class needs a matching
    // parameter and assignment here or the class will not compile.
    this.titleText = titleText;
    this.voiceActivityMenuView = voiceActivityMenuView;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.memberRecyclerView = memberRecyclerView;
    this.commonBannerBinding = commonBannerBinding;
    this.contentBarrier = contentBarrier;
    this.contentGroup = contentGroup;
    this.firstCheckBox = firstCheckBox;
    this.firstImage = firstImage;
    this.firstFrame = firstFrame;
    this.secondImage = secondImage;
    this.secondFrame = secondFrame;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.fifthImage = fifthImage;
    this.secondCheckBox = secondCheckBox;
    this.sixthImage = sixthImage;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.seventhImage = seventhImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.fourthFrame = fourthFrame;
    this.countText = countText;
    this.rootConstraintLayout = rootConstraintLayout;
    this.eighthImage = eighthImage;
    this.firstLinearLayout = firstLinearLayout;
    this.timerText = timerText;
    this.fifthFrame = fifthFrame;
    this.giftPlayView = giftPlayView;
    this.secondLinearLayout = secondLinearLayout;
    this.bannerView = bannerView;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.rankText = rankText;
    this.roomText = roomText;
    this.bidText = bidText;
    this.firstAppImage = firstAppImage;
    this.secondAppImage = secondAppImage;
    this.thirdAppImage = thirdAppImage;
    this.extraImage = extraImage;
    this.fifthRelativeLayout = fifthRelativeLayout;
    this.chatInputBinding = chatInputBinding;
    this.switchPanelLayout = switchPanelLayout;
    this.sixthFrame = sixthFrame;
    this.effectPlayView = effectPlayView;
    this.fourthAppImage = fourthAppImage;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.fifthAppImage = fifthAppImage;
    this.sixthLinearLayout = sixthLinearLayout;
    this.sixthRelativeLayout = sixthRelativeLayout;
    this.sixthAppImage = sixthAppImage;
    this.seventhFrame = seventhFrame;
    this.eighthFrame = eighthFrame;
    this.ninthFrame = ninthFrame;
    this.secondRecyclerView = secondRecyclerView;
    this.panelRelativeLayout = panelRelativeLayout;
    this.thirdRecyclerView = thirdRecyclerView;
    this.dividerView = dividerView;
    this.seventhLinearLayout = seventhLinearLayout;
    this.redPacketEntryView = redPacketEntryView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.bannerPlayView = bannerPlayView;
    this.fourthRecyclerView = fourthRecyclerView;
    this.fifthRecyclerView = fifthRecyclerView;
    this.ninthImage = ninthImage;
    this.fourthConstraintLayout = fourthConstraintLayout;
    this.tenthImage = tenthImage;
    this.rankEntranceView = rankEntranceView;
    this.recommendationView = recommendationView;
    this.eleventhImage = eleventhImage;
    this.titleCountText = titleCountText;
    this.eighthLinearLayout = eighthLinearLayout;
    this.twelfthImage = twelfthImage;
    this.ninthLinearLayout = ninthLinearLayout;
    this.tenthLinearLayout = tenthLinearLayout;
    this.eleventhLinearLayout = eleventhLinearLayout;
    this.twelfthLinearLayout = twelfthLinearLayout;
    this.thirteenthImage = thirteenthImage;
    this.fourteenthImage = fourteenthImage;
    this.fifteenthImage = fifteenthImage;
    this.sixteenthImage = sixteenthImage;
    this.firstStatusText = firstStatusText;
    this.secondStatusText = secondStatusText;
    this.thirdStatusText = thirdStatusText;
    this.fourthStatusText = fourthStatusText;
    this.seventhRelativeLayout = seventhRelativeLayout;
    this.thirteenthLinearLayout = thirteenthLinearLayout;
    this.separatorView = separatorView;
    this.fifthConstraintLayout = fifthConstraintLayout;
    this.sixthConstraintLayout = sixthConstraintLayout;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhAppImage = seventhAppImage;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.eighthAppImage = eighthAppImage;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.seventeenthImage = seventeenthImage;
    this.eleventhText = eleventhText;
    // Nothing beyond plain assignment happens in the constructor: no listeners, adapters or text
    // are set. All behaviour has to be wired by whoever receives the binding.
    this.fourteenthLinearLayout = fourteenthLinearLayout;
  }

  /**
   * The simplest factory: it inflates with no parent and without attaching. The root's layout
   * params are therefore not resolved against any container, and the caller attaches the returned
   * root, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ModuleChatroomActivityAuctionRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns whatever was registered with
    // setDefaultComponent, and null when nothing was. Either value is passed on unchanged to the
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant for callers that supply their own binding component. New code should use
   * the overload without the component argument.
   */
  @Deprecated
  @NonNull
  public static ModuleChatroomActivityAuctionRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the auction room layout with a null parent and attachToParent
    // false, then returns the binding created for it. The explicit type argument fixes the return
    // type to this class.
    return ViewDataBinding.<ModuleChatroomActivityAuctionRoomBinding>inflateInternal(inflater, R.layout.module_chatroom_activity_auction_room, null, false, component);
  }

  /**
   * Overload for inflating into a container. The parent supplies layout params for the root, and
   * attachToParent decides whether the root is added to it right away. In a fragment's
   * onCreateView, for example, a caller passes the container and false, because the fragment
   * manager adds the view itself.
   */
  @NonNull
  public static ModuleChatroomActivityAuctionRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged, adding only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatroomActivityAuctionRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Same as the two-argument path, but parent and attachToParent are passed through. With
    // attachToParent true, the root is already a child of parent when the binding is returned.
    return ViewDataBinding.<ModuleChatroomActivityAuctionRoomBinding>inflateInternal(inflater, R.layout.module_chatroom_activity_auction_room, parent, attachToParent, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one. Unlike the inflate
   * overloads, the return value carries no NonNull annotation.
   */
  public static ModuleChatroomActivityAuctionRoomBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component, mirroring the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated bind variant that takes an explicit component. Like the other deprecated overloads,
   * it exists for callers that still pass their own.
   */
  @Deprecated
  public static ModuleChatroomActivityAuctionRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the view against this layout's resource id.
    // The cast assumes the result belongs to this layout, so the view passed in must be the root
    // of an inflation of module_chatroom_activity_auction_room.
    return (ModuleChatroomActivityAuctionRoomBinding)bind(component, view, R.layout.module_chatroom_activity_auction_room);
  }
}
