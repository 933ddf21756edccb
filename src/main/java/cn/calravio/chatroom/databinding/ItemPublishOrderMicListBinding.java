/*
 * Gives typed access to five views of the item_publish_order_mic_list layout: imgAvatar,
 * imgGender, tvHelpHolderMic, tvId and tvNickName. inflate and bind pass the layout id to
 * ViewDataBinding, and ItemPublishOrderMicListBindingImpl casts the mapped views and calls the
 * protected constructor with them. The non-deprecated overloads differ from the deprecated ones
 * only by using DataBindingUtil's default component. The root ConstraintLayout is not exposed as a
 * field; callers reach it through getRoot().
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class ItemPublishOrderMicListBinding extends ViewDataBinding {
  /**
   * Typed as RadiusImageView; the subclass casts bindings[1] to that type, so any other view under
   * this id fails at bind time.
   */
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final ImageView imgGender;

  /**
   * Kept as a plain TextView field like tvId and tvNickName; all three come from consecutive slots
   * 3, 4 and 5.
   */
  @NonNull
  public final TextView tvHelpHolderMic;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickName;

  /**
   * Three TextView parameters sit next to each other, so a reordering here must be matched in the
   * subclass or the fields get the wrong views without any error.
   */
  protected ItemPublishOrderMicListBinding(Object _bindingComponent, View _root, int _localFieldCount, RadiusImageView imgAvatar, ImageView imgGender, TextView tvHelpHolderMic, TextView tvId, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgGender = imgGender;
    this.tvHelpHolderMic = tvHelpHolderMic;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
  }

  /**
   * When attachToRoot is true the item joins root, yet the binding returned is still for the item.
   */
  @NonNull
  public static ItemPublishOrderMicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishOrderMicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPublishOrderMicListBinding>inflateInternal(inflater, R.layout.item_publish_order_mic_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must give layout params when adding the view.
   */
  @NonNull
  public static ItemPublishOrderMicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishOrderMicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPublishOrderMicListBinding>inflateInternal(inflater, R.layout.item_publish_order_mic_list, null, false, component);
  }

  /**
   * The view must be the root of an item_publish_order_mic_list view; the binding class is chosen
   * from the layout id before the cast.
   */
  public static ItemPublishOrderMicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishOrderMicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPublishOrderMicListBinding)bind(component, view, R.layout.item_publish_order_mic_list);
  }
}
