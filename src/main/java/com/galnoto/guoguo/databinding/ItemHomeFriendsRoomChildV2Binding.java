/*
 * Abstract binding type for the item_home_friends_room_child_v2 layout, exposing twelve id-mapped
 * child views as public final fields. These include a Banner, a FlexboxLayout, a
 * FlowPageAudienceView, an SVGAImageView, a nested ConstraintLayout, and several ImageViews and
 * TextViews. The root view is not one of the fields, because the subclass keeps it privately.
 * Every inflate overload delegates to inflateInternal with
 * R.layout.item_home_friends_room_child_v2, and those without a component use DataBindingUtil's
 * default component. The bind overloads wrap an already inflated view.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.FlowPageAudienceView;

import com.galnoto.guoguo.R;
import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public abstract class ItemHomeFriendsRoomChildV2Binding extends ViewDataBinding {
  /**
   * Banner comes from the com.youth.banner package and FlexboxLayout from Google's flexbox
   * library. Both are mapped like ordinary views and get no further setup here.
   */
  @NonNull
  public final Banner banner;

  /**
   * clContent is a ConstraintLayout inside the layout, filled from slot 2, and is separate from
   * the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FlexboxLayout flowRoomTag;

  @NonNull
  public final ImageView imgLiving;

  @NonNull
  public final ImageView ivOnlineRoomMember;

  @NonNull
  public final ImageView ivUserAvtar;

  @NonNull
  public final ImageView ivUserGender;

  /**
   * rlvRoomMember is typed as FlowPageAudienceView from the cn.calravio.common.view package. It is
   * only stored here and is not configured.
   */
  @NonNull
  public final FlowPageAudienceView rlvRoomMember;

  @NonNull
  public final SVGAImageView sivRipple;

  @NonNull
  public final TextView tvOnlineRoomMember;

  @NonNull
  public final TextView tvRooName;

  @NonNull
  public final TextView tvRoomMember;

  /**
   * The subclass passes slots 1 to 12 of its bindings array in this exact parameter order, so a
   * reordered parameter list would silently swap views of the same type.
   */
  protected ItemHomeFriendsRoomChildV2Binding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, ConstraintLayout clContent, FlexboxLayout flowRoomTag, ImageView imgLiving, ImageView ivOnlineRoomMember, ImageView ivUserAvtar, ImageView ivUserGender, FlowPageAudienceView rlvRoomMember, SVGAImageView sivRipple, TextView tvOnlineRoomMember, TextView tvRooName, TextView tvRoomMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clContent = clContent;
    this.flowRoomTag = flowRoomTag;
    this.imgLiving = imgLiving;
    this.ivOnlineRoomMember = ivOnlineRoomMember;
    this.ivUserAvtar = ivUserAvtar;
    this.ivUserGender = ivUserGender;
    this.rlvRoomMember = rlvRoomMember;
    this.sivRipple = sivRipple;
    this.tvOnlineRoomMember = tvOnlineRoomMember;
    this.tvRooName = tvRooName;
    this.tvRoomMember = tvRoomMember;
  }

  /**
   * Inflates under the given parent. attachToRoot decides whether the root joins it immediately.
   */
  @NonNull
  public static ItemHomeFriendsRoomChildV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFriendsRoomChildV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFriendsRoomChildV2Binding>inflateInternal(inflater, R.layout.item_home_friends_room_child_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFriendsRoomChildV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFriendsRoomChildV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the caller must add the root to a container.
    return ViewDataBinding.<ItemHomeFriendsRoomChildV2Binding>inflateInternal(inflater, R.layout.item_home_friends_room_child_v2, null, false, component);
  }

  public static ItemHomeFriendsRoomChildV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFriendsRoomChildV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_home_friends_room_child_v2, because the
    // base bind call picks the binding class by that layout id.
    return (ItemHomeFriendsRoomChildV2Binding)bind(component, view, R.layout.item_home_friends_room_child_v2);
  }
}
