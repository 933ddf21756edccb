/*
 * Typed binding for the skill appraisal dialog layout. It exposes ten views: an apply button,
 * three rating images with their matching labels, a list, a cancel label and a tag label. All six
 * static factories resolve through ViewDataBinding using this layout's id, so the object returned
 * is the concrete subclass the library maps to that layout. Overloads lacking a component argument
 * pass DataBindingUtil's default component on to the deprecated overloads that accept it. Callers
 * read and configure the views through these fields; this class holds no data of its own.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterDialogOrderSkillAppraiseBinding extends ViewDataBinding {
  /**
   * Each view field is set once, in the constructor, from the views the subclass found by id.
   */
  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final ImageView imgMedium;

  @NonNull
  public final ImageView imgVeryBad;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvVeryBad;

  public ModuleUsercenterDialogOrderSkillAppraiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, ImageView imgGood, ImageView imgMedium,
      ImageView imgVeryBad, RecyclerView recyclerView, TextView tvCancel, TextView tvGood,
      TextView tvMedium, TextView tvTag, TextView tvVeryBad) {
    // super must be called before anything else. It takes the component, the root view and the
    // count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The ten views are assigned in the same order as the parameters, which is the order the
    // subclass passes its bindings slots.
    this.btnApply = btnApply;
    this.imgGood = imgGood;
    this.imgMedium = imgMedium;
    this.imgVeryBad = imgVeryBad;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvGood = tvGood;
    this.tvMedium = tvMedium;
    this.tvTag = tvTag;
    this.tvVeryBad = tvVeryBad;
  }

  @NonNull
  public static ModuleUsercenterDialogOrderSkillAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to the parent; otherwise the parent,
    // when non-null, only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogOrderSkillAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build from the inflated tree.
    return ViewDataBinding.<ModuleUsercenterDialogOrderSkillAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_order_skill_appraise, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterDialogOrderSkillAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, returning an unattached root for the caller to add to a window or
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogOrderSkillAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterDialogOrderSkillAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_order_skill_appraise, null, false, component);
  }

  public static ModuleUsercenterDialogOrderSkillAppraiseBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout; a view from another layout does not fit the
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterDialogOrderSkillAppraiseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterDialogOrderSkillAppraiseBinding)bind(component, view, R.layout.module_usercenter_dialog_order_skill_appraise);
  }
}
