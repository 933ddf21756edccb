/*
 * Holds typed references to the seven views of the dialog_received_invitation_of_relatives layout:
 * one ConstraintLayout, four ImageViews and two TextViews. Instances come from the static helpers,
 * which either inflate that layout or bind an existing tree built from it. The helpers without a
 * component argument forward with DataBindingUtil's default component to the deprecated helpers,
 * and those call ViewDataBinding's inflateInternal or bind with the layout id. The generated
 * subclass supplies every view to the constructor at once, and the final fields hold them for as
 * long as the binding lives.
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

public abstract class DialogReceivedInvitationOfRelativesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRelation;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivGiftLogo;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final TextView tvRelativesDesc;

  @NonNull
  public final TextView tvRelativesTitle;

  /**
   * Four ImageView and two TextView parameters share types. The generated subclass must keep this
   * name-sorted order, or views would land in the wrong fields without any compile error.
   */
  public DialogReceivedInvitationOfRelativesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRelation, ImageView iv, ImageView ivAccept,
      ImageView ivGiftLogo, ImageView ivRefuse, TextView tvRelativesDesc,
      TextView tvRelativesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRelation = clRelation;
    this.iv = iv;
    this.ivAccept = ivAccept;
    this.ivGiftLogo = ivGiftLogo;
    this.ivRefuse = ivRefuse;
    this.tvRelativesDesc = tvRelativesDesc;
    this.tvRelativesTitle = tvRelativesTitle;
  }

  @NonNull
  public static DialogReceivedInvitationOfRelativesBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component, which is null unless one was registered, and
    // forwards to the deprecated variant.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

  @NonNull
  public static DialogReceivedInvitationOfRelativesBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Does the same forwarding for callers that provide a parent and an attach flag.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  @NonNull
  public static DialogReceivedInvitationOfRelativesBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and no attach, a detached tree is returned, and the root's layout_ attributes
    // are not applied until it is added to a parent.
    return ViewDataBinding.<DialogReceivedInvitationOfRelativesBinding>inflateInternal(inflater, R.layout.dialog_received_invitation_of_relatives, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogReceivedInvitationOfRelativesBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // If root is non-null, true attaches the tree and false only uses root for layout params. If
    // root is null, the flag has no effect.
    return ViewDataBinding.<DialogReceivedInvitationOfRelativesBinding>inflateInternal(inflater, R.layout.dialog_received_invitation_of_relatives, root, attachToRoot, bindingComponent);
  }

  public static DialogReceivedInvitationOfRelativesBinding bindView(@NonNull View view) {
    // Binds an already inflated tree with the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReceivedInvitationOfRelativesBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    // The cast is valid only when the view was inflated from
    // dialog_received_invitation_of_relatives, the layout id bind is given.
    return (DialogReceivedInvitationOfRelativesBinding)bind(bindingComponent, view, R.layout.dialog_received_invitation_of_relatives);
    }
}
