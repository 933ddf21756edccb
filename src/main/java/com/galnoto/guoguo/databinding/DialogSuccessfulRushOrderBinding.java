/*
 * Holds typed references to the nine views of the dialog_successful_rush_order layout, including
 * its text and image views and two inner containers, and builds the binding through static
 * factories. Inflate overloads hand the layout id to ViewDataBinding.inflateInternal. Bind
 * overloads hand it to the base bind call for a view that already exists. The overloads without a
 * component substitute DataBindingUtil.getDefaultComponent().
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class DialogSuccessfulRushOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView chatButton;

  @NonNull
  public final ImageView closeImage;

  /**
   * A ConstraintLayout distinct from the root, which the subclass holds separately in slot 0.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView knowButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView orderInfoText;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * The nine view arguments must arrive in this order, which is the order the subclass reads them
   * from its bindings array. Swapping two arguments of the same type would still compile but would
   * attach the wrong view to each field.
   */
  protected DialogSuccessfulRushOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, TextView chatButton, ImageView closeImage, ConstraintLayout contentLayout, TextView idText, TextView knowButton, TextView nameText, TextView orderInfoText, LinearLayout userInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.chatButton = chatButton;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.idText = idText;
    this.knowButton = knowButton;
    this.nameText = nameText;
    this.orderInfoText = orderInfoText;
    this.userInfoLayout = userInfoLayout;
  }

  @NonNull
  public static DialogSuccessfulRushOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessfulRushOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is left unparented and root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogSuccessfulRushOrderBinding>inflateInternal(inflater, R.layout.dialog_successful_rush_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuccessfulRushOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessfulRushOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<DialogSuccessfulRushOrderBinding>inflateInternal(inflater, R.layout.dialog_successful_rush_order, null, false, component);
  }

  public static DialogSuccessfulRushOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuccessfulRushOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call is given this layout id, so view should be the root of a
    // dialog_successful_rush_order inflation.
    return (DialogSuccessfulRushOrderBinding)bind(component, view, R.layout.dialog_successful_rush_order);
  }
}
