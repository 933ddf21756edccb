/*
 * Declares the widgets of the in-hand buy-order list item as final fields and offers static ways
 * to obtain a binding: inflate builds the view tree from module_usercenter_item_buy_order_in_hand,
 * and bind wraps a view already inflated from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which do the work
 * through ViewDataBinding.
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

public abstract class ModuleUsercenterItemBuyOrderInHandBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefuse;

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
   * Parameters are filled by position from a subclass's bindings array, so reordering them swaps
   * which view lands in which field; each field is assigned once here and never changes.
   */
  public ModuleUsercenterItemBuyOrderInHandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRefuse, RadiusImageView imgAvatar,
      AppCompatImageView imgSkill, LinearLayout rootLayout, LinearLayout llToChat, TextView tvChat,
      TextView tvNickName, TextView tvPayDiamond, TextView tvPrice, TextView tvSkillName,
      TextView tvSkillNumber, TextView tvStaus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefuse = btnRefuse;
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
  public static ModuleUsercenterItemBuyOrderInHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemBuyOrderInHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and gets no layout
    // params from a container; the ViewGroup overload lets a parent supply layout params without
    // attaching when attachToRoot is false.
    return (ModuleUsercenterItemBuyOrderInHandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_in_hand, null, false, component);
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderInHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemBuyOrderInHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; either way the result is cast to this
    // type, so the layout must map to a subclass of it.
    return (ModuleUsercenterItemBuyOrderInHandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_in_hand, root, attachToRoot, component);
  }

  public static ModuleUsercenterItemBuyOrderInHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemBuyOrderInHandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast assumes
    // it yields this type.
    return (ModuleUsercenterItemBuyOrderInHandBinding)ViewDataBinding.bind(component, view, R.layout.module_usercenter_item_buy_order_in_hand);
  }
}
