/*
 * Exposes the four views of the trade-union member item, including its ConstraintLayout root as
 * rootLayout, as typed non-null fields. It also provides static inflate and bind entry points for
 * R.layout.module_usercenter_item_trade_union_details_member. The short overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which go through
 * ViewDataBinding and return the concrete subclass as this type.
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

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemTradeUnionDetailsMemberBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final ImageView imgLevel;

  /**
   * Holds the ConstraintLayout that the subclass takes from slot 0, the layout's root, rather than
   * a view looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvName;

  /**
   * The view arguments arrive as avatar, level image, root layout, then name; the base constructor
   * runs before the fields are assigned.
   */
  public ModuleUsercenterItemTradeUnionDetailsMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView imgAvatar, ImageView imgLevel,
      ConstraintLayout rootLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgLevel = imgLevel;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
  }

  @NonNull
  public static ModuleUsercenterItemTradeUnionDetailsMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemTradeUnionDetailsMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the member item to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ModuleUsercenterItemTradeUnionDetailsMemberBinding>inflateInternal(inflater, R.layout.module_usercenter_item_trade_union_details_member, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemTradeUnionDetailsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemTradeUnionDetailsMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemTradeUnionDetailsMemberBinding>inflateInternal(inflater, R.layout.module_usercenter_item_trade_union_details_member, null, false, component);
  }

  public static ModuleUsercenterItemTradeUnionDetailsMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemTradeUnionDetailsMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this member layout.
    return (ModuleUsercenterItemTradeUnionDetailsMemberBinding)bind(component, view, R.layout.module_usercenter_item_trade_union_details_member);
  }
}
