/*
 * Holds typed references to the eight views of the dialog_first_charge layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Each overload
 * without a component supplies DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. That overload calls the ViewDataBinding base helper with
 * R.layout.dialog_first_charge and casts the result. The constructor receives the views from a
 * subclass such as DialogFirstChargeBindingImpl, which finds them by id.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class DialogFirstChargeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iv168yuan;

  @NonNull
  public final AppCompatImageView iv68yuan;

  @NonNull
  public final AppCompatImageView iv6yuan;

  @NonNull
  public final AppCompatImageView ivChargeBg;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final AppCompatImageView ivGiftBg;

  @NonNull
  public final AppCompatImageView ivNowCharge;

  @NonNull
  public final AppCompatTextView tvCountDown;

  /**
   * Stores each view in its final field in parameter order. Seven of the eight parameters share
   * the type AppCompatImageView, so a swapped argument would still compile but point a field at
   * the wrong view.
   */
  public DialogFirstChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv168yuan, AppCompatImageView iv68yuan, AppCompatImageView iv6yuan,
      AppCompatImageView ivChargeBg, AppCompatImageView ivCloseDialog,
      AppCompatImageView ivGiftBg, AppCompatImageView ivNowCharge, AppCompatTextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv168yuan = iv168yuan;
    this.iv68yuan = iv68yuan;
    this.iv6yuan = iv6yuan;
    this.ivChargeBg = ivChargeBg;
    this.ivCloseDialog = ivCloseDialog;
    this.ivGiftBg = ivGiftBg;
    this.ivNowCharge = ivNowCharge;
    this.tvCountDown = tvCountDown;
  }

  /**
   * Wraps an existing view hierarchy inflated from dialog_first_charge, using the default
   * component.
   */
  public static DialogFirstChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper returns a general ViewDataBinding, so the result is cast. The cast is
    // only valid when the view came from dialog_first_charge.
    return (DialogFirstChargeBinding)bind(component, view, R.layout.dialog_first_charge);
  }

  @Deprecated
  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the parent and attachToRoot unchanged, so with attachToRoot true the inflated root
    // is added to root during inflation.
    return (DialogFirstChargeBinding)inflateInternal(inflater, R.layout.dialog_first_charge, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root is left detached for the
    // caller to place, for example as a dialog's content.
    return (DialogFirstChargeBinding)inflateInternal(inflater, R.layout.dialog_first_charge, null, false, component);
  }
}
