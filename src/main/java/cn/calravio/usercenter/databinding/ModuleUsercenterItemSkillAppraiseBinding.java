/*
 * Gives typed access to the views of the module_usercenter_item_skill_appraise layout: an avatar,
 * nickname, time, content text, an appraisal icon with its text, and a divider. Every static
 * inflate and bind method ends in a ViewDataBinding call that inflates or wraps that layout and
 * returns the concrete binding. The constructor only stores the view references it is handed, and
 * the concrete subclass finds those views inside the layout.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so the subclass decides how the views are located. Every view field is final and
 * assigned once in the constructor, so the references never change while the binding lives.
 */
public abstract class ModuleUsercenterItemSkillAppraiseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgAppraise;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView tvAppraise;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the concrete subclass passes 0 because it
   * observes no fields.
   */
  public ModuleUsercenterItemSkillAppraiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgAppraise, CircleImageView imgAvatar,
      View itemDivider, TextView tvAppraise, TextView tvContent, TextView tvNickName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAppraise = imgAppraise;
    this.imgAvatar = imgAvatar;
    this.itemDivider = itemDivider;
    this.tvAppraise = tvAppraise;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ModuleUsercenterItemSkillAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this form and the four-argument form inflate the same
    // layout. attachToRoot follows LayoutInflater rules: when true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSkillAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemSkillAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_item_skill_appraise, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemSkillAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSkillAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemSkillAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_item_skill_appraise, null, false, component);
  }

  public static ModuleUsercenterItemSkillAppraiseBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout. The layout id passed further down tells
    // ViewDataBinding which binding class to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemSkillAppraiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUsercenterItemSkillAppraiseBinding)bind(component, view, R.layout.module_usercenter_item_skill_appraise);
  }
}
