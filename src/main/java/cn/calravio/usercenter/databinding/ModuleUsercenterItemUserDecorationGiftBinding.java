/*
 * Exposes the four views of the decoration gift item layout: an image, the root ConstraintLayout,
 * a name label and a number label. Its static factories inflate
 * R.layout.module_usercenter_item_user_decoration_gift or bind an already inflated view of it. All
 * overloads reach ViewDataBinding.inflateInternal or bind with that layout id, and those without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.usercenter.databinding;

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

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemUserDecorationGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * The layout's own root, the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Stores views found elsewhere in final fields, so they do not change after construction.
   * _localFieldCount is passed up to size the parent's listener table.
   */
  public ModuleUsercenterItemUserDecorationGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, ConstraintLayout rootLayout, TextView tvName,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ModuleUsercenterItemUserDecorationGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves the view detached and uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserDecorationGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards the component so it reaches the concrete binding for this layout.
    return ViewDataBinding.<ModuleUsercenterItemUserDecorationGiftBinding>inflateInternal(inflater, R.layout.module_usercenter_item_user_decoration_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemUserDecorationGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserDecorationGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent; layout params of the root are applied only once the caller attaches it.
    return ViewDataBinding.<ModuleUsercenterItemUserDecorationGiftBinding>inflateInternal(inflater, R.layout.module_usercenter_item_user_decoration_gift, null, false, component);
  }

  public static ModuleUsercenterItemUserDecorationGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemUserDecorationGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from the gift layout.
    return (ModuleUsercenterItemUserDecorationGiftBinding)bind(component, view, R.layout.module_usercenter_item_user_decoration_gift);
  }
}
