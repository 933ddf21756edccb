/*
 * Exposes the eight views of the fans item layout. These include a live-stream avatar view, an
 * SVGA animation view for a ripple, two RelativeLayout rows and an attention label. Its static
 * factories inflate R.layout.module_usercenter_item_user_fans or bind an existing view of it.
 * Every overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and those
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.UserHeaderView;
import cn.calravio.usercenter.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ModuleUsercenterItemUserFansBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guizhuicon;

  /**
   * A UserHeaderView from the common view package rather than a plain ImageView, so avatar loading
   * goes through that class.
   */
  @NonNull
  public final UserHeaderView imgAvatar;

  @NonNull
  public final ImageView imgLiving;

  @NonNull
  public final RelativeLayout rlLiveRoom;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * An SVGAImageView from the svgaplayer library, able to play SVGA animations in place.
   */
  @NonNull
  public final SVGAImageView sivRipple;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView txtName;

  /**
   * Takes the views already located and keeps them in final fields, fixed for the binding's life.
   * _localFieldCount sizes the parent's observed-field listener table. Argument order must match
   * the casts the subclass passes.
   */
  public ModuleUsercenterItemUserFansBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView guizhuicon, UserHeaderView imgAvatar, ImageView imgLiving,
      RelativeLayout rlLiveRoom, RelativeLayout rlUser, SVGAImageView sivRipple,
      TextView tvAttention, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guizhuicon = guizhuicon;
    this.imgAvatar = imgAvatar;
    this.imgLiving = imgLiving;
    this.rlLiveRoom = rlLiveRoom;
    this.rlUser = rlUser;
    this.sivRipple = sivRipple;
    this.tvAttention = tvAttention;
    this.txtName = txtName;
  }

  @NonNull
  public static ModuleUsercenterItemUserFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards the component to inflateInternal, which builds the concrete binding for this
    // layout.
    return ViewDataBinding.<ModuleUsercenterItemUserFansBinding>inflateInternal(inflater, R.layout.module_usercenter_item_user_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemUserFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params resolve only when the caller attaches it.
    return ViewDataBinding.<ModuleUsercenterItemUserFansBinding>inflateInternal(inflater, R.layout.module_usercenter_item_user_fans, null, false, component);
  }

  public static ModuleUsercenterItemUserFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemUserFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view was inflated from the fans layout.
    return (ModuleUsercenterItemUserFansBinding)bind(component, view, R.layout.module_usercenter_item_user_fans);
  }
}
