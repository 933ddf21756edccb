/*
 * Gives typed access to the views of the received recharge-invitation chat row. The inflate
 * overloads build the module_chat_item_receive_recharge_invitation layout, and bind wraps a view
 * that already holds it. Both paths reach ViewDataBinding's lookup for that layout id. The
 * overloads without a component argument supply DataBindingUtil's default component. The seven
 * view fields are final and set once in the constructor.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.bralazo.chat.R;

public abstract class ModuleChatItemReceiveRechargeInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds imgAvatar, a RadiusImageView from the shared common view library rather than a platform
   * view.
   */
  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final AppCompatImageView diamondImage;

  /**
   * Holds the view with id llRecharge; the other fields likewise take the names of their layout
   * ids in the constructor.
   */
  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final TextView invitationTitleText;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Parameters follow the alphabetical order of layout ids, and the subclass supplies the cast
   * views in exactly this order. A view added to the layout needs a parameter, a field and a
   * matching cast.
   */
  public ModuleChatItemReceiveRechargeInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContentLayout, RadiusImageView imgAvatar,
      AppCompatImageView imgChatDiamond, LinearLayout llRecharge, TextView tvInvitationTitle,
      TextView tvRoomName, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = clContentLayout;
    this.avatarImage = imgAvatar;
    this.diamondImage = imgChatDiamond;
    this.rechargeLayout = llRecharge;
    this.invitationTitleText = tvInvitationTitle;
    this.roomNameText = tvRoomName;
    this.timeText = tvTime;
  }

  @NonNull
  public static ModuleChatItemReceiveRechargeInvitationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes give no layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatItemReceiveRechargeInvitationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false lets the inflater build layout params from the parent while
    // the caller attaches the row later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemReceiveRechargeInvitationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id tells inflateInternal which binding to create.
    return ViewDataBinding.<ModuleChatItemReceiveRechargeInvitationBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_recharge_invitation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemReceiveRechargeInvitationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemReceiveRechargeInvitationBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_recharge_invitation, null, false, component);
  }

  public static ModuleChatItemReceiveRechargeInvitationBinding bind(@NonNull View view) {
    // The view must come from this layout, because the lookup is keyed on its id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemReceiveRechargeInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleChatItemReceiveRechargeInvitationBinding)bind(component, view, R.layout.module_chat_item_receive_recharge_invitation);
  }
}
