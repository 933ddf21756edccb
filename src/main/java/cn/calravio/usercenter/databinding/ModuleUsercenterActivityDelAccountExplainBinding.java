/*
 * Exposes the six id-tagged views of the delete account explanation layout as final fields: a
 * button, an agreement checkbox, a back container and three text views. Its static factories
 * either inflate R.layout.module_usercenter_activity_del_account_explain or wrap an existing view
 * of that layout. The concrete subclass supplied by the data binding library performs the view
 * lookup and fills the fields through the constructor. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking versions or to
 * ViewDataBinding.inflateInternal directly.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityDelAccountExplainBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkBoxAgreement;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvDeleteConditions;

  @NonNull
  public final TextView tvDeleteConsequence;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Parameter order must match the order in which the subclass reads its slots. Swapping two
   * TextView arguments would compile but attach the wrong views to the fields.
   */
  public ModuleUsercenterActivityDelAccountExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn, CheckBox checkBoxAgreement, LinearLayout llBack,
      TextView tvDeleteConditions, TextView tvDeleteConsequence, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.checkBoxAgreement = checkBoxAgreement;
    this.llBack = llBack;
    this.tvDeleteConditions = tvDeleteConditions;
    this.tvDeleteConsequence = tvDeleteConsequence;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ModuleUsercenterActivityDelAccountExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root. When
    // root is null, layout parameters from the XML root are not applied, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityDelAccountExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityDelAccountExplainBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_del_account_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityDelAccountExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view tree with no parent, so the caller decides where the returned root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityDelAccountExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityDelAccountExplainBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_del_account_explain, null, false, component);
  }

  public static ModuleUsercenterActivityDelAccountExplainBinding bind(@NonNull View view) {
    // Looks up the binding for a view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityDelAccountExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view from another layout cannot yield a usable binding
    // here.
    return (ModuleUsercenterActivityDelAccountExplainBinding)bind(component, view, R.layout.module_usercenter_activity_del_account_explain);
  }
}
