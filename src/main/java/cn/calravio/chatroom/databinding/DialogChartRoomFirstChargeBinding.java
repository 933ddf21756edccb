/*
 * Holds typed handles for a dialog layout with a close button, button text and image, a popup
 * image and two ConstraintLayout containers. It also supplies static helpers that inflate a new
 * instance or bind an existing view. The component-less overloads supply DataBindingUtil's default
 * component and forward to the Object-typed ones. Those call ViewDataBinding with the
 * dialog_chart_room_first_charge layout id.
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

public abstract class DialogChartRoomFirstChargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView buttonUrlImage;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ImageView popUpImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A subclass must pass views in this parameter order. The field names differ from the layout
   * ids: in DialogChartRoomFirstChargeBindingImpl, popUpImage is filled from the view with id
   * popUpUrlIv, and rootLayout from rootView.
   */
  public DialogChartRoomFirstChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, TextView buttonText, ImageView buttonUrlImage,
      ConstraintLayout centerLayout, ImageView popUpImage, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.buttonText = buttonText;
    this.buttonUrlImage = buttonUrlImage;
    this.centerLayout = centerLayout;
    this.popUpImage = popUpImage;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DialogChartRoomFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogChartRoomFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller attaches it.
    return ViewDataBinding.<DialogChartRoomFirstChargeBinding>inflateInternal(inflater, R.layout.dialog_chart_room_first_charge, null, false, bindingComponent);
  }

  @NonNull
  public static DialogChartRoomFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogChartRoomFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the tree is added under root. When it is false, root only lends
    // its layout parameters.
    return ViewDataBinding.<DialogChartRoomFirstChargeBinding>inflateInternal(inflater, R.layout.dialog_chart_room_first_charge, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogChartRoomFirstChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogChartRoomFirstChargeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Reuses an already inflated view instead of inflating. The cast holds only if that view comes
    // from this layout.
    return (DialogChartRoomFirstChargeBinding)bind(bindingComponent, view, R.layout.dialog_chart_room_first_charge);
  }
}
