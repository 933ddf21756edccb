/*
 * Holds typed references to the five views of the module_login_activity_login_by_verification_code
 * layout, and static factories that either inflate that layout or wrap a view already inflated
 * from it. Each factory without a component argument fills in DataBindingUtil's default component
 * and forwards to its deprecated twin. Those twins end in ViewDataBinding.inflateInternal or bind,
 * always with the same layout resource. The view fields are final and set once in the constructor,
 * which a concrete subclass calls with the views it found in the inflated tree.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.vciv.VerificationCodeInputView;
import cn.calravio.login.R;

public abstract class ModuleLoginActivityLoginByVerificationCodeBinding extends ViewDataBinding {
  /**
   * Filled from the view with id llBack, which takes slot 1 of the array built in the Impl
   * constructor.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView getVerificationAgainText;

  /**
   * Declared before rootLayout but filled from slot 3 of the Impl's array, so it comes ahead of
   * getVerificationAgainText in slot 4.
   */
  @NonNull
  public final VerificationCodeInputView verificationCodeView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores the view references a subclass passes in. _localFieldCount tells the base class how
   * many observable fields to watch, and the Impl passes 0.
   */
  public ModuleLoginActivityLoginByVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, TextView contentText,
      TextView getVerificationAgainText, VerificationCodeInputView verificationCodeView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.contentText = contentText;
    this.getVerificationAgainText = getVerificationAgainText;
    this.verificationCodeView = verificationCodeView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ModuleLoginActivityLoginByVerificationCodeBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers never have to supply one.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleLoginActivityLoginByVerificationCodeBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleLoginActivityLoginByVerificationCodeBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the inflated
    // root; with true, the tree is also added to root.
    return ViewDataBinding.<ModuleLoginActivityLoginByVerificationCodeBinding>inflateInternal(inflater, R.layout.module_login_activity_login_by_verification_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleLoginActivityLoginByVerificationCodeBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root element's layout parameters are not resolved against any
    // parent.
    return ViewDataBinding.<ModuleLoginActivityLoginByVerificationCodeBinding>inflateInternal(inflater, R.layout.module_login_activity_login_by_verification_code, null, false, component);
  }

  public static ModuleLoginActivityLoginByVerificationCodeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleLoginActivityLoginByVerificationCodeBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for an existing root view of this layout and casts it to this type.
    return (ModuleLoginActivityLoginByVerificationCodeBinding)bind(component, view, R.layout.module_login_activity_login_by_verification_code);
  }
}
