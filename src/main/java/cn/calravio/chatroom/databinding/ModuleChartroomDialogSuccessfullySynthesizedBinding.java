/*
 * Gives typed access to four views of the module_chartroom_dialog_successfully_synthesized layout:
 * closeButton, giftImage, giftNameText and successImage. Callers build it with inflate, or wrap an
 * existing view with bind; both pass the layout id to ViewDataBinding, whose concrete subclass
 * finds the views and calls the protected constructor. The shorter overloads add DataBindingUtil's
 * default component and forward to the deprecated ones.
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

public abstract class ModuleChartroomDialogSuccessfullySynthesizedBinding extends ViewDataBinding {
  /**
   * An ImageView rather than a Button; callers attach the click behaviour themselves.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftNameText;

  /**
   * successImage, giftImage and closeButton are all ImageViews, so only their order tells them
   * apart in the constructor.
   */
  @NonNull
  public final ImageView successImage;

  /**
   * The subclass must pass three ImageViews and one TextView in this order; swapping two
   * ImageViews compiles and shows images in the wrong place.
   */
  protected ModuleChartroomDialogSuccessfullySynthesizedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ImageView giftImage, TextView giftNameText, ImageView successImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.giftImage = giftImage;
    this.giftNameText = giftNameText;
    this.successImage = successImage;
  }

  /**
   * With attachToRoot false the caller adds the view; root still decides how the layout_
   * attributes are read.
   */
  @NonNull
  public static ModuleChartroomDialogSuccessfullySynthesizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogSuccessfullySynthesizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomDialogSuccessfullySynthesizedBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_successfully_synthesized, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the root element are lost.
   */
  @NonNull
  public static ModuleChartroomDialogSuccessfullySynthesizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogSuccessfullySynthesizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomDialogSuccessfullySynthesizedBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_successfully_synthesized, null, false, component);
  }

  /**
   * Wraps a view inflated from module_chartroom_dialog_successfully_synthesized, using
   * DataBindingUtil's default component.
   */
  public static ModuleChartroomDialogSuccessfullySynthesizedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to ViewDataBinding decides which binding class is created; the result is
   * then cast to this type.
   */
  @Deprecated
  public static ModuleChartroomDialogSuccessfullySynthesizedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleChartroomDialogSuccessfullySynthesizedBinding)bind(component, view, R.layout.module_chartroom_dialog_successfully_synthesized);
  }
}
