/*
 * Exposes typed references to 24 views of a PK dialog layout. These are the two rooms' info blocks
 * with images, names and ids; a score area with left and right values and an SVGA animation view;
 * blue and red seat lists; a countdown; and give-up and close buttons. Static inflate and bind
 * overloads resolve the dialog_chart_room_pk layout and return this type. The overloads without a
 * component use DataBindingUtil's default and forward to the Object-typed ones. A subclass
 * supplies all 24 views through the single constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class DialogChartRoomPkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blueSeatLayout;

  /**
   * Each side has a LinearLayout container and a RecyclerView for its seats. Nothing in this class
   * sets their adapters or visibility.
   */
  @NonNull
  public final RecyclerView blueSeatRecyclerView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnGiveUp;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView fromRoomId;

  /**
   * RadiusImageView comes from the project's common view package, so the layout must declare that
   * class or the subclass's cast fails.
   */
  @NonNull
  public final RadiusImageView fromRoomImg;

  @NonNull
  public final ConstraintLayout fromRoomInfoLayout;

  @NonNull
  public final TextView fromRoomName;

  @NonNull
  public final ConstraintLayout pkValLayout;

  @NonNull
  public final LinearLayout redSeatLayout;

  @NonNull
  public final RecyclerView redSeatRecyclerView;

  @NonNull
  public final ImageView roomPKIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView textPkValL;

  @NonNull
  public final TextView textPkValR;

  @NonNull
  public final TextView toRoomId;

  @NonNull
  public final RadiusImageView toRoomImg;

  @NonNull
  public final ConstraintLayout toRoomInfoLayout;

  @NonNull
  public final TextView toRoomName;

  @NonNull
  public final TextView view1;

  /**
   * view2 is an SVGAImageView from the svgaplayer library, unlike view1 and view3, which are
   * TextViews.
   */
  @NonNull
  public final SVGAImageView view2;

  @NonNull
  public final TextView view3;

  /**
   * The 24 view parameters are in alphabetical order of their names, not layout order.
   * DialogChartRoomPkBindingImpl casts its array slots to match, so adding or renaming a view
   * means changing both classes together.
   */
  public DialogChartRoomPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blueSeatLayout, RecyclerView blueSeatRecyclerView, ImageView btnClose,
      ImageView btnGiveUp, ConstraintLayout centerLayout, TextView countdownText,
      TextView fromRoomId, RadiusImageView fromRoomImg, ConstraintLayout fromRoomInfoLayout,
      TextView fromRoomName, ConstraintLayout pkValLayout, LinearLayout redSeatLayout,
      RecyclerView redSeatRecyclerView, ImageView roomPKIcon, TextView subTitle,
      TextView textPkValL, TextView textPkValR, TextView toRoomId, RadiusImageView toRoomImg,
      ConstraintLayout toRoomInfoLayout, TextView toRoomName, TextView view1, SVGAImageView view2,
      TextView view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueSeatLayout = blueSeatLayout;
    this.blueSeatRecyclerView = blueSeatRecyclerView;
    this.btnClose = btnClose;
    this.btnGiveUp = btnGiveUp;
    this.centerLayout = centerLayout;
    this.countdownText = countdownText;
    this.fromRoomId = fromRoomId;
    this.fromRoomImg = fromRoomImg;
    this.fromRoomInfoLayout = fromRoomInfoLayout;
    this.fromRoomName = fromRoomName;
    this.pkValLayout = pkValLayout;
    this.redSeatLayout = redSeatLayout;
    this.redSeatRecyclerView = redSeatRecyclerView;
    this.roomPKIcon = roomPKIcon;
    this.subTitle = subTitle;
    this.textPkValL = textPkValL;
    this.textPkValR = textPkValR;
    this.toRoomId = toRoomId;
    this.toRoomImg = toRoomImg;
    this.toRoomInfoLayout = toRoomInfoLayout;
    this.toRoomName = toRoomName;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static DialogChartRoomPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogChartRoomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false gives a detached tree that the caller must attach.
    return ViewDataBinding.<DialogChartRoomPkBinding>inflateInternal(inflater, R.layout.dialog_chart_room_pk, null, false, bindingComponent);
  }

  @NonNull
  public static DialogChartRoomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogChartRoomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the tree is added under root or root only lends its layout
    // parameters.
    return ViewDataBinding.<DialogChartRoomPkBinding>inflateInternal(inflater, R.layout.dialog_chart_room_pk, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogChartRoomPkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogChartRoomPkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of a dialog_chart_room_pk layout.
    return (DialogChartRoomPkBinding)bind(bindingComponent, view, R.layout.dialog_chart_room_pk);
  }
}
