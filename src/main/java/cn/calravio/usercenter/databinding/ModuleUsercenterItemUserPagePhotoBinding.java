package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for module_usercenter_item_user_page_photo. It exposes only the image view; the root
 * layout field lives in the subclass.
 */
public abstract class ModuleUsercenterItemUserPagePhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  public ModuleUsercenterItemUserPagePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = image;
  }

  @NonNull
  public static ModuleUsercenterItemUserPagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the root gets no parent layout params until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemUserPagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserPagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemUserPagePhotoBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_item_user_page_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserPagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemUserPagePhotoBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_item_user_page_photo, null, false, component);
  }

  public static ModuleUsercenterItemUserPagePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemUserPagePhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of module_usercenter_item_user_page_photo. The untyped result is cast
    // to this class.
    return (ModuleUsercenterItemUserPagePhotoBinding)bind(component, view, cn.calravio.usercenter.R.layout.module_usercenter_item_user_page_photo);
  }
}
