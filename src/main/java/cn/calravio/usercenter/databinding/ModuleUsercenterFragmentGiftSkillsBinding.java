/*
 * Binds the gift-skills layout, which has no id-bearing views, so the type adds no fields and
 * callers only reach the root view. The static inflate and bind factories pass this layout's
 * resource id to the ViewDataBinding helpers, and the overloads that take no component use
 * DataBindingUtil's default component.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterFragmentGiftSkillsBinding extends ViewDataBinding {
  /**
   * There are no view parameters because the layout declares no ids to expose.
   */
  public ModuleUsercenterFragmentGiftSkillsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the hierarchy joins root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ModuleUsercenterFragmentGiftSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentGiftSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding cast to this type.
    return ViewDataBinding.<ModuleUsercenterFragmentGiftSkillsBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_gift_skills, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentGiftSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentGiftSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false mean no parent and no attaching.
    return ViewDataBinding.<ModuleUsercenterFragmentGiftSkillsBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_gift_skills, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout.
   */
  public static ModuleUsercenterFragmentGiftSkillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentGiftSkillsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this layout's resource id.
    return (ModuleUsercenterFragmentGiftSkillsBinding)bind(component, view, R.layout.module_usercenter_fragment_gift_skills);
  }
}
