/*
 * Typed handle over the views of the module_usercenter_withdraw_cash layout. It keeps the six
 * child views that carry ids and exposes static inflate and bind entry points. No data variables
 * are declared. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate. All paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

/**
 * ModuleUsercenterWithdrawCashBindingImpl is the concrete subclass. It supplies the view lookup
 * and an empty binding pass.
 */
public abstract class ModuleUsercenterWithdrawCashBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkBoxAgreement;

  @NonNull
  public final TextView tvExchangeAll;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvWithdrawHint;

  @NonNull
  public final EditText txtDiamondNumber;

  /**
   * The views arrive already found inside _root and are stored unchanged. _localFieldCount is
   * passed to ViewDataBinding as given.
   */
  public ModuleUsercenterWithdrawCashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, CheckBox checkBoxAgreement, TextView tvExchangeAll,
      TextView tvUserAgreement, TextView tvWithdrawHint, EditText txtDiamondNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.checkBoxAgreement = checkBoxAgreement;
    this.tvExchangeAll = tvExchangeAll;
    this.tvUserAgreement = tvUserAgreement;
    this.tvWithdrawHint = tvWithdrawHint;
    this.txtDiamondNumber = txtDiamondNumber;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ModuleUsercenterWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. R.layout.module_usercenter_withdraw_cash fixes the layout,
    // so these fields always refer to that layout's views.
    return ViewDataBinding.<ModuleUsercenterWithdrawCashBinding>inflateInternal(inflater, R.layout.module_usercenter_withdraw_cash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterWithdrawCashBinding>inflateInternal(inflater, R.layout.module_usercenter_withdraw_cash, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ModuleUsercenterWithdrawCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterWithdrawCashBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (ModuleUsercenterWithdrawCashBinding)bind(component, view, R.layout.module_usercenter_withdraw_cash);
  }
}
