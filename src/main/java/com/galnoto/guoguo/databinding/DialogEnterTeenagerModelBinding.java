/*
 * Holds the two typed views of the dialog_enter_teenager_model layout and the static ways to get
 * them. The protected constructor stores btnFocus and llEnter once, in that order. The inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which inflate or bind R.layout.dialog_enter_teenager_model through ViewDataBinding
 * and cast the result to this type.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class DialogEnterTeenagerModelBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views, cast to TextView.
   */
  @NonNull
  public final TextView btnFocus;

  @NonNull
  public final LinearLayout llEnter;

  /**
   * Subclasses pass btnFocus then llEnter; swapping them would put each view in the other's field.
   */
  protected DialogEnterTeenagerModelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnFocus, LinearLayout llEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.llEnter = llEnter;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only shapes its
   * layout parameters.
   */
  @NonNull
  public static DialogEnterTeenagerModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout's fixed id with the caller's component.
   */
  @NonNull
  @Deprecated
  public static DialogEnterTeenagerModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnterTeenagerModelBinding>inflateInternal(inflater, R.layout.dialog_enter_teenager_model, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnterTeenagerModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnterTeenagerModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false leave the view unattached and without parent layout parameters.
    return ViewDataBinding.<DialogEnterTeenagerModelBinding>inflateInternal(inflater, R.layout.dialog_enter_teenager_model, null, false, component);
  }

  /**
   * Binds an already inflated view, using the default component.
   */
  public static DialogEnterTeenagerModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnterTeenagerModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to hold.
    return (DialogEnterTeenagerModelBinding)bind(component, view, R.layout.dialog_enter_teenager_model);
  }
}
