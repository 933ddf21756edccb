/*
 * Exposes five views of the dialog_order_money_set layout as public final fields, among them an
 * EditText. The protected constructor assigns the fields once from views an implementation has
 * already found. The static inflate and bind overloads without a component fetch DataBindingUtil's
 * default component and then delegate to the deprecated overloads. Those pass
 * R.layout.dialog_order_money_set to ViewDataBinding.inflateInternal or to bind.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogOrderMoneySetBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView delGuildMemberText;

  @NonNull
  public final EditText moneyEdit;

  @NonNull
  public final TextView unitText;

  /**
   * The parameter order must match the implementation's casts of bindings slots 1 to 5, with slot
   * 4 as EditText.
   */
  protected DialogOrderMoneySetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelText, ImageView closeImage, TextView delGuildMemberText, EditText moneyEdit, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.closeImage = closeImage;
    this.delGuildMemberText = delGuildMemberText;
    this.moneyEdit = moneyEdit;
    this.unitText = unitText;
  }

  @NonNull
  public static DialogOrderMoneySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderMoneySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and it becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogOrderMoneySetBinding>inflateInternal(inflater, R.layout.dialog_order_money_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderMoneySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderMoneySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogOrderMoneySetBinding>inflateInternal(inflater, R.layout.dialog_order_money_set, null, false, component);
  }

  public static DialogOrderMoneySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderMoneySetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from dialog_order_money_set.
    return (DialogOrderMoneySetBinding)bind(component, view, R.layout.dialog_order_money_set);
  }
}
