/*
 * Gives typed access to the gift get-or-transfer layout's nine id-bearing views. These include an
 * AppCompatEditText, a ConstraintLayout, the project's SwipeRecyclerView, several text views of
 * two kinds and their shared ViewDataBinding plumbing. Instances come from the static inflate and
 * bind factories, which pass this layout's resource id and a binding component to the
 * ViewDataBinding helpers. A concrete subclass fills each final field once, through the
 * constructor. The overloads that take no component use DataBindingUtil's default component.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.SwipeRecyclerView;
import cn.calravio.usercenter.R;

/**
 * Abstract so the final view fields are set by a subclass that has already found each view.
 */
public abstract class ModuleUsercenterFragmentGiftGetOrTransferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputId;

  @NonNull
  public final ConstraintLayout selectDate;

  @NonNull
  public final SwipeRecyclerView swipeRecyclerView;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvReceivedNum;

  @NonNull
  public final TextView tvRefundNum;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvToBeReceiveNum;

  /**
   * The parameter order must match the order in which the subclass passes views. Several
   * parameters share the TextView or AppCompatTextView type, so a swapped pair would compile but
   * bind the wrong view.
   */
  public ModuleUsercenterFragmentGiftGetOrTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText inputId, ConstraintLayout selectDate,
      SwipeRecyclerView swipeRecyclerView, AppCompatTextView tvAccount, AppCompatTextView tvDate,
      TextView tvReceivedNum, TextView tvRefundNum, AppCompatTextView tvTime,
      TextView tvToBeReceiveNum) {
    // _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputId = inputId;
    this.selectDate = selectDate;
    this.swipeRecyclerView = swipeRecyclerView;
    this.tvAccount = tvAccount;
    this.tvDate = tvDate;
    this.tvReceivedNum = tvReceivedNum;
    this.tvRefundNum = tvRefundNum;
    this.tvTime = tvTime;
    this.tvToBeReceiveNum = tvToBeReceiveNum;
  }

  /**
   * With attachToRoot true the hierarchy is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ModuleUsercenterFragmentGiftGetOrTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentGiftGetOrTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding object cast to this type.
    return ViewDataBinding.<ModuleUsercenterFragmentGiftGetOrTransferBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_gift_get_or_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentGiftGetOrTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply until the view is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentGiftGetOrTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the new root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ModuleUsercenterFragmentGiftGetOrTransferBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_gift_get_or_transfer, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static ModuleUsercenterFragmentGiftGetOrTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentGiftGetOrTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the lookup uses its
    // resource id.
    return (ModuleUsercenterFragmentGiftGetOrTransferBinding)bind(component, view, R.layout.module_usercenter_fragment_gift_get_or_transfer);
  }
}
