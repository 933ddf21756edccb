/*
 * Holds typed references to the seven views of the dialog_received_invitation_of_relastionship
 * layout: one ConstraintLayout, three ImageViews and three TextViews. Static helpers create an
 * instance either by inflating that layout or by binding a view tree that already came from it.
 * The versions without a component parameter look up DataBindingUtil's default component and
 * forward to the deprecated versions, which make the actual call into ViewDataBinding. The
 * generated subclass finds the views and passes them to the constructor, and the final fields keep
 * those references for the binding's lifetime.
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

public abstract class DialogReceivedInvitationOfRelastionshipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRelation;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final TextView tvRelativesDesc;

  @NonNull
  public final TextView tvRelativesTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Three ImageView and three TextView arguments share types, so only their position decides which
   * field each view fills. The subclass passes them in this name-sorted order.
   */
  public DialogReceivedInvitationOfRelastionshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRelation, ImageView iv, ImageView ivAccept,
      ImageView ivRefuse, TextView tvRelativesDesc, TextView tvRelativesTitle, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRelation = clRelation;
    this.iv = iv;
    this.ivAccept = ivAccept;
    this.ivRefuse = ivRefuse;
    this.tvRelativesDesc = tvRelativesDesc;
    this.tvRelativesTitle = tvRelativesTitle;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static DialogReceivedInvitationOfRelastionshipBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component from DataBindingUtil, which stays null unless the app
    // set one.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

  @NonNull
  public static DialogReceivedInvitationOfRelastionshipBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Does the same forwarding for the attached form, keeping the caller's root and flag.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  @NonNull
  public static DialogReceivedInvitationOfRelastionshipBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the caller gets a detached root and must place it
    // in a parent or window itself.
    return ViewDataBinding.<DialogReceivedInvitationOfRelastionshipBinding>inflateInternal(inflater, R.layout.dialog_received_invitation_of_relastionship, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogReceivedInvitationOfRelastionshipBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passes root and attachToRoot to the inflater. A null root makes the flag irrelevant, while a
    // non-null one at least provides layout params for the top view.
    return ViewDataBinding.<DialogReceivedInvitationOfRelastionshipBinding>inflateInternal(inflater, R.layout.dialog_received_invitation_of_relastionship, root, attachToRoot, bindingComponent);
  }

  public static DialogReceivedInvitationOfRelastionshipBinding bindView(@NonNull View view) {
    // For an already inflated tree, using the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReceivedInvitationOfRelastionshipBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    // bind keys off the layout id, so the cast holds only for a view tree inflated from
    // dialog_received_invitation_of_relastionship.
    return (DialogReceivedInvitationOfRelastionshipBinding)bind(bindingComponent, view, R.layout.dialog_received_invitation_of_relastionship);
    }
}
