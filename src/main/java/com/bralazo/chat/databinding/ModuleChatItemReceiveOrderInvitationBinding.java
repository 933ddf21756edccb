/*
 * Gives typed access to the views of the received order-invitation chat row. The inflate overloads
 * build the module_chat_item_receive_order_invitation layout, and bind wraps a view that already
 * holds it. Both paths end in ViewDataBinding's lookup for that layout id, which returns an
 * instance with the eleven view fields filled. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the forms that take one. The fields are
 * final and set once in the constructor, so callers read views from them rather than searching the
 * tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleChatItemReceiveOrderInvitationBinding extends ViewDataBinding {
  /**
   * Holds the view with id btnOrderCardPlaceOrder. Field names here differ from layout ids, so the
   * constructor parameter names are the way to find each view in the layout.
   */
  @NonNull
  public final TextView placeOrderButton;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView skillIcon;

  @NonNull
  public final LinearLayout messageRow;

  /**
   * Holds tvOrderCardCount; priceText, skillNameText, titleText and totalText below follow the
   * same tvOrderCard prefix in the layout.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView skillNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Parameters follow the alphabetical order of the layout ids, not their order in the layout, and
   * the subclass casts each slot into this order. A new view with an id needs a parameter, a field
   * and a matching cast. _localFieldCount goes straight to ViewDataBinding.
   */
  public ModuleChatItemReceiveOrderInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOrderCardPlaceOrder,
      ConstraintLayout clOrderInvitationCard, CircleImageView ivOrderCardAvatar,
      ImageView ivOrderCardSkillIcon, LinearLayout orderInvitationMessageRow,
      TextView tvOrderCardCount, TextView tvOrderCardPrice, TextView tvOrderCardSkillName,
      TextView tvOrderCardTitle, TextView tvOrderCardTotal, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeOrderButton = btnOrderCardPlaceOrder;
    this.cardLayout = clOrderInvitationCard;
    this.avatarImage = ivOrderCardAvatar;
    this.skillIcon = ivOrderCardSkillIcon;
    this.messageRow = orderInvitationMessageRow;
    this.countText = tvOrderCardCount;
    this.priceText = tvOrderCardPrice;
    this.skillNameText = tvOrderCardSkillName;
    this.titleText = tvOrderCardTitle;
    this.totalText = tvOrderCardTotal;
    this.timeText = tvTime;
  }

  @NonNull
  public static ModuleChatItemReceiveOrderInvitationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params; use
    // the three-argument form when they matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatItemReceiveOrderInvitationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Giving the parent with attachToRoot false lets the inflater size the root from the parent
    // while leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemReceiveOrderInvitationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id tells inflateInternal which binding to create for the inflated tree.
    return ViewDataBinding.<ModuleChatItemReceiveOrderInvitationBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_order_invitation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemReceiveOrderInvitationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemReceiveOrderInvitationBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_order_invitation, null, false, component);
  }

  /**
   * Meant for a view whose tree came from this layout, since the lookup is keyed on that layout
   * id.
   */
  public static ModuleChatItemReceiveOrderInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemReceiveOrderInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleChatItemReceiveOrderInvitationBinding)bind(component, view, R.layout.module_chat_item_receive_order_invitation);
  }
}
