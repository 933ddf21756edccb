/*
 * Holds typed handles to a row layout made of two image views, three text views and a
 * ConstraintLayout, and gives static ways to inflate that row or attach to an inflated one.
 * Overloads without a component argument forward the default component from DataBindingUtil to
 * their deprecated twins. Those twins call the ViewDataBinding helpers with this row's layout id.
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

public abstract class ModuleChartroomRowItemGift3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final ImageView giftType;

  @NonNull
  public final TextView packGiftNum;

  /**
   * The shown subclass fills this from bindings slot 0, the layout's root, so it is the same view
   * that was passed as the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Arguments follow field order; giftName, giftPrice and packGiftNum are all TextView, so
   * misordering them compiles but puts text in the wrong view.
   */
  protected ModuleChartroomRowItemGift3Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView giftImage, TextView giftName, TextView giftPrice, ImageView giftType, TextView packGiftNum, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.giftType = giftType;
    this.packGiftNum = packGiftNum;
    this.rootView = rootView;
  }

  @NonNull
  public static ModuleChartroomRowItemGift3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomRowItemGift3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row stays detached.
    return ViewDataBinding.<ModuleChartroomRowItemGift3Binding>inflateInternal(inflater, R.layout.module_chartroom_row_item_gift3, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChartroomRowItemGift3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomRowItemGift3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomRowItemGift3Binding>inflateInternal(inflater, R.layout.module_chartroom_row_item_gift3, null, false, component);
  }

  public static ModuleChartroomRowItemGift3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomRowItemGift3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleChartroomRowItemGift3Binding)bind(component, view, R.layout.module_chartroom_row_item_gift3);
  }
}
