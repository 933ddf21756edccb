/*
 * Declares the typed holder for item_hot_user_image, a layout whose only view, a RadiusImageView,
 * is exposed as image. The static inflate and bind helpers all pass R.layout.item_hot_user_image
 * to ViewDataBinding, and the shorter overloads fill in DataBindingUtil's default component. The
 * two-argument inflate creates the view without a parent and unattached.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.galnoto.guoguo.R;

public abstract class ItemHotUserImageBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView image;

  /**
   * The single view is assigned once here; ItemHotUserImageBindingImpl passes the root, which is
   * this image view.
   */
  public ItemHotUserImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemHotUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent is used only for layout parameters.
    return ViewDataBinding.<ItemHotUserImageBinding>inflateInternal(inflater, R.layout.item_hot_user_image, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemHotUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotUserImageBinding>inflateInternal(inflater, R.layout.item_hot_user_image, null, false, component);
  }

  public static ItemHotUserImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotUserImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of item_hot_user_image for the cast to this type to
    // hold.
    return (ItemHotUserImageBinding)bind(component, view, R.layout.item_hot_user_image);
  }
}
