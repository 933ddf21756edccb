/*
 * Gives typed access to the four views of the select-photo item, one of which is a
 * RadiusImageView, plus static inflate and bind entry points for its layout. Calls without a
 * component supply DataBindingUtil's default component and forward to the overloads that take one.
 * Those pass this layout's id to ViewDataBinding and cast the resulting subclass back to this
 * type. All view fields are final and filled once by the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.RadiusImageView;

public abstract class ModuleUsercenterItemUserSelectPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView img;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView txtCheckStatus;

  /**
   * Unlike the field declaration order, rootLayout comes first here, followed by img, imgClose and
   * txtCheckStatus. Subclasses pass views by position, so the argument order must match exactly.
   */
  public ModuleUsercenterItemUserSelectPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RadiusImageView img,
      AppCompatImageView imgClose, TextView txtCheckStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.img = img;
    this.imgClose = imgClose;
    this.txtCheckStatus = txtCheckStatus;
  }

  @NonNull
  public static ModuleUsercenterItemUserSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component path that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemUserSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the item root gets layout parameters from the parent
    // while staying detached from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step, so the returned object already has
    // every view field set.
    return ViewDataBinding.<ModuleUsercenterItemUserSelectPhotoBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_item_user_select_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemUserSelectPhotoBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_item_user_select_photo, null, false, component);
  }

  public static ModuleUsercenterItemUserSelectPhotoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the cast in the overload assumes the view came from
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemUserSelectPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUsercenterItemUserSelectPhotoBinding)bind(component, view, cn.calravio.usercenter.R.layout.module_usercenter_item_user_select_photo);
  }
}
