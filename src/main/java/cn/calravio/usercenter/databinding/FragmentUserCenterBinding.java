/*
 * Declares typed, final references to every id-bearing view in the user center fragment layout,
 * plus static entry points that inflate that layout or attach to an existing tree. Each inflate
 * overload fills in the default binding component when none is given and passes
 * R.layout.fragment_user_center to ViewDataBinding.inflateInternal. The bind overloads look up or
 * build the binding for a view that is already inflated. Subclasses supply the view instances
 * through the long constructor, which assigns each field once. No binding variables are declared
 * here, so callers use the binding only to reach views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.common.view.tablayout.SlidingTabLayout;
import cn.calravio.usercenter.R;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because the concrete type that maps the view tree is chosen when inflating or binding.
 * Callers hold this type and read its fields.
 */
public abstract class FragmentUserCenterBinding extends ViewDataBinding {
  /**
   * Every field below is final and assigned exactly once in the constructor, so a binding's view
   * references never change after construction.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ConstraintLayout clUserHead;

  @NonNull
  public final TextView fansTitle;

  @NonNull
  public final ImageView goodid;

  @NonNull
  public final LinearLayout idpanel;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgAvatarBorder;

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
  public final FrameLayout ivCopyUid;

  @NonNull
  public final ImageView ivEnterRoom;

  @NonNull
  public final ImageView ivIdTag;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivNewUser2;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final RecyclerView labelRecyclerView;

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
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout namepanel;

  @NonNull
  public final FrameLayout rlAvatar;

  @NonNull
  public final RadiusLinearLayout rlLayoutContent;

  @NonNull
  public final CircleImageView roomHeader;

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
  public final AppCompatImageView userHeader;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayoutCompat userKill;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the field names in sorted order. A subclass must pass each view in exactly
   * this order, since neighbouring parameters of the same type would be accepted swapped without
   * any error.
   */
  public FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner banner, CircleIndicator circleIndicator,
      ConstraintLayout clUserHead, TextView fansTitle, ImageView goodid, LinearLayout idpanel,
      CircleImageView imgAvatar, AppCompatImageView imgAvatarBorder, AppCompatImageView imgFocus,
      AppCompatImageView imgHeadFrame, AppCompatImageView imgSayHello,
      AppCompatImageView imgVoiceAnim, AppCompatImageView imgVoicePlaying, ImageView ivBack,
      FrameLayout ivCopy, FrameLayout ivCopyUid, ImageView ivEnterRoom, ImageView ivIdTag,
      AppCompatImageView ivMore, ImageView ivNewUser, ImageView ivNewUser2, ImageView ivOnline,
      ImageView ivUserSex, RecyclerView labelRecyclerView, RecyclerView labelRecyclerViewFloat,
      LinearLayout llBackWhite, LinearLayout llEditUserInfo, LinearLayout llFocus,
      LinearLayout llMoreWhite, RadiusLinearLayout llSayHello, LinearLayout llSayHelloContainer,
      LinearLayout llSimpleDesc, LinearLayout llVoice, LinearLayout namepanel,
      FrameLayout rlAvatar, RadiusLinearLayout rlLayoutContent, CircleImageView roomHeader,
      ConstraintLayout roomInfo, View roomInfoBg, RecyclerView rvKill, SlidingTabLayout tabLayout,
      ConstraintLayout toolBarUserTitle, Toolbar toolbar, ConstraintLayout touxiangpanel,
      TextView tvAge, TextView tvCity, TextView tvConstellation, TextView tvEnterRoom,
      TextView tvFansCount, TextView tvFocus, TextView tvKillCount, TextView tvNickName,
      TextView tvRoomNice, TextView tvSayHello, TextView tvUid, TextView tvVoiceDuration,
      TextView tvVoiceStatus, AppCompatImageView userHeader, TextView userId,
      LinearLayoutCompat userKill, TextView userName, ViewPager viewPager) {
    // _localFieldCount sizes the parent's table of observed fields. The concrete subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.circleIndicator = circleIndicator;
    this.clUserHead = clUserHead;
    this.fansTitle = fansTitle;
    this.goodid = goodid;
    this.idpanel = idpanel;
    this.imgAvatar = imgAvatar;
    this.imgAvatarBorder = imgAvatarBorder;
    this.imgFocus = imgFocus;
    this.imgHeadFrame = imgHeadFrame;
    this.imgSayHello = imgSayHello;
    this.imgVoiceAnim = imgVoiceAnim;
    this.imgVoicePlaying = imgVoicePlaying;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivCopyUid = ivCopyUid;
    this.ivEnterRoom = ivEnterRoom;
    this.ivIdTag = ivIdTag;
    this.ivMore = ivMore;
    this.ivNewUser = ivNewUser;
    this.ivNewUser2 = ivNewUser2;
    this.ivOnline = ivOnline;
    this.ivUserSex = ivUserSex;
    this.labelRecyclerView = labelRecyclerView;
    this.labelRecyclerViewFloat = labelRecyclerViewFloat;
    this.llBackWhite = llBackWhite;
    this.llEditUserInfo = llEditUserInfo;
    this.llFocus = llFocus;
    this.llMoreWhite = llMoreWhite;
    this.llSayHello = llSayHello;
    this.llSayHelloContainer = llSayHelloContainer;
    this.llSimpleDesc = llSimpleDesc;
    this.llVoice = llVoice;
    this.namepanel = namepanel;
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
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: uses the default component and inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root is
    // used only for layout parameters, if it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_center and returns its binding. The component is passed through as an
    // Object.
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, null, false, component);
  }

  public static FragmentUserCenterBinding bind(@NonNull View view) {
    // Uses the default component. view must be the root of an inflated fragment_user_center
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under this layout id and casts the result to this
    // type. The cast assumes the view came from fragment_user_center.
    return (FragmentUserCenterBinding)bind(component, view, R.layout.fragment_user_center);
  }
}
