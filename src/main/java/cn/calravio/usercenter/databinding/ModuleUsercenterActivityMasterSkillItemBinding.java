/*
 * Holds typed references to the skill item layout's logo image, name and diamond texts and its
 * root ConstraintLayout, and provides static factories to inflate that layout or bind a view
 * already inflated from it. The short factories supply DataBindingUtil's default component and
 * forward to the component-taking variants, which call ViewDataBinding's inflateInternal or bind
 * with this layout's resource id. Unlike the other screen bindings, the root layout is a field
 * here, so the subclass passes slot 0 straight into this constructor.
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

public abstract class ModuleUsercenterActivityMasterSkillItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSkillLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvSkillDiamond;

  @NonNull
  public final TextView tvSkillName;

  /**
   * Stores views already found in the inflated tree; rootLayout is the same object as the
   * binding's root view.
   */
  public ModuleUsercenterActivityMasterSkillItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSkillLogo, ConstraintLayout rootLayout,
      TextView tvSkillDiamond, TextView tvSkillName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSkillLogo = ivSkillLogo;
    this.rootLayout = rootLayout;
    this.tvSkillDiamond = tvSkillDiamond;
    this.tvSkillName = tvSkillName;
  }

  @NonNull
  public static ModuleUsercenterActivityMasterSkillItemBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // The inflated root is not attached to any parent, so a list adapter or container must add
    // binding.getRoot() itself.
    return ModuleUsercenterActivityMasterSkillItemBinding.inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityMasterSkillItemBinding inflateViewWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list or container as root with attachToRoot false gives the item its parent's
    // layout parameters without adding it, which is the usual form for list items.
    return ModuleUsercenterActivityMasterSkillItemBinding.inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityMasterSkillItemBinding inflateViewWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id decides which binding class the library builds; the result is returned as this
    // abstract type.
    return ViewDataBinding.<ModuleUsercenterActivityMasterSkillItemBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_master_skill_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityMasterSkillItemBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityMasterSkillItemBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_master_skill_item, null, false, component);
  }

  public static ModuleUsercenterActivityMasterSkillItemBinding bindView(@NonNull View view) {
    // Use this when the item view already exists, for example when a recycled view is reused.
    return ModuleUsercenterActivityMasterSkillItemBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityMasterSkillItemBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The view must come from module_usercenter_activity_master_skill_item, because bind looks up
    // the binding class by that layout id before the cast.
    return (ModuleUsercenterActivityMasterSkillItemBinding)bind(component, view, R.layout.module_usercenter_activity_master_skill_item);
  }
}
