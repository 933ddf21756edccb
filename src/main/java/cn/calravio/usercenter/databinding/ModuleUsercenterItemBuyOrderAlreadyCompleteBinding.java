/*
 * Gives typed access to the views of the module_usercenter_item_buy_order_already_complete layout
 * through twelve final view fields, which the constructor sets once. The inflate overloads all end
 * in ViewDataBinding.inflateInternal with that layout id, and the bind overloads attach to a view
 * inflated elsewhere. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass provides the actual views, so this class fixes
 * the field set and the constructor order that must be kept.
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

public abstract class ModuleUsercenterItemBuyOrderAlreadyCompleteBinding extends ViewDataBinding {
  /**
   * The only Button in this item; the subclass takes it from bindings slot 11, the last of its
   * twelve slots.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgSkill;

  /**
   * The root view of the layout, taken from slot 0 instead of through the id table the other
   * fields use.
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
   * Views arrive by position, so reordering parameters of one type, such as tvSkillName and
   * tvSkillNumber, still compiles but binds the wrong view to each field.
   */
  public ModuleUsercenterItemBuyOrderAlreadyCompleteBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnConfirm, RadiusImageView imgAvatar,
      AppCompatImageView imgSkill, LinearLayout rootLayout, LinearLayout llToChat, TextView tvChat,
      TextView tvNickName, TextView tvPayDiamond, TextView tvPrice, TextView tvSkillName,
      TextView tvSkillNumber, TextView tvStatus) {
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
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderAlreadyCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the root's layout_ attributes are not applied
    // against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderAlreadyCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBuyOrderAlreadyCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate overloads arrive here, and inflateInternal returns the binding made for this
    // layout id.
    return ViewDataBinding.<ModuleUsercenterItemBuyOrderAlreadyCompleteBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_already_complete, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBuyOrderAlreadyCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemBuyOrderAlreadyCompleteBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_already_complete, null, false, component);
  }

  public static ModuleUsercenterItemBuyOrderAlreadyCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemBuyOrderAlreadyCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind finds the binding for this layout id on the view, and the
    // cast narrows the general result to this type.
    return (ModuleUsercenterItemBuyOrderAlreadyCompleteBinding)bind(component, view, R.layout.module_usercenter_item_buy_order_already_complete);
  }
}
