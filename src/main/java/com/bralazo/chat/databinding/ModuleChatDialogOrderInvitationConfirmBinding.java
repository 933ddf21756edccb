/*
 * Exposes 15 views of the module_chat_dialog_order_invitation_confirm layout as final fields. They
 * are the root, a title, a profile block (avatar, nickname, gender), a details panel with skill
 * label, icon, name, price and count, and a bottom bar with a total and a confirm button. Static
 * inflate and bind factories resolve the layout by its id through ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views handed in by the
 * concrete subclass. Callers set all text, images and click handling themselves.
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

import com.bralazo.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleChatDialogOrderInvitationConfirmBinding extends ViewDataBinding {
  /**
   * Read from slot 14, the last slot the subclass maps.
   */
  @NonNull
  public final TextView btnConfirmOrderNow;

  @NonNull
  public final LinearLayout confirmOrderBottomBar;

  @NonNull
  public final LinearLayout confirmOrderDetailsPanel;

  @NonNull
  public final ConstraintLayout confirmOrderProfile;

  /**
   * The layout's root, taken from slot 0 and not looked up by id in the subclass.
   */
  @NonNull
  public final LinearLayout confirmOrderRoot;

  /**
   * Uses the de.hdodenhof CircleImageView, so the cast in the subclass requires that widget type
   * in the layout.
   */
  @NonNull
  public final CircleImageView ivConfirmOrderAvatar;

  @NonNull
  public final ImageView ivConfirmOrderGender;

  /**
   * Slot 8, between the skill label (slot 7) and the skill name (slot 9). This class loads no
   * image into it.
   */
  @NonNull
  public final ImageView ivConfirmOrderSkillIcon;

  /**
   * Slot 11. tvConfirmOrderPrice is slot 10 and tvConfirmOrderTotal is slot 13. Any total shown is
   * computed by callers, not here.
   */
  @NonNull
  public final TextView tvConfirmOrderCount;

  @NonNull
  public final TextView tvConfirmOrderNickname;

  @NonNull
  public final TextView tvConfirmOrderPrice;

  @NonNull
  public final TextView tvConfirmOrderSkillLabel;

  @NonNull
  public final TextView tvConfirmOrderSkillName;

  @NonNull
  public final TextView tvConfirmOrderTitle;

  @NonNull
  public final TextView tvConfirmOrderTotal;

  /**
   * Parameter order sets the order in which the subclass must pass its casts, and it differs from
   * the slot order. For example, btnConfirmOrderNow comes first but is slot 14.
   */
  public ModuleChatDialogOrderInvitationConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirmOrderNow, LinearLayout confirmOrderBottomBar,
      LinearLayout confirmOrderDetailsPanel, ConstraintLayout confirmOrderProfile,
      LinearLayout confirmOrderRoot, CircleImageView ivConfirmOrderAvatar,
      ImageView ivConfirmOrderGender, ImageView ivConfirmOrderSkillIcon,
      TextView tvConfirmOrderCount, TextView tvConfirmOrderNickname,
      TextView tvConfirmOrderPrice, TextView tvConfirmOrderSkillLabel,
      TextView tvConfirmOrderSkillName, TextView tvConfirmOrderTitle,
      TextView tvConfirmOrderTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmOrderNow = btnConfirmOrderNow;
    this.confirmOrderBottomBar = confirmOrderBottomBar;
    this.confirmOrderDetailsPanel = confirmOrderDetailsPanel;
    this.confirmOrderProfile = confirmOrderProfile;
    this.confirmOrderRoot = confirmOrderRoot;
    this.ivConfirmOrderAvatar = ivConfirmOrderAvatar;
    this.ivConfirmOrderGender = ivConfirmOrderGender;
    this.ivConfirmOrderSkillIcon = ivConfirmOrderSkillIcon;
    this.tvConfirmOrderCount = tvConfirmOrderCount;
    this.tvConfirmOrderNickname = tvConfirmOrderNickname;
    this.tvConfirmOrderPrice = tvConfirmOrderPrice;
    this.tvConfirmOrderSkillLabel = tvConfirmOrderSkillLabel;
    this.tvConfirmOrderSkillName = tvConfirmOrderSkillName;
    this.tvConfirmOrderTitle = tvConfirmOrderTitle;
    this.tvConfirmOrderTotal = tvConfirmOrderTotal;
  }

  @NonNull
  public static ModuleChatDialogOrderInvitationConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatDialogOrderInvitationConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatDialogOrderInvitationConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates module_chat_dialog_order_invitation_confirm and binds it in one step. With
    // attachToRoot true the tree is also added to root.
    return ViewDataBinding.<ModuleChatDialogOrderInvitationConfirmBinding>inflateInternal(inflater, R.layout.module_chat_dialog_order_invitation_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatDialogOrderInvitationConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root stays detached.
    return ViewDataBinding.<ModuleChatDialogOrderInvitationConfirmBinding>inflateInternal(inflater, R.layout.module_chat_dialog_order_invitation_confirm, null, false, component);
  }

  public static ModuleChatDialogOrderInvitationConfirmBinding bind(@NonNull View view) {
    // Uses the default component and the cast below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatDialogOrderInvitationConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view is the root of this same layout.
    return (ModuleChatDialogOrderInvitationConfirmBinding)bind(component, view, R.layout.module_chat_dialog_order_invitation_confirm);
  }
}
