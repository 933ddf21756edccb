/*
 * Gives typed access to nine views of the module_usercenter_item_guild_member_apply layout: two
 * Buttons, a CircleImageView avatar, two plain ImageViews, an AppCompatImageView, a LinearLayout
 * container and two TextViews. Every inflate and bind overload passes this layout's resource id to
 * ViewDataBinding and returns the result typed as this class. Overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent(). A subclass hands the views to the
 * constructor, which stores each one in a final field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleUsercenterItemGuildMemberApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnSecond;

  /**
   * Typed as CircleImageView from the de.hdodenhof.circleimageview library rather than a framework
   * image view, so the subclass must supply a view of that class.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * imgIcon and imgExtra are plain ImageView while imgBadge is an AppCompatImageView. Code that
   * receives these fields must use the declared types.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgBadge;

  @NonNull
  public final ImageView imgExtra;

  /**
   * A LinearLayout, so callers can add or remove child views in it, unlike the leaf widgets above.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Parameters follow field declaration order, which puts imgBadge after imgIcon. Both Button
   * pairs and the TextView pair share a type, so swapped arguments would compile.
   */
  public ModuleUsercenterItemGuildMemberApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFirst, Button btnSecond, CircleImageView imgAvatar,
      ImageView imgIcon, AppCompatImageView imgBadge, ImageView imgExtra,
      LinearLayout layoutContainer, TextView tvFirst, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.imgAvatar = imgAvatar;
    this.imgIcon = imgIcon;
    this.imgBadge = imgBadge;
    this.imgExtra = imgExtra;
    this.layoutContainer = layoutContainer;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static ModuleUsercenterItemGuildMemberApplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with a null parent, so
    // the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemGuildMemberApplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the view to root. With false, root only
    // contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemGuildMemberApplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.module_usercenter_item_guild_member_apply through inflateInternal using
    // the supplied component.
    return ViewDataBinding.<ModuleUsercenterItemGuildMemberApplyBinding>inflateInternal(inflater, R.layout.module_usercenter_item_guild_member_apply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemGuildMemberApplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller is responsible for attaching the returned
    // root.
    return ViewDataBinding.<ModuleUsercenterItemGuildMemberApplyBinding>inflateInternal(inflater, R.layout.module_usercenter_item_guild_member_apply, null, false, component);
  }

  public static ModuleUsercenterItemGuildMemberApplyBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout with the default component instead of inflating a new
    // copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemGuildMemberApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the binding produced for this layout id is of this class.
    return (ModuleUsercenterItemGuildMemberApplyBinding)bind(component, view, R.layout.module_usercenter_item_guild_member_apply);
  }
}
