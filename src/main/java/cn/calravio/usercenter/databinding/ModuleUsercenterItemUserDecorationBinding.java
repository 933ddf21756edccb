/*
 * Exposes the five views of the decoration item layout: an image, the root ConstraintLayout, a
 * name label, a second ImageView and a text label. Its static factories inflate
 * R.layout.module_usercenter_item_user_decoration or bind an existing view of it. Each overload
 * lands in ViewDataBinding.inflateInternal or bind with that layout id; those without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class ModuleUsercenterItemUserDecorationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * The root of the layout itself, so it is the same view that getRoot returns rather than a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvStatus;

  @NonNull
  public final TextView tvText;

  /**
   * Views arrive already found; storing them as final keeps each reference fixed for the binding's
   * life. _localFieldCount sizes the parent's observed-field listener table.
   */
  public ModuleUsercenterItemUserDecorationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, ConstraintLayout rootLayout, TextView tvName,
      ImageView tvStatus, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
  }

  @NonNull
  public static ModuleUsercenterItemUserDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params; with true, the inflated tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards the component unchanged to inflateInternal, which creates the concrete binding for
    // this layout id.
    return ViewDataBinding.<ModuleUsercenterItemUserDecorationBinding>inflateInternal(inflater, R.layout.module_usercenter_item_user_decoration, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemUserDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the root's layout params to be applied when the caller
    // adds the view.
    return ViewDataBinding.<ModuleUsercenterItemUserDecorationBinding>inflateInternal(inflater, R.layout.module_usercenter_item_user_decoration, null, false, component);
  }

  public static ModuleUsercenterItemUserDecorationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemUserDecorationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from the decoration layout.
    return (ModuleUsercenterItemUserDecorationBinding)bind(component, view, R.layout.module_usercenter_item_user_decoration);
  }
}
