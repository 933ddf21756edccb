/*
 * Exposes the eight views of the item_distribution_orders_record layout as typed fields: an arrow
 * image, a RadiusImageView avatar, two LinearLayouts and four text views. Static factories either
 * inflate that layout or bind an existing view. Each one goes through
 * ViewDataBinding.inflateInternal or bind with R.layout.item_distribution_orders_record. The
 * overloads without a component use DataBindingUtil's default component.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class ItemDistributionOrdersRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrdersInfo;

  /**
   * The argument order has to match the concrete binding's slots 1 to 8: imgArrow, imgAvatar,
   * llArrow, llContent, tvDiamonds, tvGameName, tvNickName, tvOrdersInfo. Swapping two views of
   * the same type would compile but would point the fields at the wrong views.
   */
  protected ItemDistributionOrdersRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgArrow, RadiusImageView imgAvatar, LinearLayout llArrow, LinearLayout llContent, TextView tvDiamonds, TextView tvGameName, TextView tvNickName, TextView tvOrdersInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgAvatar = imgAvatar;
    this.llArrow = llArrow;
    this.llContent = llContent;
    this.tvDiamonds = tvDiamonds;
    this.tvGameName = tvGameName;
    this.tvNickName = tvNickName;
    this.tvOrdersInfo = tvOrdersInfo;
  }

  @NonNull
  public static ItemDistributionOrdersRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's current default component is passed along, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDistributionOrdersRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters. The inflated view is also added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemDistributionOrdersRecordBinding>inflateInternal(inflater, R.layout.item_distribution_orders_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDistributionOrdersRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDistributionOrdersRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root view has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ItemDistributionOrdersRecordBinding>inflateInternal(inflater, R.layout.item_distribution_orders_record, null, false, component);
  }

  public static ItemDistributionOrdersRecordBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDistributionOrdersRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding found for this layout id, which is cast to this type.
    return (ItemDistributionOrdersRecordBinding)bind(component, view, R.layout.item_distribution_orders_record);
  }
}
