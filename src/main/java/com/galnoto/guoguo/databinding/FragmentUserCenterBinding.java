/*
 * Base binding for fragment_user_center that holds final references to the user-center views and
 * one bindable click-listener delegate. The constructor fills the view fields strictly by argument
 * position. Many parameter names differ from the fields they fill, so a caller must follow the
 * order, not the names. The listener is read through getViewClickListener and written through an
 * abstract setter that subclasses implement. The static inflate and bind overloads route through
 * two library calls, supplying the default binding component when none is given.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.CycleViewPager;
import cn.calravio.common.view.ImageCountView;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.common.view.tablayout.SlidingTabLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.galnoto.guoguo.R;
import com.galnoto.guoguo.fragment.MineFragment;

public abstract class FragmentUserCenterBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CycleViewPager bannerPager;

  @NonNull
  public final ImageCountView imageCountView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Filled from the constructor's backgroundImage argument, the eighth view passed.
   */
  @NonNull
  public final ImageView guizhuicon;

  /**
   * Filled from the vipLayout argument.
   */
  @NonNull
  public final LinearLayout guizu;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final LinearLayout orderLayout;

  /**
   * Filled from the radiusAvatarImage argument.
   */
  @NonNull
  public final RadiusImageView imgAvatar;

  /**
   * Filled from the settingsIcon argument.
   */
  @NonNull
  public final AppCompatImageView imgHeadFrame;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final AppCompatImageView scanIcon;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView verifyIcon;

  @NonNull
  public final LinearLayout walletLayout;

  /**
   * Filled from the copyIcon argument, the twentieth view passed.
   */
  @NonNull
  public final ImageView ivNewUser2;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RecyclerView postsRecyclerView;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout draftLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final LinearLayout taskLayout;

  /**
   * Filled from the signLayout argument.
   */
  @NonNull
  public final LinearLayout qianbao;

  /**
   * Filled from the vipCardLayout argument.
   */
  @NonNull
  public final RadiusLinearLayout rclPopularityVote;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final RadiusLinearLayout balanceCardLayout;

  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Filled from the headerContainer argument.
   */
  @NonNull
  public final ConstraintLayout toolBarUserTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the nicknameText argument.
   */
  @NonNull
  public final TextView tvCity;

  /**
   * Filled from the handleText argument.
   */
  @NonNull
  public final TextView tvCollectNumber;

  /**
   * Receives followCountText, while tvFollowNumber below receives fansCountText, so the follow and
   * fans names are crossed between parameters and fields.
   */
  @NonNull
  public final TextView tvFansNumber;

  @NonNull
  public final TextView tvFollowNumber;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Receives signatureText; tvVisitorNumber and tvVoiceDuration below take locationText and
   * ageText.
   */
  @NonNull
  public final TextView tvVisitorNum;

  @NonNull
  public final TextView tvVisitorNumber;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the actionBarLayout argument.
   */
  @NonNull
  public final LinearLayoutCompat userKill;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final LinearLayout bottomLayout;

  @Bindable
  public MineFragment.ViewClickListenerDelegate mViewClickListener;

  public FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CycleViewPager bannerPager, ImageCountView imageCountView,
      ConstraintLayout contentContainer, LinearLayout profileLayout, FrameLayout avatarFrame,
      ImageView avatarImage, ImageView backgroundImage, LinearLayout vipLayout,
      HorizontalScrollView tabScrollView, LinearLayout orderLayout, RadiusImageView radiusAvatarImage,
      AppCompatImageView settingsIcon, AppCompatImageView messageIcon, AppCompatImageView scanIcon,
      ImageView genderIcon, ImageView levelIcon, ImageView verifyIcon, LinearLayout walletLayout,
      ImageView copyIcon, ImageView shareIcon, ImageView editIcon, FlexboxLayout tagsLayout,
      ImageView arrowIcon, RecyclerView postsRecyclerView, LinearLayout followLayout,
      LinearLayout fansLayout, LinearLayout likeLayout, LinearLayout collectLayout,
      LinearLayout historyLayout, LinearLayout draftLayout, LinearLayout couponLayout,
      LinearLayout giftLayout, LinearLayout taskLayout, LinearLayout signLayout,
      RadiusLinearLayout vipCardLayout, FrameLayout bannerFrame, RadiusLinearLayout balanceCardLayout,
      RecyclerView gridRecyclerView, SlidingTabLayout tabLayout, ConstraintLayout headerContainer,
      Toolbar toolbar, TextView nicknameText, TextView handleText, TextView followCountText,
      TextView fansCountText, TextView likeCountText, TextView balanceText, TextView levelText,
      ImageView badgeImage, TextView signatureText, TextView locationText, TextView ageText,
      TextView titleText, LinearLayoutCompat actionBarLayout, TextView emptyText, View dividerView,
      ViewPager contentPager, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Several neighbouring parameters share a type, such as the long run of TextViews. Swapping
    // two of them still compiles but puts views into the wrong fields.
    this.appBarLayout = appBarLayout;
    this.bannerPager = bannerPager;
    this.imageCountView = imageCountView;
    this.contentContainer = contentContainer;
    this.profileLayout = profileLayout;
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.guizhuicon = backgroundImage;
    this.guizu = vipLayout;
    this.tabScrollView = tabScrollView;
    this.orderLayout = orderLayout;
    this.imgAvatar = radiusAvatarImage;
    this.imgHeadFrame = settingsIcon;
    this.messageIcon = messageIcon;
    this.scanIcon = scanIcon;
    this.genderIcon = genderIcon;
    this.levelIcon = levelIcon;
    this.verifyIcon = verifyIcon;
    this.walletLayout = walletLayout;
    this.ivNewUser2 = copyIcon;
    this.shareIcon = shareIcon;
    this.editIcon = editIcon;
    this.tagsLayout = tagsLayout;
    this.arrowIcon = arrowIcon;
    this.postsRecyclerView = postsRecyclerView;
    this.followLayout = followLayout;
    this.fansLayout = fansLayout;
    this.likeLayout = likeLayout;
    this.collectLayout = collectLayout;
    this.historyLayout = historyLayout;
    this.draftLayout = draftLayout;
    this.couponLayout = couponLayout;
    this.giftLayout = giftLayout;
    this.taskLayout = taskLayout;
    this.qianbao = signLayout;
    this.rclPopularityVote = vipCardLayout;
    this.bannerFrame = bannerFrame;
    this.balanceCardLayout = balanceCardLayout;
    this.gridRecyclerView = gridRecyclerView;
    this.tabLayout = tabLayout;
    this.toolBarUserTitle = headerContainer;
    this.toolbar = toolbar;
    this.tvCity = nicknameText;
    this.tvCollectNumber = handleText;
    this.tvFansNumber = followCountText;
    this.tvFollowNumber = fansCountText;
    this.likeCountText = likeCountText;
    this.balanceText = balanceText;
    this.levelText = levelText;
    this.badgeImage = badgeImage;
    this.tvVisitorNum = signatureText;
    this.tvVisitorNumber = locationText;
    this.tvVoiceDuration = ageText;
    this.titleText = titleText;
    this.userKill = actionBarLayout;
    this.emptyText = emptyText;
    this.dividerView = dividerView;
    this.contentPager = contentPager;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Subclasses decide how the delegate is stored and when the views receive it;
   * getViewClickListener below only returns mViewClickListener.
   */
  public abstract void setViewClickListener(@Nullable MineFragment.ViewClickListenerDelegate viewClickListener);

  @Nullable
  public MineFragment.ViewClickListenerDelegate getViewClickListener() {
    // Null when nothing has been stored since construction.
    return mViewClickListener;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the root only supplies layout parameters; with true, the
    // inflated view is also added to it.
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, null, false, component);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserCenterBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_user_center, with the default component filled in.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (FragmentUserCenterBinding)bind(component, view, R.layout.fragment_user_center);
  }
}
