/*
 * Gives typed access to the user agreement dialog's four id-tagged views: one Button and three
 * TextViews, assigned once in the constructor and never changed. Static inflate overloads create
 * the layout module_usercenter_dialog_user_agreement, and bind overloads wrap a view already
 * inflated from it. Both paths funnel into the deprecated variants that take a component Object.
 * The non-deprecated variants supply DataBindingUtil.getDefaultComponent() as that component.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterDialogUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMyTradeUnion;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The Impl subclass passes the mapped views by position in this parameter order, so any change
   * to the order must be matched in its super call.
   */
  public ModuleUsercenterDialogUserAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMyTradeUnion, TextView tvAgreementContent, TextView tvCancel,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyTradeUnion = btnMyTradeUnion;
    this.tvAgreementContent = tvAgreementContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ModuleUsercenterDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ModuleUsercenterDialogUserAgreementBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attachment.
    return ViewDataBinding.<ModuleUsercenterDialogUserAgreementBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_user_agreement, null, false, component);
  }

  public static ModuleUsercenterDialogUserAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterDialogUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout id.
    return (ModuleUsercenterDialogUserAgreementBinding)bind(component, view, R.layout.module_usercenter_dialog_user_agreement);
  }
}
