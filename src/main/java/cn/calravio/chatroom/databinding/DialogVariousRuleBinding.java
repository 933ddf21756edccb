/*
 * Holds the ruleText TextView and close ImageView of the dialog_various_rule layout and offers
 * static factories to inflate that layout or bind an existing view of it. The overloads without a
 * component argument pass the DataBindingUtil default component to deprecated overloads that call
 * ViewDataBinding with R.layout.dialog_various_rule.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogVariousRuleBinding extends ViewDataBinding {
  /**
   * Filled from slot 1; close comes from slot 2.
   */
  @NonNull
  public final TextView ruleText;

  @NonNull
  public final ImageView close;

  /**
   * The parameter order, ruleText then close, must match the subclass's slot order.
   */
  protected DialogVariousRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ruleText, ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleText = ruleText;
    this.close = close;
  }

  @NonNull
  public static DialogVariousRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attaching happens only when root is non-null and attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVariousRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVariousRuleBinding>inflateInternal(inflater, R.layout.dialog_various_rule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVariousRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVariousRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVariousRuleBinding>inflateInternal(inflater, R.layout.dialog_various_rule, null, false, component);
  }

  public static DialogVariousRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVariousRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding by layout id through the base class, then casts it.
    return (DialogVariousRuleBinding)bind(component, view, R.layout.dialog_various_rule);
  }
}
