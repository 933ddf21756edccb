/*
 * Holds 22 views from the module_chat_dialog_order_invitation layout as final fields. They are the
 * root, a title, a profile block (avatar, nickname, gender), a skills panel with a RecyclerView
 * and two mask images, a counter built from sub and add controls around tvGameUpNumber, and a
 * bottom bar with total labels and a send button. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. Overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). This class sets no values or
 * listeners on the views, so callers must do that after they get the binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleChatDialogOrderInvitationBinding extends ViewDataBinding {
  /**
   * Read from slot 21, the last slot of the mapped array in the subclass.
   */
  @NonNull
  public final TextView btnSendOrderInvitation;

  @NonNull
  public final AppCompatImageView ivLastMask;

  /**
   * Uses the CircleImageView widget from the de.hdodenhof library rather than a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivOrderInvitationAvatar;

  @NonNull
  public final ImageView ivOrderInvitationGender;

  /**
   * Filled from slot 9, with ivLastMask from slot 10. Both sit between the skill list (slot 8) and
   * the duration label (slot 11) in the mapping order.
   */
  @NonNull
  public final AppCompatImageView ivStartMask;

  @NonNull
  public final AppCompatImageView ivSub;

  /**
   * llSub (slot 13) and llAdd (slot 16) sit on either side of tvGameUpNumber (slot 15) in the
   * mapping order. Changing the number they control is left to the caller.
   */
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final LinearLayout orderInvitationBottomBar;

  @NonNull
  public final LinearLayout orderInvitationCounter;

  @NonNull
  public final ConstraintLayout orderInvitationProfile;

  /**
   * The layout's root view, taken from slot 0, not from an id entry in the subclass's id map.
   */
  @NonNull
  public final LinearLayout orderInvitationRoot;

  @NonNull
  public final LinearLayout orderInvitationSkillsPanel;

  /**
   * This class sets no adapter or layout manager on the list, so the caller must set both before
   * any item can appear.
   */
  @NonNull
  public final RecyclerView rvOrderInvitationSkills;

  /**
   * Filled from slot 15. Its text is set only by callers.
   */
  @NonNull
  public final TextView tvGameUpNumber;

  @NonNull
  public final TextView tvOrderInvitationDiamondUnit;

  @NonNull
  public final TextView tvOrderInvitationDurationLabel;

  @NonNull
  public final TextView tvOrderInvitationNickname;

  @NonNull
  public final TextView tvOrderInvitationSkillLabel;

  @NonNull
  public final TextView tvOrderInvitationTitle;

  /**
   * Filled from slot 19. Any total shown here is computed and written by callers.
   */
  @NonNull
  public final TextView tvOrderInvitationTotal;

  @NonNull
  public final TextView tvOrderInvitationTotalLabel;

  /**
   * Only stores the views it receives; no view is read or changed. The argument order here is the
   * one the subclass must match when it casts the mapped slots.
   */
  public ModuleChatDialogOrderInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSendOrderInvitation, AppCompatImageView ivLastMask,
      CircleImageView ivOrderInvitationAvatar, ImageView ivOrderInvitationGender,
      AppCompatImageView ivStartMask, AppCompatImageView ivSub, LinearLayout llAdd,
      LinearLayout llSub, LinearLayout orderInvitationBottomBar,
      LinearLayout orderInvitationCounter, ConstraintLayout orderInvitationProfile,
      LinearLayout orderInvitationRoot, LinearLayout orderInvitationSkillsPanel,
      RecyclerView rvOrderInvitationSkills, TextView tvGameUpNumber,
      TextView tvOrderInvitationDiamondUnit, TextView tvOrderInvitationDurationLabel,
      TextView tvOrderInvitationNickname, TextView tvOrderInvitationSkillLabel,
      TextView tvOrderInvitationTitle, TextView tvOrderInvitationTotal,
      TextView tvOrderInvitationTotalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendOrderInvitation = btnSendOrderInvitation;
    this.ivLastMask = ivLastMask;
    this.ivOrderInvitationAvatar = ivOrderInvitationAvatar;
    this.ivOrderInvitationGender = ivOrderInvitationGender;
    this.ivStartMask = ivStartMask;
    this.ivSub = ivSub;
    this.llAdd = llAdd;
    this.llSub = llSub;
    this.orderInvitationBottomBar = orderInvitationBottomBar;
    this.orderInvitationCounter = orderInvitationCounter;
    this.orderInvitationProfile = orderInvitationProfile;
    this.orderInvitationRoot = orderInvitationRoot;
    this.orderInvitationSkillsPanel = orderInvitationSkillsPanel;
    this.rvOrderInvitationSkills = rvOrderInvitationSkills;
    this.tvGameUpNumber = tvGameUpNumber;
    this.tvOrderInvitationDiamondUnit = tvOrderInvitationDiamondUnit;
    this.tvOrderInvitationDurationLabel = tvOrderInvitationDurationLabel;
    this.tvOrderInvitationNickname = tvOrderInvitationNickname;
    this.tvOrderInvitationSkillLabel = tvOrderInvitationSkillLabel;
    this.tvOrderInvitationTitle = tvOrderInvitationTitle;
    this.tvOrderInvitationTotal = tvOrderInvitationTotal;
    this.tvOrderInvitationTotalLabel = tvOrderInvitationTotalLabel;
  }

  @NonNull
  public static ModuleChatDialogOrderInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatDialogOrderInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatDialogOrderInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates module_chat_dialog_order_invitation under root when attachToRoot is true. Otherwise
    // root only supplies layout params.
    return ViewDataBinding.<ModuleChatDialogOrderInvitationBinding>inflateInternal(inflater, R.layout.module_chat_dialog_order_invitation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatDialogOrderInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached.
    return ViewDataBinding.<ModuleChatDialogOrderInvitationBinding>inflateInternal(inflater, R.layout.module_chat_dialog_order_invitation, null, false, component);
  }

  public static ModuleChatDialogOrderInvitationBinding bind(@NonNull View view) {
    // Uses the default component and the cast in the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatDialogOrderInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of this same layout.
    return (ModuleChatDialogOrderInvitationBinding)bind(component, view, R.layout.module_chat_dialog_order_invitation);
  }
}
