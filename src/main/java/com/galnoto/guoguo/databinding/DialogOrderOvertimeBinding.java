/*
 * Declares the six typed views of the dialog_order_overtime layout and the static means of
 * obtaining them. The protected constructor assigns each field once, in parameter order. The
 * inflate and bind overloads without a component supply DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which inflate or bind R.layout.dialog_order_overtime through
 * ViewDataBinding. The returned binding is cast to this type, so callers read views from its
 * fields instead of searching by id.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class DialogOrderOvertimeBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped views, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivFailEmoji;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFailDes;

  @NonNull
  public final TextView tvFailTips;

  @NonNull
  public final TextView tvReOder;

  /**
   * Subclasses must keep this argument order; a mismatch would store a view in the wrong field or
   * fail its cast.
   */
  protected DialogOrderOvertimeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ImageView ivFailEmoji, TextView tvBack, TextView tvFailDes, TextView tvFailTips, TextView tvReOder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivFailEmoji = ivFailEmoji;
    this.tvBack = tvBack;
    this.tvFailDes = tvFailDes;
    this.tvFailTips = tvFailTips;
    this.tvReOder = tvReOder;
  }

  /**
   * attachToRoot true adds the layout to root; false lets root only supply layout parameters.
   */
  @NonNull
  public static DialogOrderOvertimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed layout id with the caller's component.
   */
  @NonNull
  @Deprecated
  public static DialogOrderOvertimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOrderOvertimeBinding>inflateInternal(inflater, R.layout.dialog_order_overtime, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderOvertimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With null and false the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<DialogOrderOvertimeBinding>inflateInternal(inflater, R.layout.dialog_order_overtime, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere, using the default component.
   */
  public static DialogOrderOvertimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderOvertimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of dialog_order_overtime satisfies this cast.
    return (DialogOrderOvertimeBinding)bind(component, view, R.layout.dialog_order_overtime);
  }
}
