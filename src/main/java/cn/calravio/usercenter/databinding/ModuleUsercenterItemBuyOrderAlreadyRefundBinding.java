/*
 * Gives typed access to the views of the module_usercenter_item_buy_order_already_refund layout
 * through eleven final view fields, which the constructor sets once. Unlike the appraise and
 * complete item bindings, it has no Button field. The inflate overloads all finish in
 * ViewDataBinding.inflateInternal with that layout id, while the bind overloads wrap an existing
 * view. Overloads that omit the component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ModuleUsercenterItemBuyOrderAlreadyRefundBinding extends ViewDataBinding {
  /**
   * Avatar view of the project's RadiusImageView type, read from slot 1 by the subclass.
   */
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgSkill;

  /**
   * The root view itself, from slot 0 rather than through an id in the lookup table.
   */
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
  public final TextView tvStatus;

  /**
   * The views come in by position, so swapping two parameters of one type, such as tvPrice and
   * tvPayDiamond, compiles but crosses the fields.
   */
  public ModuleUsercenterItemBuyOrderAlreadyRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView imgAvatar, AppCompatImageView imgSkill,
      LinearLayout rootLayout, LinearLayout llToChat, TextView tvChat, TextView tvNickName,
      TextView tvPayDiamond, TextView tvPrice, TextView tvSkillName, TextView tvSkillNumber,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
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
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderAlreadyRefundBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the root's layout_ attributes unresolved against
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderAlreadyRefundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBuyOrderAlreadyRefundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Each inflate overload ends here, and inflateInternal returns the binding for this layout id.
    return ViewDataBinding.<ModuleUsercenterItemBuyOrderAlreadyRefundBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_already_refund, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBuyOrderAlreadyRefundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemBuyOrderAlreadyRefundBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_already_refund, null, false, component);
  }

  public static ModuleUsercenterItemBuyOrderAlreadyRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemBuyOrderAlreadyRefundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id on the view, and the
    // cast narrows it to this type.
    return (ModuleUsercenterItemBuyOrderAlreadyRefundBinding)bind(component, view, R.layout.module_usercenter_item_buy_order_already_refund);
  }
}
