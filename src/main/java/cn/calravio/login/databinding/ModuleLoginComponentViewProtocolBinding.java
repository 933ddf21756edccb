/*
 * Exposes typed references to the checkbox and three text views of the
 * module_login_component_view_protocol layout, so callers use fields instead of looking views up.
 * Every inflate overload ends in inflateInternal with this layout's resource id, filling in the
 * default binding component when none is given. bind wraps a view already inflated from the same
 * layout. The concrete subclass resolves the views and passes them through the constructor, which
 * stores each once in a final field.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;

public abstract class ModuleLoginComponentViewProtocolBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxAgreement;

  @NonNull
  public final TextView tvPrivateAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView txtSuffix;

  /**
   * Views arrive already resolved by the subclass, and _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  public ModuleLoginComponentViewProtocolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBoxAgreement, TextView tvPrivateAgreement,
      TextView tvUserAgreement, TextView txtSuffix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxAgreement = checkBoxAgreement;
    this.tvPrivateAgreement = tvPrivateAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.txtSuffix = txtSuffix;
  }

  @NonNull
  public static ModuleLoginComponentViewProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleLoginComponentViewProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleLoginComponentViewProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root with attachToRoot false lets the inflater take layout parameters
    // from root without adding the view to it.
    return ViewDataBinding.<ModuleLoginComponentViewProtocolBinding>inflateInternal(inflater, R.layout.module_login_component_view_protocol, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleLoginComponentViewProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the layout's root element are not applied, so
    // the caller sizes the view when it adds it.
    return ViewDataBinding.<ModuleLoginComponentViewProtocolBinding>inflateInternal(inflater, R.layout.module_login_component_view_protocol, null, false, component);
  }

  public static ModuleLoginComponentViewProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleLoginComponentViewProtocolBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleLoginComponentViewProtocolBinding)bind(component, view, R.layout.module_login_component_view_protocol);
  }
}
