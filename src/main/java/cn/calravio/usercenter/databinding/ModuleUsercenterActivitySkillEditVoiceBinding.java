/*
 * Exposes the ten identified views of the module_usercenter_activity_skill_edit_voice layout as
 * final fields set once by the constructor. They are four TextViews, a ConstraintLayout, four
 * ImageViews and a LinearLayout. The static inflate and bind methods hand the layout resource to
 * ViewDataBinding, which creates the concrete subclass. That subclass finds each view and passes
 * it here. Overloads without a component forward with DataBindingUtil's default one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivitySkillEditVoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSkillLogo;

  @NonNull
  public final ImageView ivVoiceAnim;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRecordHint;

  @NonNull
  public final TextView tvSkillName;

  /**
   * Parameters follow the alphabetical field order used by the subclass's slots 1 to 10. The four
   * ImageView and four TextView parameters share types, so a swap among them compiles and binds
   * the wrong view.
   */
  public ModuleUsercenterActivitySkillEditVoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, ConstraintLayout clRecord, ImageView ivClear,
      ImageView ivPlay, ImageView ivSkillLogo, ImageView ivVoiceAnim, LinearLayout llBack,
      TextView tvDuration, TextView tvRecordHint, TextView tvSkillName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clRecord = clRecord;
    this.ivClear = ivClear;
    this.ivPlay = ivPlay;
    this.ivSkillLogo = ivSkillLogo;
    this.ivVoiceAnim = ivVoiceAnim;
    this.llBack = llBack;
    this.tvDuration = tvDuration;
    this.tvRecordHint = tvRecordHint;
    this.tvSkillName = tvSkillName;
  }

  @NonNull
  public static ModuleUsercenterActivitySkillEditVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. The inflated tree is attached to root only when attachToRoot is
    // true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivitySkillEditVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivitySkillEditVoiceBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_skill_edit_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivitySkillEditVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivitySkillEditVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the root view carries no parent-derived layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ModuleUsercenterActivitySkillEditVoiceBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_skill_edit_voice, null, false, component);
  }

  public static ModuleUsercenterActivitySkillEditVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivitySkillEditVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The layout id selects the concrete class,
    // which the cast narrows to this type.
    return (ModuleUsercenterActivitySkillEditVoiceBinding)bind(component, view, R.layout.module_usercenter_activity_skill_edit_voice);
  }
}
