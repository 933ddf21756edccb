/*
 * Declares the typed view holder for the item_home_game_v2 layout. Twenty-one final fields
 * reference its views and are filled once through the constructor, and static helpers either
 * inflate that layout or wrap an already inflated view. Every public factory funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_home_game_v2, and
 * fills in DataBindingUtil's default component when the caller passes none.
 * ItemHomeGameV2BindingImpl supplies the views in constructor order from its slot array.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.galnoto.guoguo.R;

public abstract class ItemHomeGameV2Binding extends ViewDataBinding {
  /**
   * Root of the layout; it is filled from the avatarFl constructor argument, not from a parameter
   * of the same name.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout flVoice;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgGameLevel;

  @NonNull
  public final AppCompatImageView imgGender;

  @NonNull
  public final AppCompatImageView imgOnLine;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgVoiceAnim;

  @NonNull
  public final ImageView ivKuang;

  @NonNull
  public final ImageView ivSpuerMaster;

  @NonNull
  public final ImageView ivUserTag;

  @NonNull
  public final ConstraintLayout llGameLabel;

  @NonNull
  public final TextView tvGaneDuan;

  @NonNull
  public final TextView tvGameLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeopleNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final AppCompatImageView viewCuttingLine;

  /**
   * Parameter order is not field order: the first view argument, avatarFl, becomes clContent, and
   * tvGameLevel comes before tvGaneDuan. A caller must match this list exactly or views land in
   * the wrong fields. _localFieldCount is passed straight to ViewDataBinding.
   */
  public ItemHomeGameV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout avatarFl, LinearLayout flVoice, RadiusImageView imgAvatar,
      AppCompatImageView imgGameLevel, AppCompatImageView imgGender, AppCompatImageView imgOnLine,
      AppCompatImageView imgPlay, AppCompatImageView imgVoiceAnim, ImageView ivKuang,
      ImageView ivSpuerMaster, ImageView ivUserTag, ConstraintLayout llGameLabel,
      TextView tvGameLevel, TextView tvGaneDuan, TextView tvName, TextView tvPeopleNumber,
      TextView tvPrice, TextView tvSignature, TextView tvUnit, TextView tvVoiceDuration,
      AppCompatImageView viewCuttingLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = avatarFl;
    this.flVoice = flVoice;
    this.imgAvatar = imgAvatar;
    this.imgGameLevel = imgGameLevel;
    this.imgGender = imgGender;
    this.imgOnLine = imgOnLine;
    this.imgPlay = imgPlay;
    this.imgVoiceAnim = imgVoiceAnim;
    this.ivKuang = ivKuang;
    this.ivSpuerMaster = ivSpuerMaster;
    this.ivUserTag = ivUserTag;
    this.llGameLabel = llGameLabel;
    this.tvGaneDuan = tvGaneDuan;
    this.tvGameLevel = tvGameLevel;
    this.tvName = tvName;
    this.tvPeopleNumber = tvPeopleNumber;
    this.tvPrice = tvPrice;
    this.tvSignature = tvSignature;
    this.tvUnit = tvUnit;
    this.tvVoiceDuration = tvVoiceDuration;
    this.viewCuttingLine = viewCuttingLine;
  }

  @NonNull
  public static ItemHomeGameV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default-component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeGameV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attachToParent false, the parent only supplies layout parameters; true
    // adds the inflated root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGameV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and binding happen together here, so the returned object already holds all views
    // of item_home_game_v2.
    return ViewDataBinding.<ItemHomeGameV2Binding>inflateInternal(inflater, R.layout.item_home_game_v2, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeGameV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return ViewDataBinding.<ItemHomeGameV2Binding>inflateInternal(inflater, R.layout.item_home_game_v2, null, false, component);
  }

  public static ItemHomeGameV2Binding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating one, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeGameV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the view passed in should be the root of item_home_game_v2
    // so that the returned binding is of this type.
    return (ItemHomeGameV2Binding)bind(component, view, R.layout.item_home_game_v2);
  }
}
