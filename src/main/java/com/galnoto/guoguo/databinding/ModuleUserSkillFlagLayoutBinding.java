/*
 * Typed holder for module_user_skill_flag_layout, with one image view and one text view as final
 * fields. All inflate and bind overloads forward to ViewDataBinding with this layout id. The
 * concrete subclass it creates supplies the two views through the protected constructor.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ModuleUserSkillFlagLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final TextView tagLabel;

  /**
   * Keeps the image and the label as given; both fields stay fixed for the life of the binding.
   */
  protected ModuleUserSkillFlagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgTag, TextView tagLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTag = imgTag;
    this.tagLabel = tagLabel;
  }

  @NonNull
  public static ModuleUserSkillFlagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form. The default-component inflate overloads reach inflateInternal the
   * same way.
   */
  @NonNull
  @Deprecated
  public static ModuleUserSkillFlagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUserSkillFlagLayoutBinding>inflateInternal(inflater, R.layout.module_user_skill_flag_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUserSkillFlagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent is null and attachToRoot is false, so the view is inflated detached, without container
   * layout params.
   */
  @NonNull
  @Deprecated
  public static ModuleUserSkillFlagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUserSkillFlagLayoutBinding>inflateInternal(inflater, R.layout.module_user_skill_flag_layout, null, false, component);
  }

  public static ModuleUserSkillFlagLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic binding returned for this layout to this type.
   */
  @Deprecated
  public static ModuleUserSkillFlagLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUserSkillFlagLayoutBinding)bind(component, view, R.layout.module_user_skill_flag_layout);
  }
}
