/*
 * Gives typed access to the views of the module_usercenter_item_skill_manage layout: a content
 * block with a skill image, name, price, arrow and status text, two row containers, and two
 * switches. Every static inflate and bind method ends in a ViewDataBinding call that inflates or
 * wraps that layout and returns the concrete binding. The constructor stores the ten view
 * references exactly as given, and the concrete subclass finds them in the layout and passes them
 * in.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

/**
 * Abstract: the subclass supplies the view references, and each field is final, so a binding
 * always points at the same views.
 */
public abstract class ModuleUsercenterItemSkillManageBinding extends ViewDataBinding {
  /**
   * The two switches are separate fields; the binding itself attaches no listeners to either one.
   */
  @NonNull
  public final SwitchCompat btnSwitchCompat;

  @NonNull
  public final SwitchCompat btnSwitchCompat2;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgSkill;

  @NonNull
  public final LinearLayout llBuyOrder;

  @NonNull
  public final LinearLayout llSkillSetting;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkillName;

  @NonNull
  public final TextView tvSkillStatus;

  /**
   * Parameters are in alphabetical field order, which is not the order the views appear in the
   * layout. The subclass must match this order when it casts its slots.
   */
  public ModuleUsercenterItemSkillManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat btnSwitchCompat, SwitchCompat btnSwitchCompat2,
      ConstraintLayout clContent, AppCompatImageView imgArrow, AppCompatImageView imgSkill,
      LinearLayout llBuyOrder, LinearLayout llSkillSetting, TextView tvPrice, TextView tvSkillName,
      TextView tvSkillStatus) {
    // _localFieldCount passes through to ViewDataBinding; the concrete subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchCompat = btnSwitchCompat;
    this.btnSwitchCompat2 = btnSwitchCompat2;
    this.clContent = clContent;
    this.imgArrow = imgArrow;
    this.imgSkill = imgSkill;
    this.llBuyOrder = llBuyOrder;
    this.llSkillSetting = llSkillSetting;
    this.tvPrice = tvPrice;
    this.tvSkillName = tvSkillName;
    this.tvSkillStatus = tvSkillStatus;
  }

  @NonNull
  public static ModuleUsercenterItemSkillManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. When attachToRoot is true, the new view is added to
    // root, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSkillManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.module_usercenter_item_skill_manage; the binding class returned comes from
    // that layout id.
    return ViewDataBinding.<ModuleUsercenterItemSkillManageBinding>inflateInternal(inflater, R.layout.module_usercenter_item_skill_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemSkillManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSkillManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemSkillManageBinding>inflateInternal(inflater, R.layout.module_usercenter_item_skill_manage, null, false, component);
  }

  public static ModuleUsercenterItemSkillManageBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemSkillManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this type.
    return (ModuleUsercenterItemSkillManageBinding)bind(component, view, R.layout.module_usercenter_item_skill_manage);
  }
}
