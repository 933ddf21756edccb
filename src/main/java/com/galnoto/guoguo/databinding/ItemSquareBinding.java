/*
 * Holds typed references to the child views of the item_square layout, so callers can reach each
 * one without looking it up by id. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_square, and the bind overloads wrap a view
 * already inflated from that layout; each returns this abstract type, and the concrete object is
 * an ItemSquareBindingImpl. The constructor only stores the views it is handed, so which field
 * holds which view is decided by the argument order in that subclass.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.radius.RadiusImageView;

import com.galnoto.guoguo.R;
import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Abstract, so callers only see these view fields, while ItemSquareBindingImpl keeps the
 * dirty-flag bookkeeping that drives rebinds.
 */
public abstract class ItemSquareBinding extends ViewDataBinding {
  /**
   * Holds the view whose id is clHead, not one named headLayout; the subclass passes it from slot
   * 1 of the mapped view array.
   */
  @NonNull
  public final ConstraintLayout headLayout;

  /**
   * Holds the view with id img, taken from slot 13 of the mapped array.
   */
  @NonNull
  public final RadiusImageView image;

  @NonNull
  public final SVGAImageView imgAnimRooming;

  @NonNull
  public final AppCompatImageView imgGender;

  @NonNull
  public final AppCompatImageView imgHead;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgRoom;

  @NonNull
  public final LinearLayout llChat;

  /**
   * Holds the layout's root itself, taken from slot 0, which the subclass's id table leaves for
   * the root.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout llImage;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters must stay in this exact order because the subclass passes them by position.
   * Swapping two views of the same type, such as two LinearLayouts or two TextViews, would still
   * compile but would put the wrong view in a field.
   */
  public ItemSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headLayout, RadiusImageView image, SVGAImageView imgAnimRooming,
      AppCompatImageView imgGender, AppCompatImageView imgHead, AppCompatImageView imgLike,
      AppCompatImageView imgRoom, LinearLayout llChat, LinearLayout llContainer,
      ConstraintLayout llImage, LinearLayout llLike, LinearLayout llMore, LinearLayout llReport,
      ShadowLayout mShadowLayout, RecyclerView recyclerView, TextView tvDesc, TextView tvFollow,
      TextView tvNickName, TextView tvTime) {
    // The subclass passes 0 as the local field count, so the base class observes no fields for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    this.image = image;
    this.imgAnimRooming = imgAnimRooming;
    this.imgGender = imgGender;
    this.imgHead = imgHead;
    this.imgLike = imgLike;
    this.imgRoom = imgRoom;
    this.llChat = llChat;
    this.llContainer = llContainer;
    this.llImage = llImage;
    this.llLike = llLike;
    this.llMore = llMore;
    this.llReport = llReport;
    this.mShadowLayout = mShadowLayout;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and does not attach, so
    // the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component. With attachToParent true the inflated root is
    // added to parent, following LayoutInflater's usual rule.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here: inflateInternal inflates R.layout.item_square and returns the
    // binding made for it, cast to this type.
    return ViewDataBinding.<ItemSquareBinding>inflateInternal(inflater, R.layout.item_square, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSquareBinding>inflateInternal(inflater, R.layout.item_square, null, false, component);
  }

  public static ItemSquareBinding bind(@NonNull View view) {
    // Uses the default component; view is expected to be a root inflated from item_square.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.item_square as the expected layout to the base class's bind and casts the
    // returned binding to this type.
    return (ItemSquareBinding)bind(component, view, R.layout.item_square);
  }
}
