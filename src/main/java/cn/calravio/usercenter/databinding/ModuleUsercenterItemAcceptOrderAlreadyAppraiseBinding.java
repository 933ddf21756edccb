/*
 * Provides typed access to every view in the list item for an accepted order that has already been
 * appraised: the avatar, nickname, status, skill icon and name, price, count, paid diamonds, a
 * chat row and an invite button. Unlike the fragment bindings, the root LinearLayout is itself a
 * public field. The static factories inflate module_usercenter_item_accept_order_already_appraise
 * or bind to an existing item view. Overloads without a component use DataBindingUtil's default
 * and delegate to the deprecated overloads.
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

/**
 * Adapters hold this abstract type, and the subclass handles lookup and the rebind cycle.
 */
public abstract class ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvite;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgSkill;

  /**
   * Unlike the other bindings, the root is exposed here, so callers can set listeners or
   * visibility on the whole row.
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
  public final TextView tvStaus;

  /**
   * The twelve views arrive by position. The subclass passes bindings 11, 1, 4, 0, 9, 10, 2, 8, 6,
   * 5, 7 and 3, so the parameter order here must stay in step with that call.
   */
  public ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnInvite, RadiusImageView imgAvatar,
      AppCompatImageView imgSkill, LinearLayout rootLayout, LinearLayout llToChat, TextView tvChat,
      TextView tvNickName, TextView tvPayDiamond, TextView tvPrice, TextView tvSkillName,
      TextView tvSkillNumber, TextView tvStaus) {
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
    this.tvStaus = tvStaus;
  }

  @NonNull
  public static ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached. In a list adapter, the three-argument form with the parent and false is
    // normally used so that row layout params are kept.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the RecyclerView as root with attachToRoot false resolves the row's layout params
    // without adding the row, which the RecyclerView does itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Always inflates the already-appraise item layout, whatever component is passed.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_already_appraise, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to a null parent and false.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_already_appraise, null, false, component);
  }

  public static ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding bind(@NonNull View view) {
    // Useful when a view holder already has the inflated row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this item layout.
    return (ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding)bind(component, view, R.layout.module_usercenter_item_accept_order_already_appraise);
  }
}
