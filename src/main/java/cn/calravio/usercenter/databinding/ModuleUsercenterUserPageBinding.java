/*
 * Declares the view references of the user page layout and the static ways to get a binding for
 * it. Each public final field holds one view found in the inflated hierarchy, and the constructor
 * receives them all, in alphabetical field order, from a concrete subclass that locates them. The
 * inflate overloads create the layout from R.layout.module_usercenter_user_page, and the bind
 * overloads wrap a view tree that already exists. The forms without a component fill in
 * DataBindingUtil's default component and forward to the deprecated forms that take it explicitly.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cn.calravio.common.view.CycleViewPager;
import cn.calravio.common.view.ImageCountView;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.common.view.tablayout.SlidingTabLayout;
import cn.calravio.gift.view.CommonMp4PlayView;
import cn.calravio.usercenter.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ModuleUsercenterUserPageBinding extends ViewDataBinding {
  /**
   * Non-null is a promise kept by whoever calls the constructor: nothing here checks the views, so
   * a subclass that passes null breaks it.
   */
  @NonNull
  public final TextView ageTv;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FlexboxLayout flBadgesDecorate;

  @NonNull
  public final ImageView friendPersonalSettingsPanel;

  /**
   * imgAvatar and userHeader are both RadiusImageView; imgHeadFrame and ivMore are
   * AppCompatImageView, while the other iv fields are plain ImageView.
   */
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgHeadFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackCollapsed;

  @NonNull
  public final ImageView ivDress;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ImageView ivMoreCollapsed;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivNoVoice;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivShenyan;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivZj;

  /**
   * Despite the ll prefix, llAvatar is a FrameLayout and llIndicator is an ImageCountView, so code
   * must use their own APIs rather than LinearLayout's.
   */
  @NonNull
  public final FrameLayout llAvatar;

  @NonNull
  public final LinearLayout llBottomChat;

  @NonNull
  public final LinearLayout llBottomMsg;

  @NonNull
  public final LinearLayout llEditUserInfo;

  @NonNull
  public final ImageCountView llIndicator;

  @NonNull
  public final LinearLayout llOnlineRoom;

  @NonNull
  public final LinearLayout llSayHelloContainer;

  @NonNull
  public final LinearLayout llSimpleDesc;

  @NonNull
  public final LinearLayout llUid;

  @NonNull
  public final LinearLayout llUidCollapsed;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RadiusLinearLayout rclPopularityVote;

  /**
   * rlList and rvSkill are separate RecyclerView instances; each needs its own adapter and layout
   * manager to show items.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final ImageView roomHeader;

  @NonNull
  public final ConstraintLayout roomInfo;

  @NonNull
  public final RecyclerView rvSkill;

  @NonNull
  public final ConstraintLayout toolBarUserTitle;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvApplyMessage;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBottomChat;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNameCollapsed;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSkillCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUidCollapsed;

  @NonNull
  public final TextView tvVoiceTip;

  @NonNull
  public final RadiusImageView userHeader;

  /**
   * userKill is a LinearLayoutCompat, not a RecyclerView like rvSkill.
   */
  @NonNull
  public final LinearLayoutCompat userKill;

  /**
   * vBannerScrim is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View vBannerScrim;

  /**
   * The field named view holds a CommonMp4PlayView, not a generic View; don't confuse it with the
   * view parameter of bind.
   */
  @NonNull
  public final CommonMp4PlayView view;

  /**
   * vp is a plain ViewPager and vpBanner a CycleViewPager; they are two separate pagers.
   */
  @NonNull
  public final ViewPager vp;

  @NonNull
  public final CycleViewPager vpBanner;

  @NonNull
  public final SlidingTabLayout vpTab;

  /**
   * Protected, so only subclasses and classes in this package can call it. The 60 view arguments
   * are positional and must follow the field order exactly: swapping two TextViews, say tvCity and
   * tvBirthday, still compiles but points each field at the other widget.
   */
  protected ModuleUsercenterUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageTv,
      AppBarLayout appBar,
      FlexboxLayout flBadgesDecorate,
      ImageView friendPersonalSettingsPanel,
      RadiusImageView imgAvatar,
      AppCompatImageView imgHeadFrame,
      ImageView ivBack,
      ImageView ivBackCollapsed,
      ImageView ivDress,
      ImageView ivGender,
      ImageView ivIcon,
      AppCompatImageView ivMore,
      ImageView ivMoreCollapsed,
      ImageView ivNewUser,
      ImageView ivNoVoice,
      ImageView ivOnline,
      ImageView ivShenyan,
      ImageView ivVoice,
      ImageView ivZj,
      FrameLayout llAvatar,
      LinearLayout llBottomChat,
      LinearLayout llBottomMsg,
      LinearLayout llEditUserInfo,
      ImageCountView llIndicator,
      LinearLayout llOnlineRoom,
      LinearLayout llSayHelloContainer,
      LinearLayout llSimpleDesc,
      LinearLayout llUid,
      LinearLayout llUidCollapsed,
      LinearLayout llVoice,
      RadiusLinearLayout rclPopularityVote,
      RecyclerView rlList,
      ImageView roomHeader,
      ConstraintLayout roomInfo,
      RecyclerView rvSkill,
      ConstraintLayout toolBarUserTitle,
      TextView tvAddFriend,
      TextView tvApplyMessage,
      TextView tvBirthday,
      TextView tvBottomChat,
      TextView tvCity,
      TextView tvFansCount,
      TextView tvFocus,
      TextView tvFriend,
      TextView tvMsg,
      TextView tvNickName,
      TextView tvNickNameCollapsed,
      TextView tvRoomName,
      TextView tvSkillCount,
      TextView tvTime,
      TextView tvUid,
      TextView tvUidCollapsed,
      TextView tvVoiceTip,
      RadiusImageView userHeader,
      LinearLayoutCompat userKill,
      View vBannerScrim,
      CommonMp4PlayView view,
      ViewPager vp,
      CycleViewPager vpBanner,
      SlidingTabLayout vpTab) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set only here, so the references stay fixed for the binding's life.
    this.ageTv = ageTv;
    this.appBar = appBar;
    this.flBadgesDecorate = flBadgesDecorate;
    this.friendPersonalSettingsPanel = friendPersonalSettingsPanel;
    this.imgAvatar = imgAvatar;
    this.imgHeadFrame = imgHeadFrame;
    this.ivBack = ivBack;
    this.ivBackCollapsed = ivBackCollapsed;
    this.ivDress = ivDress;
    this.ivGender = ivGender;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivMoreCollapsed = ivMoreCollapsed;
    this.ivNewUser = ivNewUser;
    this.ivNoVoice = ivNoVoice;
    this.ivOnline = ivOnline;
    this.ivShenyan = ivShenyan;
    this.ivVoice = ivVoice;
    this.ivZj = ivZj;
    this.llAvatar = llAvatar;
    this.llBottomChat = llBottomChat;
    this.llBottomMsg = llBottomMsg;
    this.llEditUserInfo = llEditUserInfo;
    this.llIndicator = llIndicator;
    this.llOnlineRoom = llOnlineRoom;
    this.llSayHelloContainer = llSayHelloContainer;
    this.llSimpleDesc = llSimpleDesc;
    this.llUid = llUid;
    this.llUidCollapsed = llUidCollapsed;
    this.llVoice = llVoice;
    this.rclPopularityVote = rclPopularityVote;
    this.rlList = rlList;
    this.roomHeader = roomHeader;
    this.roomInfo = roomInfo;
    this.rvSkill = rvSkill;
    this.toolBarUserTitle = toolBarUserTitle;
    this.tvAddFriend = tvAddFriend;
    this.tvApplyMessage = tvApplyMessage;
    this.tvBirthday = tvBirthday;
    this.tvBottomChat = tvBottomChat;
    this.tvCity = tvCity;
    this.tvFansCount = tvFansCount;
    this.tvFocus = tvFocus;
    this.tvFriend = tvFriend;
    this.tvMsg = tvMsg;
    this.tvNickName = tvNickName;
    this.tvNickNameCollapsed = tvNickNameCollapsed;
    this.tvRoomName = tvRoomName;
    this.tvSkillCount = tvSkillCount;
    this.tvTime = tvTime;
    this.tvUid = tvUid;
    this.tvUidCollapsed = tvUidCollapsed;
    this.tvVoiceTip = tvVoiceTip;
    this.userHeader = userHeader;
    this.userKill = userKill;
    this.vBannerScrim = vBannerScrim;
    this.view = view;
    this.vp = vp;
    this.vpBanner = vpBanner;
    this.vpTab = vpTab;
  }

  @NonNull
  public static ModuleUsercenterUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the new hierarchy to root; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ModuleUsercenterUserPageBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add getRoot() of the result to a container itself.
    return ViewDataBinding.<ModuleUsercenterUserPageBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page, null, false, component);
  }

  public static ModuleUsercenterUserPageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterUserPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this type; the view is
    // expected to be the root of this same layout.
    return (ModuleUsercenterUserPageBinding)bind(component, view, R.layout.module_usercenter_user_page);
  }
}
