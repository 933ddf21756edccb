/*
 * Gives typed access to the eight views of the visitor item, among them a UserHeaderView avatar
 * and an SVGAImageView, plus static entry points that inflate its layout or wrap a view that is
 * already inflated. Overloads without a component supply DataBindingUtil's default component and
 * forward to the ones that take one. Those give this layout's id to ViewDataBinding, which builds
 * the concrete subclass and returns it cast to this type. The fields are final and filled only in
 * the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.UserHeaderView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class ModuleUsercenterItemUserVisitorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFocus;

  @NonNull
  public final ImageView guizhuIcon;

  @NonNull
  public final UserHeaderView imgAvatar;

  @NonNull
  public final ImageView imgLiving;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SVGAImageView sivRipple;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Views arrive in this order: btnFocus, guizhuIcon, imgAvatar, imgLiving, rootLayout, sivRipple,
   * tvName, tvTime. guizhuIcon and imgLiving are both ImageView, and tvName and tvTime are both
   * TextView, so a swapped pair would still compile; a subclass must keep this order.
   */
  public ModuleUsercenterItemUserVisitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFocus, ImageView guizhuIcon, UserHeaderView imgAvatar,
      ImageView imgLiving, LinearLayout rootLayout, SVGAImageView sivRipple, TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.guizhuIcon = guizhuIcon;
    this.imgAvatar = imgAvatar;
    this.imgLiving = imgLiving;
    this.rootLayout = rootLayout;
    this.sivRipple = sivRipple;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ModuleUsercenterItemUserVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then maps the views.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemUserVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list's parent with attachToRoot false gives the item root layout parameters for
    // that parent without adding it there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created for the inflated tree.
    return ViewDataBinding.<ModuleUsercenterItemUserVisitorBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_item_user_visitor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemUserVisitorBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_item_user_visitor, null, false, component);
  }

  public static ModuleUsercenterItemUserVisitorBinding bind(@NonNull View view) {
    // Default-component path for a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemUserVisitorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ModuleUsercenterItemUserVisitorBinding)bind(component, view, cn.calravio.usercenter.R.layout.module_usercenter_item_user_visitor);
  }
}
