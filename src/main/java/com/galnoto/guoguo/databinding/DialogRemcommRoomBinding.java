/*
 * Exposes the six typed views of the dialog_remcomm_room layout with static factories for them.
 * The protected constructor assigns the image and text views once, in parameter order. The inflate
 * and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which inflate or bind R.layout.dialog_remcomm_room through ViewDataBinding
 * and cast the result to this type.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class DialogRemcommRoomBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped views, cast to ImageView.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvRoomName;

  /**
   * The three ImageViews come before the three TextViews; subclasses must keep that order.
   */
  protected DialogRemcommRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, ImageView ivLiving, ImageView ivRoomCover, TextView tvEnter, TextView tvHostName, TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivLiving = ivLiving;
    this.ivRoomCover = ivRoomCover;
    this.tvEnter = tvEnter;
    this.tvHostName = tvHostName;
    this.tvRoomName = tvRoomName;
  }

  /**
   * attachToRoot true adds the view to root; false only uses root's layout parameters.
   */
  @NonNull
  public static DialogRemcommRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed layout id with the caller's component.
   */
  @NonNull
  @Deprecated
  public static DialogRemcommRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRemcommRoomBinding>inflateInternal(inflater, R.layout.dialog_remcomm_room, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRemcommRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemcommRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false keeps the view detached and without parent layout parameters.
    return ViewDataBinding.<DialogRemcommRoomBinding>inflateInternal(inflater, R.layout.dialog_remcomm_room, null, false, component);
  }

  /**
   * Binds an already inflated view, using the default component.
   */
  public static DialogRemcommRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRemcommRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_remcomm_room for this cast.
    return (DialogRemcommRoomBinding)bind(component, view, R.layout.dialog_remcomm_room);
  }
}
