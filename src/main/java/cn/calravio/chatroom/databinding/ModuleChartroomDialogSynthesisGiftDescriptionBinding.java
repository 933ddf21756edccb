/*
 * Holds typed handles to a dialog layout's text view and close image, and gives static ways to get
 * them, either by inflating the layout or by attaching to a view already inflated from it. Each
 * overload without a component argument forwards to its deprecated twin with the default component
 * from DataBindingUtil. Those twins pass this layout's resource id to the ViewDataBinding helpers,
 * which build the concrete subclass.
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

public abstract class ModuleChartroomDialogSynthesisGiftDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView close;

  /**
   * The shown subclass passes 0 as the local field count, so the base class sets up no observed
   * fields.
   */
  protected ModuleChartroomDialogSynthesisGiftDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.close = close;
  }

  @NonNull
  public static ModuleChartroomDialogSynthesisGiftDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogSynthesisGiftDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomDialogSynthesisGiftDescriptionBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_synthesis_gift_description, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChartroomDialogSynthesisGiftDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogSynthesisGiftDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<ModuleChartroomDialogSynthesisGiftDescriptionBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_synthesis_gift_description, null, false, component);
  }

  public static ModuleChartroomDialogSynthesisGiftDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogSynthesisGiftDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this same layout resource.
    return (ModuleChartroomDialogSynthesisGiftDescriptionBinding)bind(component, view, R.layout.module_chartroom_dialog_synthesis_gift_description);
  }
}
