/*
 * Holds typed references to the fourteen views of the accept-order wait-confirm item layout, and
 * gives static factories that either inflate that layout or wrap a view already inflated from it.
 * Each factory ends in ViewDataBinding's inflateInternal or bind, keyed by
 * R.layout.module_usercenter_item_accept_order_wait_confirm. The object returned is the concrete
 * binding the data-binding runtime builds for that layout. Overloads without a component argument
 * pass DataBindingUtil's default component to the overload that takes one. Each field is final and
 * is set once, in the constructor.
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

public abstract class ModuleUsercenterItemAcceptOrderWaitConfirmBinding extends ViewDataBinding {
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
  public final TextView tvStatus;

  /**
   * Arguments are positional and ten of them are TextViews, so a subclass must pass each view in
   * exactly this parameter order. A swap would still compile but would wire, for example, tvPrice
   * to the view meant for tvNickName.
   */
  public ModuleUsercenterItemAcceptOrderWaitConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownView countDownView, RadiusImageView imgAvatar,
      AppCompatImageView imgSkill, LinearLayout rootLayout, LinearLayout llToChat, TextView tvChat,
      TextView tvCountDownPrefix, TextView tvCountDownSuffix, TextView tvNickName,
      TextView tvPayDiamond, TextView tvPrice, TextView tvSkillName, TextView tvSkillNumber,
      TextView tvStatus) {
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
    this.tvStatus = tvStatus;
  }

  /**
   * Inflates with no parent, so the root view is returned detached and its XML layout attributes
   * are not resolved against any parent. Use the three-argument overload when a parent's layout
   * params are needed.
   */
  @NonNull
  public static ModuleUsercenterItemAcceptOrderWaitConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAcceptOrderWaitConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false is LayoutInflater's detached form.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderWaitConfirmBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_wait_confirm, null, false, component);
  }

  /**
   * With a parent and attachToRoot false, the root gets layout params built by that parent but is
   * not added to it. With attachToRoot true it is also added to the parent.
   */
  @NonNull
  public static ModuleUsercenterItemAcceptOrderWaitConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAcceptOrderWaitConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderWaitConfirmBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_wait_confirm, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this same layout instead of inflating a new one.
   */
  public static ModuleUsercenterItemAcceptOrderWaitConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemAcceptOrderWaitConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the runtime maps this layout id to a subclass of this type.
    return (ModuleUsercenterItemAcceptOrderWaitConfirmBinding)bind(component, view, R.layout.module_usercenter_item_accept_order_wait_confirm);
  }
}
