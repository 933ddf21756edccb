/*
 * Exposes the avatar, message-text and time views of the
 * custom_servicer_center_message_revier_item layout through data binding. Each static factory ends
 * in ViewDataBinding.inflateInternal or bind with that layout id. When the caller gives no
 * component, DataBindingUtil's default component is used. A concrete subclass finds the views in
 * the inflated tree and passes them to the constructor, which only stores them.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CustomServicerCenterMessageRevierItemBinding extends ViewDataBinding {
  /**
   * CircleImageView comes from the hdodenhof library and draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView tvMsgContent;

  /**
   * tvTime is an AppCompatTextView, unlike tvMsgContent, so the two fields have different static
   * types.
   */
  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Arguments are stored by name, so they must arrive as avatar, message text, then time.
   */
  public CustomServicerCenterMessageRevierItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgAvatar, TextView tvMsgContent,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.tvMsgContent = tvMsgContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static CustomServicerCenterMessageRevierItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Fills in the default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomServicerCenterMessageRevierItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and attachToRoot false give a detached tree without parent layout params.
    return ViewDataBinding.<CustomServicerCenterMessageRevierItemBinding>inflateInternal(inflater, R.layout.custom_servicer_center_message_revier_item, null, false, component);
  }

  @NonNull
  public static CustomServicerCenterMessageRevierItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root only lends layout params unless attachToRoot is true, in which case the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomServicerCenterMessageRevierItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CustomServicerCenterMessageRevierItemBinding>inflateInternal(inflater, R.layout.custom_servicer_center_message_revier_item, root, attachToRoot, component);
  }

  public static CustomServicerCenterMessageRevierItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomServicerCenterMessageRevierItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base result. The view should be the root of a tree inflated from this
    // layout.
    return (CustomServicerCenterMessageRevierItemBinding)bind(component, view, R.layout.custom_servicer_center_message_revier_item);
  }
}
