/*
 * Holds the view handles for the diamond item layout and provides the static ways to create them.
 * The inflate overloads that take no component fill in the default binding component and forward
 * to the versions that take one. Those versions inflate module_usercenter_item_diamond and return
 * the matching binding. bind wraps a view tree that already exists instead of inflating a new one.
 * The five view fields are set once in the constructor and cannot change.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemDiamondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final ImageView ivGiftTag;

  @NonNull
  public final LinearLayout layoutDiamond;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvMoney;

  /**
   * Stores each handle exactly as passed, so callers must supply views from this layout in this
   * parameter order. _localFieldCount tells the superclass how many observable fields it tracks.
   */
  public ModuleUsercenterItemDiamondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgChecked, ImageView ivGiftTag, LinearLayout layoutDiamond,
      TextView tvDiamond, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChecked = imgChecked;
    this.ivGiftTag = ivGiftTag;
    this.layoutDiamond = layoutDiamond;
    this.tvDiamond = tvDiamond;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static ModuleUsercenterItemDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. If root is null, no parent
    // layout params are applied.
    return ViewDataBinding.<ModuleUsercenterItemDiamondBinding>inflateInternal(inflater, R.layout.module_usercenter_item_diamond, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component and goes on to the null-parent overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attach, so the view comes back detached and sized without any
    // container.
    return ViewDataBinding.<ModuleUsercenterItemDiamondBinding>inflateInternal(inflater, R.layout.module_usercenter_item_diamond, null, false, component);
  }

  public static ModuleUsercenterItemDiamondBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemDiamondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from module_usercenter_item_diamond. The layout id
    // passed here decides which binding type is built.
    return (ModuleUsercenterItemDiamondBinding)bind(component, view, R.layout.module_usercenter_item_diamond);
  }
}
