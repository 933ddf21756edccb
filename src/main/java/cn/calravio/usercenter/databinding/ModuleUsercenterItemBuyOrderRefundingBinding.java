/*
 * Declares the widgets of the refunding buy-order list item as final fields, including a countdown
 * view from the cn.iwgang.countdownview library with prefix and suffix text views, and offers
 * static ways to get a binding. inflate builds the tree from
 * module_usercenter_item_buy_order_refunding; bind wraps a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which do the work in ViewDataBinding.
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

import cn.iwgang.countdownview.CountdownView;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemBuyOrderRefundingBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView countDownView;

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

  @NonNull
  public final TextView tvStaus;

  /**
   * The subclass passes each view by position, so swapping two same-typed TextView parameters
   * would compile and bind the wrong views; for example tvCountDownPrefix and tvCountDownSuffix
   * must stay in this order.
   */
  public ModuleUsercenterItemBuyOrderRefundingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownView countDownView, RadiusImageView imgAvatar,
      AppCompatImageView imgSkill, LinearLayout rootLayout, LinearLayout llToChat, TextView tvChat,
      TextView tvCountDownPrefix, TextView tvCountDownSuffix, TextView tvNickName,
      TextView tvPayDiamond, TextView tvPrice, TextView tvSkillName, TextView tvSkillNumber,
      TextView tvStaus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.imgAvatar = imgAvatar;
    this.imgSkill = imgSkill;
    this.rootLayout = rootLayout;
    this.llToChat = llToChat;
    this.tvChat = tvChat;
    this.tvCountDownPrefix = tvCountDownPrefix;
    this.tvCountDownSuffix = tvCountDownSuffix;
    this.tvNickName = tvNickName;
    this.tvPayDiamond = tvPayDiamond;
    this.tvPrice = tvPrice;
    this.tvSkillName = tvSkillName;
    this.tvSkillNumber = tvSkillNumber;
    this.tvStaus = tvStaus;
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderRefundingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached-inflate overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemBuyOrderRefundingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, without layout params from a
    // container.
    return (ModuleUsercenterItemBuyOrderRefundingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_refunding, null, false, component);
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderRefundingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemBuyOrderRefundingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null parent with attachToRoot false lets LayoutInflater build layout params from it
    // without adding the view; true adds the view to the parent.
    return (ModuleUsercenterItemBuyOrderRefundingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_refunding, root, attachToRoot, component);
  }

  public static ModuleUsercenterItemBuyOrderRefundingBinding bind(@NonNull View view) {
    // Uses the default component, like the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemBuyOrderRefundingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding the library builds for the view; the cast assumes that is
    // this type.
    return (ModuleUsercenterItemBuyOrderRefundingBinding)ViewDataBinding.bind(component, view, R.layout.module_usercenter_item_buy_order_refunding);
  }
}
