/*
 * Holds typed references to the ten views of the under-appeal order item layout and offers two
 * static ways to obtain them. inflateLayout builds new views from the layout resource, and
 * bindLayout wraps views that already exist. Both routes go through ViewDataBinding, which creates
 * the concrete subclass for this layout id; that subclass fills these final fields through the
 * constructor. Overloads without a binding component pass DataBindingUtil's default component, and
 * the overloads that take one explicitly are marked deprecated.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemAcceptOrderUnderAppealBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgSkill;

  /**
   * Root view of the item; the subclass passes array slot 0 here.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvChat;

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
   * Because every field is final, this is the only place they are set. _localFieldCount tells the
   * base class how many observable fields to track, and the subclass passes 0.
   */
  public ModuleUsercenterItemAcceptOrderUnderAppealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView imgAvatar, AppCompatImageView imgSkill,
      LinearLayout rootLayout, TextView tvChat, TextView tvNickName, TextView tvPayDiamond,
      TextView tvPrice, TextView tvSkillName, TextView tvSkillNumber, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgSkill = imgSkill;
    this.rootLayout = rootLayout;
    this.tvChat = tvChat;
    this.tvNickName = tvNickName;
    this.tvPayDiamond = tvPayDiamond;
    this.tvPrice = tvPrice;
    this.tvSkillName = tvSkillName;
    this.tvSkillNumber = tvSkillNumber;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ModuleUsercenterItemAcceptOrderUnderAppealBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemAcceptOrderUnderAppealBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component, so parent and
    // attachToParent pass through unchanged.
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemAcceptOrderUnderAppealBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Inflates the layout under parent and attaches it only when attachToParent is true. The type
    // argument fixes only the static return type.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderUnderAppealBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_under_appeal, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemAcceptOrderUnderAppealBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent, LayoutInflater discards the root's layout parameters, so the caller must
    // supply them when adding the root to a container.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderUnderAppealBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_under_appeal, null, false, bindingComponent);
  }

  public static ModuleUsercenterItemAcceptOrderUnderAppealBinding bindLayout(@NonNull View view) {
    // Use this for views that were inflated elsewhere; no new views are created.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemAcceptOrderUnderAppealBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because bind returns the general ViewDataBinding type. The layout id
    // passed here must match the one the view was inflated from.
    return (ModuleUsercenterItemAcceptOrderUnderAppealBinding)bind(bindingComponent, view, R.layout.module_usercenter_item_accept_order_under_appeal);
  }
}
