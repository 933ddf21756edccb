/*
 * Holds typed references to the fifteen views of the wait-accept order item layout: a countdown
 * group, confirm and refuse buttons, and text and image views. inflateLayout creates the views
 * from the layout resource, and bindLayout wraps views that already exist. Both routes reach
 * ViewDataBinding, which creates the matching subclass, and that subclass sets every final field
 * once through the constructor. Overloads without a binding component fall back to
 * DataBindingUtil's default component, while the overloads that take one explicitly are
 * deprecated.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemAcceptOrderWaitAccpetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnRefuse;

  /**
   * Uses the CountdownView library type, placed between the prefix and suffix text views in the
   * subclass's slot order (4, 5, 6).
   */
  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgSkill;

  /**
   * Root of the item; the subclass passes array slot 0 here.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCountDownPrefix;

  @NonNull
  public final TextView tvCountDownSuffix;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPayDiamond;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkillName;

  @NonNull
  public final TextView tvSkillNumber;

  /**
   * The subclass fills this field from the view whose id is R.id.tvStaus.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * This is the only place the final fields are set. Parameters are in alphabetical order of field
   * name, which is the order the subclass's casts must follow.
   */
  public ModuleUsercenterItemAcceptOrderWaitAccpetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, Button btnRefuse, CountdownView countDownView,
      RadiusImageView imgAvatar, AppCompatImageView imgSkill, LinearLayout rootLayout, TextView tvChat,
      TextView tvCountDownPrefix, TextView tvCountDownSuffix, TextView tvNickName,
      TextView tvPayDiamond, TextView tvPrice, TextView tvSkillName, TextView tvSkillNumber,
      TextView tvStatus) {
    // _localFieldCount is the number of observable fields the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnRefuse = btnRefuse;
    this.countDownView = countDownView;
    this.imgAvatar = imgAvatar;
    this.imgSkill = imgSkill;
    this.rootLayout = rootLayout;
    this.tvChat = tvChat;
    this.tvCountDownPrefix = tvCountDownPrefix;
    this.tvCountDownSuffix = tvCountDownSuffix;
    this.tvNickName = tvNickName;
    this.tvPayDiamond = tvPayDiamond;
    this.tvPrice = tvPrice;
    this.tvSkillName = tvSkillName;
    this.tvSkillNumber = tvSkillNumber;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ModuleUsercenterItemAcceptOrderWaitAccpetBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the views are inflated without a parent.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemAcceptOrderWaitAccpetBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through unchanged, adding only the default component.
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemAcceptOrderWaitAccpetBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Attaches the inflated root to parent only when attachToParent is true, but still returns the
    // binding rather than the parent.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderWaitAccpetBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_wait_accpet, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemAcceptOrderWaitAccpetBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent, the root's layout parameters are dropped, so the caller must supply them
    // when adding the root to a container.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderWaitAccpetBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_wait_accpet, null, false, bindingComponent);
  }

  public static ModuleUsercenterItemAcceptOrderWaitAccpetBinding bindLayout(@NonNull View view) {
    // Wraps views that already exist; no new views are created.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemAcceptOrderWaitAccpetBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the general ViewDataBinding that bind returns. The layout id must match the layout the
    // view came from.
    return (ModuleUsercenterItemAcceptOrderWaitAccpetBinding)bind(bindingComponent, view, R.layout.module_usercenter_item_accept_order_wait_accpet);
  }
}
