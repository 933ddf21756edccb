/*
 * Exposes the views of the guild join-condition settings screen: a back row, wealth and charm
 * level rows with their text, an introduction text and a switch. Static factories inflate
 * module_usercenter_guild_setting_join_condition or bind to an existing instance of it. Overloads
 * without a component fall back to DataBindingUtil's default and delegate to the deprecated forms,
 * which reach ViewDataBinding. The constructor only records the seven views.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

/**
 * Abstract holder whose subclass finds the views and runs the rebind cycle.
 */
public abstract class ModuleUsercenterGuildSettingJoinConditionBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat btnSwitchCompat;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCharmLevel;

  @NonNull
  public final LinearLayout llWealthLevel;

  @NonNull
  public final TextView tvCharmLevel;

  @NonNull
  public final TextView tvGuildIntroduction;

  @NonNull
  public final TextView tvGuildWealth;

  /**
   * Parameter order must match the subclass's positional call, which passes bindings 7, 1, 4, 2,
   * 5, 6 and 3 in that order.
   */
  public ModuleUsercenterGuildSettingJoinConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat btnSwitchCompat, LinearLayout llBack,
      LinearLayout llCharmLevel, LinearLayout llWealthLevel, TextView tvCharmLevel,
      TextView tvGuildIntroduction, TextView tvGuildWealth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchCompat = btnSwitchCompat;
    this.llBack = llBack;
    this.llCharmLevel = llCharmLevel;
    this.llWealthLevel = llWealthLevel;
    this.tvCharmLevel = tvCharmLevel;
    this.tvGuildIntroduction = tvGuildIntroduction;
    this.tvGuildWealth = tvGuildWealth;
  }

  @NonNull
  public static ModuleUsercenterGuildSettingJoinConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Root is inflated without a parent, so it is not attached and its XML layout params are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterGuildSettingJoinConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent lets the root's layout params take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterGuildSettingJoinConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fixed, so the component only affects how the views are bound, not which
    // layout is built.
    return ViewDataBinding.<ModuleUsercenterGuildSettingJoinConditionBinding>inflateInternal(inflater, R.layout.module_usercenter_guild_setting_join_condition, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterGuildSettingJoinConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent.
    return ViewDataBinding.<ModuleUsercenterGuildSettingJoinConditionBinding>inflateInternal(inflater, R.layout.module_usercenter_guild_setting_join_condition, null, false, component);
  }

  public static ModuleUsercenterGuildSettingJoinConditionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterGuildSettingJoinConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only for a view inflated from the join-condition layout.
    return (ModuleUsercenterGuildSettingJoinConditionBinding)bind(component, view, R.layout.module_usercenter_guild_setting_join_condition);
  }
}
