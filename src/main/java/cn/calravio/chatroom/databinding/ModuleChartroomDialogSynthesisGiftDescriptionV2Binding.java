/*
 * Holds typed handles to two image views of a dialog layout, and gives static ways to get them,
 * either by inflating that layout or by attaching to a view inflated from it. Overloads without a
 * component argument pass the default component from DataBindingUtil to their deprecated twins.
 * Those twins call the ViewDataBinding helpers with this layout's resource id.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ModuleChartroomDialogSynthesisGiftDescriptionV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContentImage;

  @NonNull
  public final ImageView ivSoure;

  /**
   * Both view arguments are ImageView, so swapping them in a subclass call would still compile but
   * would bind each field to the other view.
   */
  protected ModuleChartroomDialogSynthesisGiftDescriptionV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivContentImage, ImageView ivSoure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContentImage = ivContentImage;
    this.ivSoure = ivSoure;
  }

  @NonNull
  public static ModuleChartroomDialogSynthesisGiftDescriptionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogSynthesisGiftDescriptionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type; the library builds the subclass registered for
    // this layout id.
    return ViewDataBinding.<ModuleChartroomDialogSynthesisGiftDescriptionV2Binding>inflateInternal(inflater, R.layout.module_chartroom_dialog_synthesis_gift_description_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChartroomDialogSynthesisGiftDescriptionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogSynthesisGiftDescriptionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomDialogSynthesisGiftDescriptionV2Binding>inflateInternal(inflater, R.layout.module_chartroom_dialog_synthesis_gift_description_v2, null, false, component);
  }

  public static ModuleChartroomDialogSynthesisGiftDescriptionV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogSynthesisGiftDescriptionV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this same layout resource.
    return (ModuleChartroomDialogSynthesisGiftDescriptionV2Binding)bind(component, view, R.layout.module_chartroom_dialog_synthesis_gift_description_v2);
  }
}
