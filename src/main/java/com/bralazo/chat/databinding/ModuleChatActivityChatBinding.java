/*
 * Exposes the chat screen layout as thirty-five typed view fields and provides the entry points
 * that create such a binding. Inflating or binding goes through the base class with this layout's
 * id. The concrete subclass resolves the views and passes them to the constructor, which stores
 * each one in a final field. Callers then reach views such as recyclerView, chatInputLayout and
 * mp4AnimView directly through these fields, without looking them up.
 */
package com.bralazo.chat.databinding;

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

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.bralazo.chat.R;
import com.bralazo.chat.input.InputLayout;
import com.bralazo.chat.input.MessageRecyclerView;
import com.bralazo.chat.view.viewholder.UserCardHolder;
import com.tencent.qgame.animplayer.AnimView;
import com.youth.banner.Banner;

public abstract class ModuleChatActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerSkills;

  /**
   * Declared as InputLayout, so the view with this id must be that class or a subclass; otherwise
   * the cast in the subclass constructor throws ClassCastException.
   */
  @NonNull
  public final InputLayout chatInputLayout;

  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ImageView imgAttention;

  @NonNull
  public final ImageView imgAttentionLog;

  /**
   * Unlike the image fields around it, this one is a RadiusImageView, so the layout must declare
   * that type for this id.
   */
  @NonNull
  public final RadiusImageView ivCollapsedRoom;

  @NonNull
  public final ImageView ivCollapsedRoomLiveAnimation;

  @NonNull
  public final ImageView ivIsFriend;

  @NonNull
  public final ImageView ivOrderInvitation;

  @NonNull
  public final ImageView ivRechargeInvitation;

  @NonNull
  public final ImageView ivRoomEntryInvitation;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBannerSkills;

  @NonNull
  public final LinearLayout llCollapsedRoom;

  @NonNull
  public final LinearLayout llInvitationLayout;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llRechargeInvitation;

  @NonNull
  public final LinearLayout llRightActions;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llUserCardHolder;

  @NonNull
  public final AnimView mp4AnimView;

  /**
   * Typed as MessageRecyclerView rather than a plain RecyclerView, so changing the view's class in
   * the layout means changing this type too.
   */
  @NonNull
  public final MessageRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Held as a plain View, so any view class under this id casts without error.
   */
  @NonNull
  public final View skillHeaderSpacer;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final LinearLayout titleLeftArea;

  @NonNull
  public final LinearLayout titleRightArea;

  @NonNull
  public final ConstraintLayout toolBarUserTitle;

  @NonNull
  public final TextView tvBlockInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSuffix;

  @NonNull
  public final UserCardHolder userCard;

  /**
   * Thirty-five views are passed in field-name order. Many share a type, so a swapped argument
   * compiles silently and binds the wrong view. Keep this order and the subclass call in step.
   */
  public ModuleChatActivityChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Banner bannerSkills,
      InputLayout chatInputLayout, RelativeLayout flContent, FrameLayout headerContainer,
      ImageView imgAttention,
      ImageView imgAttentionLog, RadiusImageView ivCollapsedRoom,
      ImageView ivCollapsedRoomLiveAnimation, ImageView ivIsFriend, ImageView ivOrderInvitation,
      ImageView ivRechargeInvitation, ImageView ivRoomEntryInvitation, LinearLayout llBack,
      LinearLayout llBannerSkills, LinearLayout llCollapsedRoom, LinearLayout llInvitationLayout,
      LinearLayout llLeft, LinearLayout llMore, LinearLayout llRechargeInvitation,
      LinearLayout llRightActions, LinearLayout llTitle,
      LinearLayout llUserCardHolder, AnimView mp4AnimView, MessageRecyclerView recyclerView,
      RelativeLayout rlTitleBar, View skillHeaderSpacer, ImageView titleIcon,
      LinearLayout titleLeftArea, LinearLayout titleRightArea, ConstraintLayout toolBarUserTitle,
      TextView tvBlockInfo, TextView tvTitle, TextView tvTitleSuffix, UserCardHolder userCard) {
    // The base class receives only the component, the root and the local field count; the views
    // play no part in it and are stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are assigned without checks, so each @NonNull holds only if the caller passes
    // every view.
    this.appBarLayout = appBarLayout;
    this.bannerSkills = bannerSkills;
    this.chatInputLayout = chatInputLayout;
    this.flContent = flContent;
    this.headerContainer = headerContainer;
    this.imgAttention = imgAttention;
    this.imgAttentionLog = imgAttentionLog;
    this.ivCollapsedRoom = ivCollapsedRoom;
    this.ivCollapsedRoomLiveAnimation = ivCollapsedRoomLiveAnimation;
    this.ivIsFriend = ivIsFriend;
    this.ivOrderInvitation = ivOrderInvitation;
    this.ivRechargeInvitation = ivRechargeInvitation;
    this.ivRoomEntryInvitation = ivRoomEntryInvitation;
    this.llBack = llBack;
    this.llBannerSkills = llBannerSkills;
    this.llCollapsedRoom = llCollapsedRoom;
    this.llInvitationLayout = llInvitationLayout;
    this.llLeft = llLeft;
    this.llMore = llMore;
    this.llRechargeInvitation = llRechargeInvitation;
    this.llRightActions = llRightActions;
    this.llTitle = llTitle;
    this.llUserCardHolder = llUserCardHolder;
    this.mp4AnimView = mp4AnimView;
    this.recyclerView = recyclerView;
    this.rlTitleBar = rlTitleBar;
    this.skillHeaderSpacer = skillHeaderSpacer;
    this.titleIcon = titleIcon;
    this.titleLeftArea = titleLeftArea;
    this.titleRightArea = titleRightArea;
    this.toolBarUserTitle = toolBarUserTitle;
    this.tvBlockInfo = tvBlockInfo;
    this.tvTitle = tvTitle;
    this.tvTitleSuffix = tvTitleSuffix;
    this.userCard = userCard;
  }

  @NonNull
  public static ModuleChatActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the two-argument overload, so the binding's root is
    // returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the deprecated four-argument overload with the default component, passing root
    // and attachToRoot on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the overload below, and each passes this layout's id.
    return ViewDataBinding.<ModuleChatActivityChatBinding>inflateInternal(inflater, R.layout.module_chat_activity_chat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater ignores the layout root's layout_ attributes, so the caller
    // supplies layout params when adding the view.
    return ViewDataBinding.<ModuleChatActivityChatBinding>inflateInternal(inflater, R.layout.module_chat_activity_chat, null, false, component);
  }

  public static ModuleChatActivityChatBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatActivityChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build, and the result is cast to this
    // type.
    return (ModuleChatActivityChatBinding)bind(component, view, R.layout.module_chat_activity_chat);
  }
}
