/*
 * Holds the single image handle of the dynamic grid image item and provides the static factories
 * for its layout. The inflate overloads that take no component supply the default one and forward
 * to the overloads that inflate module_usercenter_item_dynamic_grid_img through inflateInternal.
 * bind wraps a view that is already inflated. The img field is set once in the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemDynamicGridImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * Passes the root and the observable field count to the superclass before storing the image
   * view.
   */
  public ModuleUsercenterItemDynamicGridImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ModuleUsercenterItemDynamicGridImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemDynamicGridImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ModuleUsercenterItemDynamicGridImgBinding>inflateInternal(inflater, R.layout.module_usercenter_item_dynamic_grid_img, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemDynamicGridImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component and delegates to the overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemDynamicGridImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller decides where the returned view goes.
    return ViewDataBinding.<ModuleUsercenterItemDynamicGridImgBinding>inflateInternal(inflater, R.layout.module_usercenter_item_dynamic_grid_img, null, false, component);
  }

  public static ModuleUsercenterItemDynamicGridImgBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemDynamicGridImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from this layout; the cast fails if another binding type is
    // returned.
    return (ModuleUsercenterItemDynamicGridImgBinding)bind(component, view, R.layout.module_usercenter_item_dynamic_grid_img);
  }
}
