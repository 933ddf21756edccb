/*
 * Holds direct references to the four views of the block-list item layout: a button, a rounded
 * avatar image, a gender image and a name label. Its static factories either inflate
 * R.layout.module_usercenter_item_user_block_list or attach to a view already inflated from it.
 * Every path ends in ViewDataBinding.inflateInternal or bind with that layout id, so the object
 * returned is the concrete subclass the data binding mapper builds for the layout. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemUserBlockListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFocus;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final ImageView imgHeadGender;

  @NonNull
  public final TextView txtName;

  /**
   * Receives views the subclass has already located, and keeps them in final fields that stay
   * fixed for the binding's life. _localFieldCount goes to ViewDataBinding, which uses it to size
   * its table of observed-field listeners.
   */
  public ModuleUsercenterItemUserBlockListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFocus, RadiusImageView imgAvatar, ImageView imgHeadGender,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.imgAvatar = imgAvatar;
    this.imgHeadGender = imgHeadGender;
    this.txtName = txtName;
  }

  @NonNull
  public static ModuleUsercenterItemUserBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the component straight through; inflateInternal inflates through DataBindingUtil, so
    // the binding is built together with the views.
    return ViewDataBinding.<ModuleUsercenterItemUserBlockListBinding>inflateInternal(inflater, R.layout.module_usercenter_item_user_block_list, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemUserBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the layout's root params are not resolved
    // against any container until the caller adds the view.
    return ViewDataBinding.<ModuleUsercenterItemUserBlockListBinding>inflateInternal(inflater, R.layout.module_usercenter_item_user_block_list, null, false, component);
  }

  public static ModuleUsercenterItemUserBlockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemUserBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; bind looks the binding up by that
    // layout id before the cast narrows it.
    return (ModuleUsercenterItemUserBlockListBinding)bind(component, view, R.layout.module_usercenter_item_user_block_list);
  }
}
