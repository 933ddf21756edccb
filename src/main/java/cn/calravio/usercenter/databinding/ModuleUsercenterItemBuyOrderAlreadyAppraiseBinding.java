/*
 * Gives typed access to the views of the module_usercenter_item_buy_order_already_appraise layout
 * through twelve final view fields, which the constructor sets once. The inflate overloads all end
 * in ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view that
 * already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the concrete views, so this type
 * fixes only the field set and the constructor order that callers must match.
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

public abstract class ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding extends ViewDataBinding {
  /**
   * The only Button in this item; the subclass casts it from bindings slot 11, the highest of its
   * twelve slots.
   */
  @NonNull
  public final Button btnInvite;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgSkill;

  /**
   * The layout's root view itself, taken from slot 0 rather than through an id in the subclass's
   * lookup table.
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
   * Subclasses pass views by position, so reordering these parameters would put the wrong view
   * into a field of the same type without any compile error, for example swapping tvPrice and
   * tvSkillName.
   */
  public ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnInvite, RadiusImageView imgAvatar,
      AppCompatImageView imgSkill, LinearLayout rootLayout, LinearLayout llToChat, TextView tvChat,
      TextView tvNickName, TextView tvPayDiamond, TextView tvPrice, TextView tvSkillName,
      TextView tvSkillNumber, TextView tvStatus) {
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
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here, and inflateInternal returns the binding built for this
    // layout id.
    return ViewDataBinding.<ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_already_appraise, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_already_appraise, null, false, component);
  }

  public static ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id on the given view,
    // and the cast narrows its general ViewDataBinding result to this type.
    return (ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding)bind(component, view, R.layout.module_usercenter_item_buy_order_already_appraise);
  }
}
