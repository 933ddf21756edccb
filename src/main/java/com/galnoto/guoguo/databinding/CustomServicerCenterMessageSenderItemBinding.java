/*
 * Exposes the avatar, status icon, message-text and time views of the
 * custom_servicer_center_message_sender_item layout through data binding. Every static factory
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. Overloads without a
 * component use DataBindingUtil's default one. A concrete subclass locates the four views in the
 * inflated tree and passes them to the constructor, which only stores them.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CustomServicerCenterMessageSenderItemBinding extends ViewDataBinding {
  /**
   * CircleImageView from the hdodenhof library draws the avatar clipped to a circle.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * imgMsgStatus exists here but not in the revier item binding, so logic shared between the two
   * item types cannot rely on it.
   */
  @NonNull
  public final AppCompatImageView imgMsgStatus;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Arguments are stored by name, so the order must stay avatar, status, text, time.
   */
  public CustomServicerCenterMessageSenderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgAvatar, AppCompatImageView imgMsgStatus,
      TextView tvMsgContent, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgMsgStatus = imgMsgStatus;
    this.tvMsgContent = tvMsgContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static CustomServicerCenterMessageSenderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomServicerCenterMessageSenderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and attachToRoot false return a detached tree with no parent layout params.
    return ViewDataBinding.<CustomServicerCenterMessageSenderItemBinding>inflateInternal(inflater, R.layout.custom_servicer_center_message_sender_item, null, false, component);
  }

  @NonNull
  public static CustomServicerCenterMessageSenderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root lends layout params, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomServicerCenterMessageSenderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CustomServicerCenterMessageSenderItemBinding>inflateInternal(inflater, R.layout.custom_servicer_center_message_sender_item, root, attachToRoot, component);
  }

  public static CustomServicerCenterMessageSenderItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomServicerCenterMessageSenderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base result. The view should be the root of a tree built from this
    // layout.
    return (CustomServicerCenterMessageSenderItemBinding)bind(component, view, R.layout.custom_servicer_center_message_sender_item);
  }
}
