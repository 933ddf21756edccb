/*
 * Gives typed access to the 13 child views of the list_item_friend_recommend layout, among them an
 * avatar, name and sign texts, tag texts, a photo RecyclerView and an SVGA ripple view. All
 * inflate paths use ViewDataBinding.inflateInternal with that layout id, and the bind overloads
 * wrap an existing root of it. ListItemFriendRecommendBindingImpl builds the instance and passes
 * the views to the constructor by position.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemFriendRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivChatRoom;

  /**
   * A CircleImageView from the hdodenhof library, bound from the view with id ivUserAvtar.
   */
  @NonNull
  public final CircleImageView ivUserAvtar;

  @NonNull
  public final AppCompatImageView ivUserOnlineState;

  /**
   * Despite the iv prefix, this is an AppCompatTextView, as is ivUserSkills2.
   */
  @NonNull
  public final AppCompatTextView ivUserSkills1;

  @NonNull
  public final AppCompatTextView ivUserSkills2;

  @NonNull
  public final LinearLayoutCompat llTags;

  /**
   * A FrameLayout, not a linear layout, bound from id llUserSimpleInfo.
   */
  @NonNull
  public final FrameLayout llUserSimpleInfo;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final SVGAImageView sivRipple;

  /**
   * An androidx.legacy Space view from id spaceView.
   */
  @NonNull
  public final Space spaceView;

  /**
   * Holds the view with id tvGotoVoiceChat. The constructor receives it as tvGotoVoiceChat and
   * stores it under this name.
   */
  @NonNull
  public final AppCompatTextView voiceChatText;

  /**
   * Holds the view with id tvUserName.
   */
  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * Holds the view with id tvUserSign.
   */
  @NonNull
  public final AppCompatTextView userSignText;

  /**
   * Takes 13 views in a fixed order that the subclass follows by position. Five of them are
   * AppCompatTextViews, so reordering those would compile but bind the wrong text.
   */
  public ListItemFriendRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivChatRoom, CircleImageView ivUserAvtar,
      AppCompatImageView ivUserOnlineState, AppCompatTextView ivUserSkills1,
      AppCompatTextView ivUserSkills2, LinearLayoutCompat llTags, FrameLayout llUserSimpleInfo,
      RecyclerView rvPhotos, SVGAImageView sivRipple, Space spaceView,
      AppCompatTextView tvGotoVoiceChat, AppCompatTextView tvUserName,
      AppCompatTextView tvUserSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChatRoom = ivChatRoom;
    this.ivUserAvtar = ivUserAvtar;
    this.ivUserOnlineState = ivUserOnlineState;
    this.ivUserSkills1 = ivUserSkills1;
    this.ivUserSkills2 = ivUserSkills2;
    this.llTags = llTags;
    this.llUserSimpleInfo = llUserSimpleInfo;
    this.rvPhotos = rvPhotos;
    this.sivRipple = sivRipple;
    this.spaceView = spaceView;
    this.voiceChatText = tvGotoVoiceChat;
    this.userNameText = tvUserName;
    this.userSignText = tvUserSign;
  }

  @NonNull
  public static ListItemFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here, inflating list_item_friend_recommend and casting the binding
    // made for it.
    return ViewDataBinding.<ListItemFriendRecommendBinding>inflateInternal(inflater, R.layout.list_item_friend_recommend, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ListItemFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFriendRecommendBinding>inflateInternal(inflater, R.layout.list_item_friend_recommend, null, false, component);
  }

  public static ListItemFriendRecommendBinding bind(@NonNull View view) {
    // Uses the default component; view is expected to be a root inflated from
    // list_item_friend_recommend.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFriendRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses list_item_friend_recommend as the expected layout for the base bind and casts the
    // result.
    return (ListItemFriendRecommendBinding)bind(component, view, R.layout.list_item_friend_recommend);
  }
}
