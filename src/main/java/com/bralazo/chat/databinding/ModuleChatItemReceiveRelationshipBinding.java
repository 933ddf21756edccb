/*
 * Gives typed access to the views of the received relationship-request chat row. The inflate
 * overloads build the module_chat_item_receive_relationship layout, and bind wraps a view that
 * already holds it. Both end in ViewDataBinding's lookup for that layout id. The overloads without
 * a component argument supply DataBindingUtil's default component and delegate to the forms that
 * take one. The ten view fields are final and set once in the constructor.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ModuleChatItemReceiveRelationshipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RadiusImageView avatarImage;

  /**
   * Holds imgChatRelastionshipGift; the spelling matches the layout id, so keep it when searching
   * the layout.
   */
  @NonNull
  public final AppCompatImageView giftImage;

  /**
   * Holds ivAccept; refuseImage below holds ivRefuse. The subclass fills them from slots 8 and 7,
   * in that reversed order.
   */
  @NonNull
  public final ImageView acceptImage;

  @NonNull
  public final ImageView refuseImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Holds vChatRelasionshipLine, typed as a plain View because only its base type is used.
   */
  @NonNull
  public final View lineView;

  /**
   * Parameters follow the alphabetical order of the layout ids, and the subclass passes the cast
   * views in that order. Adding a view with an id means adding a parameter, a field and a cast
   * here.
   */
  public ModuleChatItemReceiveRelationshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContentLayout, RadiusImageView imgAvatar,
      AppCompatImageView imgChatRelastionshipGift, ImageView ivAccept, ImageView ivRefuse,
      TextView tvChatRelasionshipDesc, TextView tvChatRelasionshipStatus,
      TextView tvChatRelasionshipTitle, AppCompatTextView tvTime, View vChatRelasionshipLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = clContentLayout;
    this.avatarImage = imgAvatar;
    this.giftImage = imgChatRelastionshipGift;
    this.acceptImage = ivAccept;
    this.refuseImage = ivRefuse;
    this.descText = tvChatRelasionshipDesc;
    this.statusText = tvChatRelasionshipStatus;
    this.titleText = tvChatRelasionshipTitle;
    this.timeText = tvTime;
    this.lineView = vChatRelasionshipLine;
  }

  @NonNull
  public static ModuleChatItemReceiveRelationshipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatItemReceiveRelationshipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false gives correct layout params while leaving attachment to the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemReceiveRelationshipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects which binding inflateInternal creates.
    return ViewDataBinding.<ModuleChatItemReceiveRelationshipBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_relationship, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemReceiveRelationshipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemReceiveRelationshipBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_relationship, null, false, component);
  }

  public static ModuleChatItemReceiveRelationshipBinding bind(@NonNull View view) {
    // The view must come from this layout, since the lookup is keyed on its id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemReceiveRelationshipBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleChatItemReceiveRelationshipBinding)bind(component, view, R.layout.module_chat_item_receive_relationship);
  }
}
