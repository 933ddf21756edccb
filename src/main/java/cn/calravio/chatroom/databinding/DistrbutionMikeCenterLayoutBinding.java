/*
 * Gives typed, final access to the ten views of the distrbution_mike_center_layout layout, plus
 * static entry points that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.distrbution_mike_center_layout. The bind overloads
 * instead wrap a view that is already inflated. The shorter overloads only fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the resolved views through the
 * protected constructor, which assigns each field once.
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
import cn.calravio.chatroom.orderv2.view.AnchorAuditionView;
import cn.calravio.chatroom.orderv2.view.OrderCheckstandView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class DistrbutionMikeCenterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AnchorAuditionView anchorAuditionView;

  @NonNull
  public final ImageView ivFindDaRen;

  @NonNull
  public final ImageView ivStepIcon;

  @NonNull
  public final OrderCheckstandView orderCheckstand;

  @NonNull
  public final ImageView roomStepTitle;

  /**
   * Root of the layout. The subclass takes it from the root view slot, not from a view id lookup
   * like the other fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SVGAImageView svgaJiaBin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStepStatus;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * A subclass must pass the parameters in exactly this order. Three ImageViews and three
   * TextViews share types, so a swapped argument still compiles but points a field at the wrong
   * view.
   */
  protected DistrbutionMikeCenterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AnchorAuditionView anchorAuditionView, ImageView ivFindDaRen, ImageView ivStepIcon, OrderCheckstandView orderCheckstand, ImageView roomStepTitle, ConstraintLayout rootLayout, SVGAImageView svgaJiaBin, TextView tvContent, TextView tvStepStatus, TextView tvStepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorAuditionView = anchorAuditionView;
    this.ivFindDaRen = ivFindDaRen;
    this.ivStepIcon = ivStepIcon;
    this.orderCheckstand = orderCheckstand;
    this.roomStepTitle = roomStepTitle;
    this.rootLayout = rootLayout;
    this.svgaJiaBin = svgaJiaBin;
    this.tvContent = tvContent;
    this.tvStepStatus = tvStepStatus;
    this.tvStepTitle = tvStepTitle;
  }

  /**
   * Uses the default component. root supplies layout parameters, and attachToRoot decides whether
   * the inflated view is added to it, as LayoutInflater does.
   */
  @NonNull
  public static DistrbutionMikeCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistrbutionMikeCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DistrbutionMikeCenterLayoutBinding>inflateInternal(inflater, R.layout.distrbution_mike_center_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static DistrbutionMikeCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistrbutionMikeCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DistrbutionMikeCenterLayoutBinding>inflateInternal(inflater, R.layout.distrbution_mike_center_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static DistrbutionMikeCenterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DistrbutionMikeCenterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DistrbutionMikeCenterLayoutBinding)bind(component, view, R.layout.distrbution_mike_center_layout);
  }
}
