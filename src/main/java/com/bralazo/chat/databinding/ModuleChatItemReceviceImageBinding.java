/*
 * Gives typed access to the image and avatar views of the module_chat_item_recevice_image layout
 * through two final fields. Callers get an instance from inflate, which builds the layout, or from
 * bind, which wraps a view already inflated from it. The overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads that call
 * ViewDataBinding.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import com.bralazo.chat.R;

public abstract class ModuleChatItemReceviceImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final RadiusImageView imgAvatar;

  /**
   * Fields are set in argument order, so a subclass must pass the views in this same order: image
   * first, then avatar.
   */
  public ModuleChatItemReceviceImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView img, RadiusImageView imgAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgAvatar = imgAvatar;
  }

  @NonNull
  public static ModuleChatItemReceviceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemReceviceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemReceviceImageBinding>inflateInternal(inflater, R.layout.module_chat_item_recevice_image, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatItemReceviceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatItemReceviceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root has no parent and no
    // layout params taken from one.
    return ViewDataBinding.<ModuleChatItemReceviceImageBinding>inflateInternal(inflater, R.layout.module_chat_item_recevice_image, null, false, component);
  }

  public static ModuleChatItemReceviceImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemReceviceImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build or return for the view; the result is
    // cast to this type.
    return (ModuleChatItemReceviceImageBinding)bind(component, view, R.layout.module_chat_item_recevice_image);
  }
}
