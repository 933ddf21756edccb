/*
 * Holds typed references to the thirteen views of the wait-appraise order item layout, including
 * an invite button, a chat row and a time label. inflateLayout creates these views from the layout
 * resource, and bindLayout wraps views that are already inflated. Either route reaches
 * ViewDataBinding, which creates the matching subclass, and that subclass sets each final field
 * once through the constructor. Overloads without a binding component pass DataBindingUtil's
 * default component, and the overloads that take one explicitly are deprecated.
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

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemAcceptOrderWaitAppraiseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvite;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgSkill;

  /**
   * Root of the item; the subclass passes array slot 0 here.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Container that holds tvChat; the subclass fills it from slot 10, just before tvChat in slot
   * 11.
   */
  @NonNull
  public final LinearLayout llToChat;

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

  @NonNull
  public final TextView tvTime;

  /**
   * The final fields can only be assigned here. Parameter order is alphabetical by field name
   * except that rootLayout comes before llToChat, and the subclass's casts must follow this order
   * exactly.
   */
  public ModuleUsercenterItemAcceptOrderWaitAppraiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInvite, RadiusImageView imgAvatar,
      AppCompatImageView imgSkill, LinearLayout rootLayout, LinearLayout llToChat, TextView tvChat,
      TextView tvNickName, TextView tvPayDiamond, TextView tvPrice, TextView tvSkillName,
      TextView tvSkillNumber, TextView tvStatus, TextView tvTime) {
    // _localFieldCount is the number of observable fields the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.imgAvatar = imgAvatar;
    this.imgSkill = imgSkill;
    this.rootLayout = rootLayout;
    this.llToChat = llToChat;
    this.tvChat = tvChat;
    this.tvNickName = tvNickName;
    this.tvPayDiamond = tvPayDiamond;
    this.tvPrice = tvPrice;
    this.tvSkillName = tvSkillName;
    this.tvSkillNumber = tvSkillNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ModuleUsercenterItemAcceptOrderWaitAppraiseBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the views are inflated without a parent.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemAcceptOrderWaitAppraiseBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through unchanged, adding only the default component.
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemAcceptOrderWaitAppraiseBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Attaches the new root to parent only when attachToParent is true, and returns the binding in
    // either case.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderWaitAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_wait_appraise, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemAcceptOrderWaitAppraiseBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent, the root's layout parameters are dropped, so the caller must supply them.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderWaitAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_wait_appraise, null, false, bindingComponent);
  }

  public static ModuleUsercenterItemAcceptOrderWaitAppraiseBinding bindLayout(@NonNull View view) {
    // Wraps views that already exist; no new views are created.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemAcceptOrderWaitAppraiseBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the general ViewDataBinding that bind returns. The layout id must match the layout the
    // view was inflated from.
    return (ModuleUsercenterItemAcceptOrderWaitAppraiseBinding)bind(bindingComponent, view, R.layout.module_usercenter_item_accept_order_wait_appraise);
  }
}
