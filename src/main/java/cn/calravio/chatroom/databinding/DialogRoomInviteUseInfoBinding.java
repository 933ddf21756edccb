/*
 * Gives typed access to the nine views of the dialog_room_invite_use_info layout, among them
 * btnJujue, btnTongyi, the userName and userId texts and a RadiusImageView for userImage. Static
 * inflate overloads create the layout, and static bind overloads wrap a view already inflated from
 * it. Both routes go through the base class with R.layout.dialog_room_invite_use_info. Each view
 * is stored once in a final field.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class DialogRoomInviteUseInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout btnJujue;

  @NonNull
  public final FrameLayout btnTongyi;

  @NonNull
  public final ImageView headFrameImage;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView jujueText;

  @NonNull
  public final TextView userId;

  @NonNull
  public final RadiusImageView userImage;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final TextView userName;

  /**
   * Stores each view as given, after handing the base-class values up.
   * DialogRoomInviteUseInfoBindingImpl supplies the views from mapBindings slots in this parameter
   * order.
   */
  public DialogRoomInviteUseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnJujue, FrameLayout btnTongyi, ImageView headFrameImage,
      TextView inviteText, TextView jujueText, TextView userId, RadiusImageView userImage,
      ConstraintLayout userInfoLayout, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJujue = btnJujue;
    this.btnTongyi = btnTongyi;
    this.headFrameImage = headFrameImage;
    this.inviteText = inviteText;
    this.jujueText = jujueText;
    this.userId = userId;
    this.userImage = userImage;
    this.userInfoLayout = userInfoLayout;
    this.userName = userName;
  }

  /**
   * Shortcut that uses the default component and no parent.
   */
  @NonNull
  public static DialogRoomInviteUseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout params; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogRoomInviteUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates this layout with the given component and returns a binding of this
   * type.
   */
  @Deprecated
  @NonNull
  public static DialogRoomInviteUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomInviteUseInfoBinding>inflateInternal(inflater, R.layout.dialog_room_invite_use_info, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static DialogRoomInviteUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomInviteUseInfoBinding>inflateInternal(inflater, R.layout.dialog_room_invite_use_info, null, false, component);
  }

  /**
   * Binds to an existing view of this layout without inflating, using the default component.
   */
  public static DialogRoomInviteUseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the base class finds for this layout id.
   */
  @Deprecated
  public static DialogRoomInviteUseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRoomInviteUseInfoBinding)bind(component, view, R.layout.dialog_room_invite_use_info);
  }
}
