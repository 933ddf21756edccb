/*
 * Abstract binding type for the item_home_friends_room_child layout, exposing eleven views as
 * public final fields: four ImageViews, four TextViews, two SVGAImageViews from the svgaplayer
 * library, and the ConstraintLayout root as rootLayout. The concrete subclass fills every field
 * through the protected constructor, in the parameter order given there. Every inflate overload
 * ends in inflateInternal with R.layout.item_home_friends_room_child, and the overloads without a
 * component use DataBindingUtil's default component. The bind overloads wrap a view that was
 * already inflated from that layout.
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

import com.galnoto.guoguo.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ItemHomeFriendsRoomChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLayer;

  @NonNull
  public final ImageView ivUserAvtar;

  @NonNull
  public final TextView nameText;

  /**
   * rootLayout is the layout's root view itself, not a child. The subclass fills it from slot 0 of
   * its bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The two SVGAImageView fields are views from the svgaplayer library, mapped like the other id
   * views.
   */
  @NonNull
  public final SVGAImageView sivRipple;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView timeText;

  /**
   * The subclass passes its views in exactly this parameter order. For example, rootLayout comes
   * from bindings[0] while its neighbours come from slots 7 and 8, so reordering parameters would
   * mis-assign views.
   */
  protected ItemHomeFriendsRoomChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, ImageView iconImage, TextView idText, ImageView img, ImageView imgLayer, ImageView ivUserAvtar, TextView nameText, ConstraintLayout rootLayout, SVGAImageView sivRipple, SVGAImageView svgaImage, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.iconImage = iconImage;
    this.idText = idText;
    this.img = img;
    this.imgLayer = imgLayer;
    this.ivUserAvtar = ivUserAvtar;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.sivRipple = sivRipple;
    this.svgaImage = svgaImage;
    this.timeText = timeText;
  }

  /**
   * Inflates under the given parent. attachToRoot decides whether the root is added to it
   * immediately.
   */
  @NonNull
  public static ItemHomeFriendsRoomChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFriendsRoomChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFriendsRoomChildBinding>inflateInternal(inflater, R.layout.item_home_friends_room_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFriendsRoomChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFriendsRoomChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller has to add the returned root view to a
    // container.
    return ViewDataBinding.<ItemHomeFriendsRoomChildBinding>inflateInternal(inflater, R.layout.item_home_friends_room_child, null, false, component);
  }

  public static ItemHomeFriendsRoomChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFriendsRoomChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_home_friends_room_child, because the
    // base bind call selects the binding class by that layout id.
    return (ItemHomeFriendsRoomChildBinding)bind(component, view, R.layout.item_home_friends_room_child);
  }
}
