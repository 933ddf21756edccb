/*
 * Declares ten view fields for the layout module_chat_item_user_card, along with static factories
 * to inflate or bind it. The fields are a ConstraintLayout, a RadiusImageView, four ImageViews, a
 * LinearLayout and three TextViews. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones that give ViewDataBinding
 * this layout's id. The subclass passes the views to the constructor in a fixed order, and they
 * never change afterwards.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import com.bralazo.chat.R;

public abstract class ModuleChatItemUserCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoom;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgLabel;

  @NonNull
  public final ImageView imgRoom;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final LinearLayout llSkill;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSignature;

  /**
   * Parameter order is the contract with the subclass: the ten views come in the same order as
   * slots 1 to 10 of its bindings array. Four ImageView parameters sit side by side, so a swap
   * would compile but point fields at the wrong views.
   */
  public ModuleChatItemUserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoom, RadiusImageView imgAvatar, ImageView imgGender, ImageView imgLabel,
      ImageView imgRoom, ImageView ivOnline, LinearLayout llSkill, TextView tvNickName,
      TextView tvRoomName, TextView tvSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoom = clRoom;
    this.imgAvatar = imgAvatar;
    this.imgGender = imgGender;
    this.imgLabel = imgLabel;
    this.imgRoom = imgRoom;
    this.ivOnline = ivOnline;
    this.llSkill = llSkill;
    this.tvNickName = tvNickName;
    this.tvRoomName = tvRoomName;
    this.tvSignature = tvSignature;
  }

  @NonNull
  public static ModuleChatItemUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemUserCardBinding>inflateInternal(inflater, R.layout.module_chat_item_user_card, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is unattached.
    return ViewDataBinding.<ModuleChatItemUserCardBinding>inflateInternal(inflater, R.layout.module_chat_item_user_card, null, false, component);
  }

  public static ModuleChatItemUserCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemUserCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from this layout yields the right binding, since the layout id passed
    // here decides what is built.
    return (ModuleChatItemUserCardBinding)bind(component, view, R.layout.module_chat_item_user_card);
  }
}
