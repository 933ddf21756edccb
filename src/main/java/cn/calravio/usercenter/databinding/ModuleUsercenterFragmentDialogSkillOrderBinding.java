/*
 * Wraps the skill-order dialog layout and keeps a typed reference to each of its twenty id-bearing
 * widgets, so callers can reach them without findViewById. Instances come only from the static
 * inflate and bind factories. These pass this layout's resource id and a binding component to the
 * ViewDataBinding helpers, and the concrete subclass fills every field once, in its constructor.
 * The overloads that take no component use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that the final widget fields are supplied by a subclass that has already found each
 * view in the inflated tree.
 */
public abstract class ModuleUsercenterFragmentDialogSkillOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInviteGameUp;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgGender;

  @NonNull
  public final AppCompatImageView ivLastMask;

  @NonNull
  public final AppCompatImageView ivStartMask;

  @NonNull
  public final AppCompatImageView ivSub;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llGameUpNumber;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final RecyclerView rvSkillOrder;

  @NonNull
  public final TextView skillTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponSize;

  @NonNull
  public final TextView tvGameUpNumber;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final View viewLine;

  /**
   * The parameter order is fixed and must match the order in which the subclass passes views.
   * Swapping two arguments of the same type, such as two TextViews, would still compile but would
   * put the wrong widget in a field.
   */
  public ModuleUsercenterFragmentDialogSkillOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInviteGameUp, CircleImageView imgAvatar,
      AppCompatImageView imgGender, AppCompatImageView ivLastMask, AppCompatImageView ivStartMask,
      AppCompatImageView ivSub, LinearLayout llAdd, LinearLayout llCoupon,
      LinearLayout llGameUpNumber, LinearLayout llSub, RecyclerView rvSkillOrder,
      TextView skillTitle, TextView tvAmount, TextView tvCancelOrder, TextView tvCouponName,
      TextView tvCouponSize, TextView tvGameUpNumber, TextView tvNickName, TextView tvPriceUnit,
      View viewLine) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInviteGameUp = btnInviteGameUp;
    this.imgAvatar = imgAvatar;
    this.imgGender = imgGender;
    this.ivLastMask = ivLastMask;
    this.ivStartMask = ivStartMask;
    this.ivSub = ivSub;
    this.llAdd = llAdd;
    this.llCoupon = llCoupon;
    this.llGameUpNumber = llGameUpNumber;
    this.llSub = llSub;
    this.rvSkillOrder = rvSkillOrder;
    this.skillTitle = skillTitle;
    this.tvAmount = tvAmount;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCouponName = tvCouponName;
    this.tvCouponSize = tvCouponSize;
    this.tvGameUpNumber = tvGameUpNumber;
    this.tvNickName = tvNickName;
    this.tvPriceUnit = tvPriceUnit;
    this.viewLine = viewLine;
  }

  /**
   * With attachToRoot true the new hierarchy is added to root. Otherwise root only supplies layout
   * parameters, and the caller adds the returned root view itself.
   */
  @NonNull
  public static ModuleUsercenterFragmentDialogSkillOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentDialogSkillOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding object for the new hierarchy,
    // cast to this type.
    return ViewDataBinding.<ModuleUsercenterFragmentDialogSkillOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_dialog_skill_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent's layout parameters until it is added
   * to a container.
   */
  @NonNull
  public static ModuleUsercenterFragmentDialogSkillOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentDialogSkillOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here means nothing is attached and no parent layout parameters are
    // applied.
    return ViewDataBinding.<ModuleUsercenterFragmentDialogSkillOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_dialog_skill_order, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ModuleUsercenterFragmentDialogSkillOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentDialogSkillOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the result is looked up by
    // this layout's resource id.
    return (ModuleUsercenterFragmentDialogSkillOrderBinding)bind(component, view, R.layout.module_usercenter_fragment_dialog_skill_order);
  }
}
