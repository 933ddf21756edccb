/*
 * Typed holder for the module_usercenter_activity_bind_info_bank layout, with a Button, a
 * LinearLayout, a TextView and five EditTexts. The four-argument inflate, the two-argument inflate
 * and the two-argument bind take a component and carry the layout id. The shorter overloads fill
 * that component with DataBindingUtil.getDefaultComponent() and forward to them. Every view field
 * is final and assigned in the constructor, so the holder is complete as soon as a factory
 * returns.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityBindInfoBankBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final EditText txtBankBranch;

  @NonNull
  public final EditText txtBankName;

  @NonNull
  public final EditText txtBankNo;

  @NonNull
  public final EditText txtPhone;

  @NonNull
  public final EditText txtPhoneCode;

  /**
   * Five EditText parameters share one type, so their order (txtBankBranch, txtBankName,
   * txtBankNo, txtPhone, txtPhoneCode) alone decides which input each field names; a swap would
   * compile silently.
   */
  public ModuleUsercenterActivityBindInfoBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn, LinearLayout llBack, TextView tvCode,
      EditText txtBankBranch, EditText txtBankName, EditText txtBankNo, EditText txtPhone,
      EditText txtPhoneCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.llBack = llBack;
    this.tvCode = tvCode;
    this.txtBankBranch = txtBankBranch;
    this.txtBankName = txtBankName;
    this.txtBankNo = txtBankNo;
    this.txtPhone = txtPhone;
    this.txtPhoneCode = txtPhoneCode;
  }

  @NonNull
  public static ModuleUsercenterActivityBindInfoBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityBindInfoBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the binding for the layout is
    // still returned.
    return ViewDataBinding.<ModuleUsercenterActivityBindInfoBankBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_bind_info_bank, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityBindInfoBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityBindInfoBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller places the returned root in a hierarchy.
    return ViewDataBinding.<ModuleUsercenterActivityBindInfoBankBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_bind_info_bank, null, false, component);
  }

  public static ModuleUsercenterActivityBindInfoBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityBindInfoBankBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree instead of inflating one; the layout id tells ViewDataBinding which
    // binding to create.
    return (ModuleUsercenterActivityBindInfoBankBinding)bind(component, view, R.layout.module_usercenter_activity_bind_info_bank);
  }
}
