/*
 * Declares the typed view fields and factory methods for the dialog_cancel_select_buddy layout.
 * Eight views become public final fields, assigned once by the protected constructor in parameter
 * order. The static inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout's id. The object those calls return is
 * cast to this type, so callers get the fields without looking views up by id.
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

public abstract class DialogCancelSelectBuddyBinding extends ViewDataBinding {
  /**
   * Receives slot 1 of the mapped views in DialogCancelSelectBuddyBindingImpl.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBuddy;

  @NonNull
  public final ImageView ivBuddy1;

  @NonNull
  public final ImageView ivBuddy2;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFailDes;

  @NonNull
  public final TextView tvReOder;

  /**
   * Subclasses must pass the eight views in exactly this order; _localFieldCount is how many
   * observable fields the binding tracks.
   */
  protected DialogCancelSelectBuddyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ImageView ivBg, ImageView ivBuddy, ImageView ivBuddy1, ImageView ivBuddy2, TextView tvBack, TextView tvFailDes, TextView tvReOder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivBg = ivBg;
    this.ivBuddy = ivBuddy;
    this.ivBuddy1 = ivBuddy1;
    this.ivBuddy2 = ivBuddy2;
    this.tvBack = tvBack;
    this.tvFailDes = tvFailDes;
    this.tvReOder = tvReOder;
  }

  /**
   * Inflates into the given parent; when attachToRoot is true the inflated view is added to root,
   * and when false root still supplies layout parameters.
   */
  @NonNull
  public static DialogCancelSelectBuddyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_cancel_select_buddy with the given component; the layout id is fixed
   * here.
   */
  @NonNull
  @Deprecated
  public static DialogCancelSelectBuddyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelSelectBuddyBinding>inflateInternal(inflater, R.layout.dialog_cancel_select_buddy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static DialogCancelSelectBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelSelectBuddyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the new view detached and without layout parameters from any
    // parent.
    return ViewDataBinding.<DialogCancelSelectBuddyBinding>inflateInternal(inflater, R.layout.dialog_cancel_select_buddy, null, false, component);
  }

  /**
   * Binds to a view that was already inflated, using the default component.
   */
  public static DialogCancelSelectBuddyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelSelectBuddyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that view be the root of dialog_cancel_select_buddy.
    return (DialogCancelSelectBuddyBinding)bind(component, view, R.layout.dialog_cancel_select_buddy);
  }
}
