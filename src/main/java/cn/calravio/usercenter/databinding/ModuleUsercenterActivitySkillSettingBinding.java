/*
 * Gives typed access to the three row containers of the skill-setting layout: back, help and
 * say-hello text. Each is a LinearLayout. Static inflate and bind factories resolve
 * R.layout.module_usercenter_activity_skill_setting. The overloads without a component argument
 * forward the default component from DataBindingUtil, so each operation ends in one
 * ViewDataBinding call.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivitySkillSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llSayHelloText;

  /**
   * The concrete binding supplies the three containers in the order llBack, llHelp,
   * llSayHelloText. Swapping arguments would leave fields pointing at the wrong rows, because all
   * three share one type.
   */
  public ModuleUsercenterActivitySkillSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, LinearLayout llHelp, LinearLayout llSayHelloText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llHelp = llHelp;
    this.llSayHelloText = llSayHelloText;
  }

  @NonNull
  public static ModuleUsercenterActivitySkillSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivitySkillSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters, or nothing when it is null.
    return ViewDataBinding.<ModuleUsercenterActivitySkillSettingBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_skill_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivitySkillSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivitySkillSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ModuleUsercenterActivitySkillSettingBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_skill_setting, null, false, component);
  }

  public static ModuleUsercenterActivitySkillSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivitySkillSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding returned for this layout id to this type. The view should be this
    // layout's root.
    return (ModuleUsercenterActivitySkillSettingBinding)bind(component, view, R.layout.module_usercenter_activity_skill_setting);
  }
}
