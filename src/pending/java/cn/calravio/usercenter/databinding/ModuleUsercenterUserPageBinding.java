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
import androidx.appcompat.widget.Toolbar;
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

/**
 * Holds every view with an id in module_usercenter_user_page. Each field is final and non-null,
 * and is set once in the constructor from what the subclass passes in.
 */
public abstract class ModuleUsercenterUserPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CycleViewPager banner;

  @NonNull
  public final CommonMp4PlayView bgEvaAnimViewV3;

  @NonNull
  public final ImageCountView circleIndicator;

  @NonNull
  public final ConstraintLayout clUserHead;

  @NonNull
  public final TextView fansTitle;

  @NonNull
  public final AppCompatImageView friendStateTop;

  @NonNull
  public final AppCompatImageView friendStateWhite;

  @NonNull
  public final ImageView goodid;

  @NonNull
  public final ImageView guizhuicon;

  @NonNull
  public final LinearLayout idpanel;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgFocus;

  @NonNull
  public final AppCompatImageView imgHeadFrame;

  @NonNull
  public final AppCompatImageView imgSayHello;

  @NonNull
  public final AppCompatImageView imgVoiceAnim;

  @NonNull
  public final AppCompatImageView imgVoicePlaying;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout ivCopy;

  @NonNull
  public final ImageView ivDispatchLevelActivity;

  @NonNull
  public final ImageView ivEnterRoom;

  @NonNull
  public final ImageView ivIdTag;

  @NonNull
  public final ImageView ivIsFirend;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivPopularityVoteStatus;

  @NonNull
  public final FlexboxLayout ivSpuerMaster;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final RecyclerView labelRecyclerViewFloat;

  @NonNull
  public final LinearLayout llBackWhite;

  @NonNull
  public final LinearLayout llEditUserInfo;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llMoreWhite;

  @NonNull
  public final RadiusLinearLayout llSayHello;

  @NonNull
  public final LinearLayout llSayHelloContainer;

  @NonNull
  public final LinearLayout llSimpleDesc;

  @NonNull
  public final LinearLayout llUserId;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout namepanel;

  @NonNull
  public final RadiusLinearLayout rclPopularityVote;

  @NonNull
  public final FrameLayout rlAvatar;

  @NonNull
  public final RadiusLinearLayout rlLayoutContent;

  @NonNull
  public final ImageView roomHeader;

  @NonNull
  public final ConstraintLayout roomInfo;

  @NonNull
  public final View roomInfoBg;

  @NonNull
  public final RecyclerView rvKill;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolBarUserTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout touxiangpanel;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvEnterRoom;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvKillCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRoomNice;

  @NonNull
  public final TextView tvSayHello;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final TextView tvVoiceStatus;

  @NonNull
  public final RadiusImageView userHeader;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayoutCompat userKill;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order is fixed and must match the order the subclass passes its casts in.
   * Swapping two views of the same type, such as two TextViews, still compiles, but binds each
   * field to the wrong view without any error.
   */
  public ModuleUsercenterUserPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CycleViewPager banner,
      CommonMp4PlayView bgEvaAnimViewV3, ImageCountView circleIndicator,
      ConstraintLayout clUserHead, TextView fansTitle, AppCompatImageView friendStateTop,
      AppCompatImageView friendStateWhite, ImageView goodid, ImageView guizhuicon,
      LinearLayout idpanel, RadiusImageView imgAvatar, AppCompatImageView imgFocus,
      AppCompatImageView imgHeadFrame, AppCompatImageView imgSayHello,
      AppCompatImageView imgVoiceAnim, AppCompatImageView imgVoicePlaying, ImageView ivBack,
      FrameLayout ivCopy, ImageView ivDispatchLevelActivity, ImageView ivEnterRoom,
      ImageView ivIdTag, ImageView ivIsFirend, AppCompatImageView ivMore, ImageView ivNewUser,
      ImageView ivOnline, ImageView ivPopularityVoteStatus, FlexboxLayout ivSpuerMaster,
      ImageView ivUserSex, RecyclerView labelRecyclerViewFloat, LinearLayout llBackWhite,
      LinearLayout llEditUserInfo, LinearLayout llFocus, LinearLayout llMoreWhite,
      RadiusLinearLayout llSayHello, LinearLayout llSayHelloContainer,
      LinearLayout llSimpleDesc, LinearLayout llUserId, LinearLayout llVoice,
      LinearLayout namepanel, RadiusLinearLayout rclPopularityVote, FrameLayout rlAvatar,
      RadiusLinearLayout rlLayoutContent, ImageView roomHeader, ConstraintLayout roomInfo,
      View roomInfoBg, RecyclerView rvKill, SlidingTabLayout tabLayout,
      ConstraintLayout toolBarUserTitle, Toolbar toolbar, ConstraintLayout touxiangpanel,
      TextView tvAge, TextView tvCity, TextView tvConstellation, TextView tvEnterRoom,
      TextView tvFansCount, TextView tvFocus, TextView tvKillCount, TextView tvNickName,
      TextView tvRoomNice, TextView tvSayHello, TextView tvUid, TextView tvVoiceDuration,
      TextView tvVoiceStatus, RadiusImageView userHeader, TextView userId,
      LinearLayoutCompat userKill, TextView userName, View viewCenter, ViewPager viewPager) {
    // _localFieldCount is the number of observable fields the base class tracks. The subclass
    // passes 0, so no change listeners are registered.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments only store references; they do not check or change the views.
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.bgEvaAnimViewV3 = bgEvaAnimViewV3;
    this.circleIndicator = circleIndicator;
    this.clUserHead = clUserHead;
    this.fansTitle = fansTitle;
    this.friendStateTop = friendStateTop;
    this.friendStateWhite = friendStateWhite;
    this.goodid = goodid;
    this.guizhuicon = guizhuicon;
    this.idpanel = idpanel;
    this.imgAvatar = imgAvatar;
    this.imgFocus = imgFocus;
    this.imgHeadFrame = imgHeadFrame;
    this.imgSayHello = imgSayHello;
    this.imgVoiceAnim = imgVoiceAnim;
    this.imgVoicePlaying = imgVoicePlaying;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivDispatchLevelActivity = ivDispatchLevelActivity;
    this.ivEnterRoom = ivEnterRoom;
    this.ivIdTag = ivIdTag;
    this.ivIsFirend = ivIsFirend;
    this.ivMore = ivMore;
    this.ivNewUser = ivNewUser;
    this.ivOnline = ivOnline;
    this.ivPopularityVoteStatus = ivPopularityVoteStatus;
    this.ivSpuerMaster = ivSpuerMaster;
    this.ivUserSex = ivUserSex;
    this.labelRecyclerViewFloat = labelRecyclerViewFloat;
    this.llBackWhite = llBackWhite;
    this.llEditUserInfo = llEditUserInfo;
    this.llFocus = llFocus;
    this.llMoreWhite = llMoreWhite;
    this.llSayHello = llSayHello;
    this.llSayHelloContainer = llSayHelloContainer;
    this.llSimpleDesc = llSimpleDesc;
    this.llUserId = llUserId;
    this.llVoice = llVoice;
    this.namepanel = namepanel;
    this.rclPopularityVote = rclPopularityVote;
    this.rlAvatar = rlAvatar;
    this.rlLayoutContent = rlLayoutContent;
    this.roomHeader = roomHeader;
    this.roomInfo = roomInfo;
    this.roomInfoBg = roomInfoBg;
    this.rvKill = rvKill;
    this.tabLayout = tabLayout;
    this.toolBarUserTitle = toolBarUserTitle;
    this.toolbar = toolbar;
    this.touxiangpanel = touxiangpanel;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvConstellation = tvConstellation;
    this.tvEnterRoom = tvEnterRoom;
    this.tvFansCount = tvFansCount;
    this.tvFocus = tvFocus;
    this.tvKillCount = tvKillCount;
    this.tvNickName = tvNickName;
    this.tvRoomNice = tvRoomNice;
    this.tvSayHello = tvSayHello;
    this.tvUid = tvUid;
    this.tvVoiceDuration = tvVoiceDuration;
    this.tvVoiceStatus = tvVoiceStatus;
    this.userHeader = userHeader;
    this.userId = userId;
    this.userKill = userKill;
    this.userName = userName;
    this.viewCenter = viewCenter;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has been
   * set.
   */
  @NonNull
  public static ModuleUsercenterUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is returned
   * unattached.
   */
  @NonNull
  public static ModuleUsercenterUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method. Both inflate the same layout, so
   * changing the layout resource affects all of them.
   */
  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterUserPageBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the XML root are not resolved against a container. This
    // suits views that are added somewhere else later.
    return ViewDataBinding.<ModuleUsercenterUserPageBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page, null, false, component);
  }

  /**
   * The view must come from this layout. The lookup matches it by the layout's tag, not by the
   * view type.
   */
  public static ModuleUsercenterUserPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterUserPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is only as sound as the layout id match in bind. A view inflated from another
    // layout cannot produce this type.
    return (ModuleUsercenterUserPageBinding)bind(component, view, R.layout.module_usercenter_user_page);
  }
}
