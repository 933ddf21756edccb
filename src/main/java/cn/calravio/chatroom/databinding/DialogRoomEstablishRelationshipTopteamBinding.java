/*
 * Typed holder for the eight views of the dialog_room_establish_relationship_topteam layout: a
 * root ConstraintLayout, a female and male RadiusImageView with name texts, two relation-flag
 * ImageViews, and a CommonMp4PlayView. Callers obtain it by inflating the layout or by binding an
 * existing view. Both routes go through ViewDataBinding with this layout id, and the base returns
 * the concrete subclass, which supplies every view through the constructor.
 */
package cn.calravio.chatroom.databinding;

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

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.gift.view.CommonMp4PlayView;

public abstract class DialogRoomEstablishRelationshipTopteamBinding extends ViewDataBinding {
  /**
   * Final and non-null like every view field here, so every view must be supplied at construction.
   */
  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final ImageView ivFemaleRelationFlag;

  @NonNull
  public final RadiusImageView ivGroup1Female;

  @NonNull
  public final TextView ivGroup1FemaleName;

  @NonNull
  public final RadiusImageView ivGroup1Male;

  @NonNull
  public final TextView ivGroup1MaleName;

  @NonNull
  public final ImageView ivMaleRelationFlag;

  /**
   * Holds the CommonMp4PlayView; the field name is kept as declared because callers refer to it.
   */
  @NonNull
  public final CommonMp4PlayView topTeanAnimaview;

  public DialogRoomEstablishRelationshipTopteamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRootLayout, ImageView ivFemaleRelationFlag,
      RadiusImageView ivGroup1Female, TextView ivGroup1FemaleName, RadiusImageView ivGroup1Male,
      TextView ivGroup1MaleName, ImageView ivMaleRelationFlag, CommonMp4PlayView topTeanAnimaview) {
    // The subclass passes 0 here because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootLayout = clRootLayout;
    this.ivFemaleRelationFlag = ivFemaleRelationFlag;
    this.ivGroup1Female = ivGroup1Female;
    this.ivGroup1FemaleName = ivGroup1FemaleName;
    this.ivGroup1Male = ivGroup1Male;
    this.ivGroup1MaleName = ivGroup1MaleName;
    this.ivMaleRelationFlag = ivMaleRelationFlag;
    this.topTeanAnimaview = topTeanAnimaview;
  }

  @NonNull
  public static DialogRoomEstablishRelationshipTopteamBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent view, so the caller attaches the root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomEstablishRelationshipTopteamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomEstablishRelationshipTopteamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate overloads end here, with the layout id selecting which binding the base builds.
    return ViewDataBinding.<DialogRoomEstablishRelationshipTopteamBinding>inflateInternal(inflater, R.layout.dialog_room_establish_relationship_topteam, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRoomEstablishRelationshipTopteamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomEstablishRelationshipTopteamBinding>inflateInternal(inflater, R.layout.dialog_room_establish_relationship_topteam, null, false, component);
  }

  public static DialogRoomEstablishRelationshipTopteamBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout without using this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomEstablishRelationshipTopteamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from
    // dialog_room_establish_relationship_topteam.
    return (DialogRoomEstablishRelationshipTopteamBinding)bind(component, view, R.layout.dialog_room_establish_relationship_topteam);
  }
}
