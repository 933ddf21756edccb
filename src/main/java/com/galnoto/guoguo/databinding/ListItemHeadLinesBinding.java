/*
 * Typed view holder for the list_item_head_lines layout. It exposes ten views as final fields and
 * offers static entry points that either inflate the layout or wrap a view that is already
 * inflated. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.list_item_head_lines, and the subclass created there fills the fields through the
 * protected constructor.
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
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemHeadLinesBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civReceiverGiftAvatar;

  @NonNull
  public final CircleImageView civSendGiftAvatar;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final ImageView ivGiftImg;

  @NonNull
  public final ImageView ivRoomCircle;

  @NonNull
  public final ImageView ivRooming;

  @NonNull
  public final TextView receiverGiftName;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView sendGiftName;

  /**
   * Stores each view exactly as the subclass passes it in. The fields are final, so they stay
   * fixed for the life of the binding, and the count of observed local fields goes straight to the
   * superclass.
   */
  protected ListItemHeadLinesBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView civReceiverGiftAvatar, CircleImageView civSendGiftAvatar, TextView giftName, TextView giftNum, ImageView ivGiftImg, ImageView ivRoomCircle, ImageView ivRooming, TextView receiverGiftName, TextView reward, TextView sendGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civReceiverGiftAvatar = civReceiverGiftAvatar;
    this.civSendGiftAvatar = civSendGiftAvatar;
    this.giftName = giftName;
    this.giftNum = giftNum;
    this.ivGiftImg = ivGiftImg;
    this.ivRoomCircle = ivRoomCircle;
    this.ivRooming = ivRooming;
    this.receiverGiftName = receiverGiftName;
    this.reward = reward;
    this.sendGiftName = sendGiftName;
  }

  /**
   * Uses the default binding component. A non-null root with attachToRoot false still lets the
   * inflater build layout params from that parent without adding the view to it.
   */
  @NonNull
  public static ListItemHeadLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeadLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHeadLinesBinding>inflateInternal(inflater, R.layout.list_item_head_lines, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root view gets no layout params from a container
   * until a caller adds it somewhere.
   */
  @NonNull
  public static ListItemHeadLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeadLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemHeadLinesBinding>inflateInternal(inflater, R.layout.list_item_head_lines, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_head_lines instead of inflating a new one.
   */
  public static ListItemHeadLinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHeadLinesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemHeadLinesBinding)bind(component, view, R.layout.list_item_head_lines);
  }
}
