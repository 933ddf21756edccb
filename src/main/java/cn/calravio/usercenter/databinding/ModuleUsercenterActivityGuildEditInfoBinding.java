/*
 * Holds typed references to the views of the guild edit-info screen, plus static factories that
 * inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload builds the
 * binding through ViewDataBinding for R.layout.module_usercenter_activity_guild_edit_info, which
 * yields a concrete subclass that fills the final view fields through the constructor. The one
 * bindable variable, mViewItemClick, lives here, but it is written through the abstract setter so
 * the subclass can mark itself dirty and rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.RadiusImageView;
import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.GuildEditInfoActivity;

/**
 * Holds one final reference per view that has an id in the layout, so callers reach views without
 * findViewById; the constructor fills the fields once and they never change afterwards.
 */
public abstract class ModuleUsercenterActivityGuildEditInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgArrowGuildHead;

  @NonNull
  public final AppCompatImageView imgArrowGuildName;

  @NonNull
  public final AppCompatImageView imgExitGuildArrow;

  @NonNull
  public final RadiusImageView imgGuildHead;

  @NonNull
  public final LinearLayout llBack;

  /**
   * The concrete binding wires this row to the listener's guildDissolve callback and wires
   * exitGuildLayout below to exitGuild.
   */
  @NonNull
  public final LinearLayout dissolveGuildLayout;

  @NonNull
  public final LinearLayout exitGuildLayout;

  @NonNull
  public final LinearLayout llGuildId;

  @NonNull
  public final LinearLayout llGuildIntroduction;

  @NonNull
  public final TextView tvExitGuildStatus;

  @NonNull
  public final TextView tvGuildId;

  @NonNull
  public final TextView tvGuildIntroduction;

  @NonNull
  public final TextView tvGuildLevel;

  @NonNull
  public final TextView tvGuildName;

  @NonNull
  public final TextView tvGuildSign;

  /**
   * The current click listener for the five tappable rows; it may be null, and then taps do
   * nothing. Assign it through setViewItemClick so the change is flagged and observers are
   * notified.
   */
  @Bindable
  public GuildEditInfoActivity.OnItemClickListener mViewItemClick;

  /**
   * The view arguments arrive already resolved from the layout's binding array; _localFieldCount
   * is the number of observable fields watched for changes, which the concrete binding passes as
   * 0.
   */
  public ModuleUsercenterActivityGuildEditInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgArrowGuildHead,
      AppCompatImageView imgArrowGuildName, AppCompatImageView imgExitGuildArrow,
      RadiusImageView imgGuildHead, LinearLayout llBack, LinearLayout dissolveGuildLayout,
      LinearLayout exitGuildLayout, LinearLayout llGuildId, LinearLayout llGuildIntroduction,
      TextView tvExitGuildStatus, TextView tvGuildId, TextView tvGuildIntroduction,
      TextView tvGuildLevel, TextView tvGuildName, TextView tvGuildSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowGuildHead = imgArrowGuildHead;
    this.imgArrowGuildName = imgArrowGuildName;
    this.imgExitGuildArrow = imgExitGuildArrow;
    this.imgGuildHead = imgGuildHead;
    this.llBack = llBack;
    this.dissolveGuildLayout = dissolveGuildLayout;
    this.exitGuildLayout = exitGuildLayout;
    this.llGuildId = llGuildId;
    this.llGuildIntroduction = llGuildIntroduction;
    this.tvExitGuildStatus = tvExitGuildStatus;
    this.tvGuildId = tvGuildId;
    this.tvGuildIntroduction = tvGuildIntroduction;
    this.tvGuildLevel = tvGuildLevel;
    this.tvGuildName = tvGuildName;
    this.tvGuildSign = tvGuildSign;
  }

  /**
   * Implementations store the listener and mark the binding dirty; passing null stops click
   * dispatch.
   */
  public abstract void setViewItemClick(@Nullable GuildEditInfoActivity.OnItemClickListener viewItemClick);

  @Nullable
  public GuildEditInfoActivity.OnItemClickListener getViewItemClick() {
    return mViewItemClick;
  }

  /**
   * Inflates the layout with no parent and without attaching it, using the default binding
   * component.
   */
  @NonNull
  public static ModuleUsercenterActivityGuildEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityGuildEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the layout's root view detached, and the caller
    // adds it to a hierarchy.
    return ViewDataBinding.<ModuleUsercenterActivityGuildEditInfoBinding>inflateInternal(
      inflater, R.layout.module_usercenter_activity_guild_edit_info, null, false, component);
  }

  @NonNull
  public static ModuleUsercenterActivityGuildEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityGuildEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityGuildEditInfoBinding>inflateInternal(
      inflater, R.layout.module_usercenter_activity_guild_edit_info, root, attachToRoot, component);
  }

  /**
   * The view must be the root of module_usercenter_activity_guild_edit_info, because the overload
   * below casts the result to this binding type.
   */
  public static ModuleUsercenterActivityGuildEditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityGuildEditInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUsercenterActivityGuildEditInfoBinding)bind(component, view, R.layout.module_usercenter_activity_guild_edit_info);
  }
}
