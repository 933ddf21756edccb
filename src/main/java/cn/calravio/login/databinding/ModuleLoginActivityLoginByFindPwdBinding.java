/*
 * Holds typed references to the views of the find-password layout and offers the ways to obtain
 * them. The inflate and bind entry points fill in the process-wide default binding component and
 * pass on to the overloads that inflate the layout resource or wrap an existing view. The concrete
 * subclass supplies the six views to the constructor, where each is stored once in a final field.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;

public abstract class ModuleLoginActivityLoginByFindPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout rlPhone;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final AppCompatTextView titleText;

  public ModuleLoginActivityLoginByFindPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, LinearLayout llBack, LinearLayout rlPhone,
      TextView loginText, EditText phoneText, AppCompatTextView titleText) {
    // The subclass passes 0 observed local fields, so this binding reacts to no data changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.llBack = llBack;
    this.rlPhone = rlPhone;
    this.loginText = loginText;
    this.phoneText = phoneText;
    this.titleText = titleText;
  }

  @NonNull
  public static ModuleLoginActivityLoginByFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleLoginActivityLoginByFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged to the layout inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleLoginActivityLoginByFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // All inflate overloads end here; the layout id decides what is inflated, and the result is
    // cast to this binding type.
    return ViewDataBinding.<ModuleLoginActivityLoginByFindPwdBinding>inflateInternal(inflater, R.layout.module_login_activity_login_by_find_pwd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ModuleLoginActivityLoginByFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModuleLoginActivityLoginByFindPwdBinding>inflateInternal(inflater, R.layout.module_login_activity_login_by_find_pwd, null, false, bindingComponent);
  }

  public static ModuleLoginActivityLoginByFindPwdBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleLoginActivityLoginByFindPwdBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is passed so that the binding obtained for the view belongs to this layout
    // before the cast.
    return (ModuleLoginActivityLoginByFindPwdBinding)bind(bindingComponent, view, R.layout.module_login_activity_login_by_find_pwd);
  }
}
