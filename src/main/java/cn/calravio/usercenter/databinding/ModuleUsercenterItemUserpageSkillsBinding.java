/*
 * Gives typed access to the views of the module_usercenter_item_userpage_skills layout: an invite
 * button, a rounded avatar, a level icon and five text views. An instance comes either from one of
 * the inflate overloads, which inflate the layout, or from bind, which attaches to a view already
 * inflated from it. Both routes go through ViewDataBinding, which finds the views and passes them
 * into the constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one.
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

public abstract class ModuleUsercenterItemUserpageSkillsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvite;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final ImageView imgGameLevel;

  @NonNull
  public final TextView tvGameLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeopleNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * The views arrive already looked up and are kept in final fields, so each field refers to the
   * same view for as long as the binding lives. _localFieldCount goes straight to ViewDataBinding.
   */
  public ModuleUsercenterItemUserpageSkillsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInvite, RadiusImageView imgAvatar, ImageView imgGameLevel,
      TextView tvGameLevel, TextView tvName, TextView tvPeopleNumber, TextView tvPrice,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.imgAvatar = imgAvatar;
    this.imgGameLevel = imgGameLevel;
    this.tvGameLevel = tvGameLevel;
    this.tvName = tvName;
    this.tvPeopleNumber = tvPeopleNumber;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ModuleUsercenterItemUserpageSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. A non-null root still
    // provides layout parameters when the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserpageSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemUserpageSkillsBinding>inflateInternal(inflater, R.layout.module_usercenter_item_userpage_skills, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemUserpageSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserpageSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<ModuleUsercenterItemUserpageSkillsBinding>inflateInternal(inflater, R.layout.module_usercenter_item_userpage_skills, null, false, component);
  }

  public static ModuleUsercenterItemUserpageSkillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemUserpageSkillsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id makes the lookup produce a binding for this layout, and the cast
    // depends on that. The view must come from module_usercenter_item_userpage_skills.
    return (ModuleUsercenterItemUserpageSkillsBinding)bind(component, view, R.layout.module_usercenter_item_userpage_skills);
  }
}
