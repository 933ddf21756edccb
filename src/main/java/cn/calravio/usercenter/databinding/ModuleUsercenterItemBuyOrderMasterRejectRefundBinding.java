/*
 * Declares the widgets of the master-reject-refund buy-order list item as final fields and gives
 * static ways to get a binding: inflate builds the tree from
 * module_usercenter_item_buy_order_master_reject_refund, and bind wraps an already inflated view.
 * Overloads lacking a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call into ViewDataBinding. The field set matches the in-hand item except that btnConfirm
 * replaces btnRefuse.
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

public abstract class ModuleUsercenterItemBuyOrderMasterRejectRefundBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgSkill;

  @NonNull
  public final LinearLayout rootLayout;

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

  @NonNull
  public final TextView tvStaus;

  /**
   * Every view is supplied by position from a subclass's bindings array, so the parameter order
   * here and the argument order there must change together; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ModuleUsercenterItemBuyOrderMasterRejectRefundBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnConfirm, RadiusImageView imgAvatar,
      AppCompatImageView imgSkill, LinearLayout rootLayout, LinearLayout llToChat, TextView tvChat,
      TextView tvNickName, TextView tvPayDiamond, TextView tvPrice, TextView tvSkillName,
      TextView tvSkillNumber, TextView tvStaus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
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
    this.tvStaus = tvStaus;
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderMasterRejectRefundBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with the default component; see the null-parent case below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemBuyOrderMasterRejectRefundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout params are not
    // built from any container.
    return (ModuleUsercenterItemBuyOrderMasterRejectRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_master_reject_refund, null, false, component);
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderMasterRejectRefundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemBuyOrderMasterRejectRefundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Given a parent with attachToRoot false, LayoutInflater uses the parent only to build layout
    // params; with true the root is added to it.
    return (ModuleUsercenterItemBuyOrderMasterRejectRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_master_reject_refund, root, attachToRoot, component);
  }

  public static ModuleUsercenterItemBuyOrderMasterRejectRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemBuyOrderMasterRejectRefundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the cast assumes it is
    // this type.
    return (ModuleUsercenterItemBuyOrderMasterRejectRefundBinding)ViewDataBinding.bind(component, view, R.layout.module_usercenter_item_buy_order_master_reject_refund);
  }
}
