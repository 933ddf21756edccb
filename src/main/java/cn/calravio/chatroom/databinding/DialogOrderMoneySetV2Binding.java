/*
 * Holds direct references to six views of the dialog_order_money_set_v2 layout and provides static
 * factories that either inflate that layout or attach to a copy that is already inflated. Every
 * factory ends in ViewDataBinding's bind or inflateInternal with this layout id. The subclass
 * registered for the layout then fills the six final fields through the constructor. Overloads
 * that take no component pass DataBindingUtil's default component.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogOrderMoneySetV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelGuildMember;

  @NonNull
  public final TextView tvName;

  /**
   * The only editable view among the six, so its text comes from user input rather than from this
   * binding.
   */
  @NonNull
  public final EditText txtMoney;

  @NonNull
  public final TextView txtMoneyAunit;

  /**
   * Subclasses pass the views in exactly this parameter order, so a swap would store a view in the
   * wrong field. The casts happen in the subclass, so a type mismatch fails there with a
   * ClassCastException.
   */
  public DialogOrderMoneySetV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgClose, TextView tvCancel, TextView tvDelGuildMember, TextView tvName,
      EditText txtMoney, TextView txtMoneyAunit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvCancel = tvCancel;
    this.tvDelGuildMember = tvDelGuildMember;
    this.tvName = tvName;
    this.txtMoney = txtMoney;
    this.txtMoneyAunit = txtMoneyAunit;
  }

  /**
   * The view must be the root of an inflated dialog_order_money_set_v2 layout.
   */
  public static DialogOrderMoneySetV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderMoneySetV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogOrderMoneySetV2Binding)bind(component, view, R.layout.dialog_order_money_set_v2);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to anything.
   */
  @NonNull
  public static DialogOrderMoneySetV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOrderMoneySetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderMoneySetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogOrderMoneySetV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_money_set_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogOrderMoneySetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogOrderMoneySetV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_money_set_v2, null, false, component);
  }
}
