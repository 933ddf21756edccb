/*
 * Declares typed handles for a confirmation dialog layout: cancel and positive text, an image, a
 * room name and a wait-time text. It also provides the static entry points that inflate or bind
 * that layout. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the Object-typed overloads. Only those Object-typed overloads call ViewDataBinding
 * with the dialog_chart_room_confirm_pk layout id.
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

public abstract class DialogChartRoomConfirmPkBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView pkImg;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView waitTimeText;

  /**
   * The five fields are final and set only here, so a subclass must pass the views in this
   * parameter order. _localFieldCount tells the base class how many observable fields to track.
   */
  public DialogChartRoomConfirmPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView pkImg, TextView positive, TextView roomName,
      TextView waitTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.pkImg = pkImg;
    this.positive = positive;
    this.roomName = roomName;
    this.waitTimeText = waitTimeText;
  }

  @NonNull
  public static DialogChartRoomConfirmPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogChartRoomConfirmPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the tree detached, so the caller must place
    // the returned root view itself.
    return ViewDataBinding.<DialogChartRoomConfirmPkBinding>inflateInternal(inflater, R.layout.dialog_chart_room_confirm_pk, null, false, bindingComponent);
  }

  @NonNull
  public static DialogChartRoomConfirmPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogChartRoomConfirmPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the new tree is added under root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogChartRoomConfirmPkBinding>inflateInternal(inflater, R.layout.dialog_chart_room_confirm_pk, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogChartRoomConfirmPkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogChartRoomConfirmPkBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view is the root of a dialog_chart_room_confirm_pk layout.
    return (DialogChartRoomConfirmPkBinding)bind(bindingComponent, view, R.layout.dialog_chart_room_confirm_pk);
  }
}
