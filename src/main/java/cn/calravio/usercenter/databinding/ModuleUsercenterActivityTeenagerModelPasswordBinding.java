/*
 * Declares the typed holder for the first teenager password layout. A title bar, a content row,
 * two text views and a VerificationCodeView are stored as public final fields by the constructor.
 * Two static factories bind an existing view and three inflate the layout. The non-deprecated ones
 * fill in DataBindingUtil.getDefaultComponent() and delegate, and the deprecated ones call bind or
 * inflateInternal with R.layout.module_usercenter_activity_teenager_model_password before casting
 * to this type.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.edittext.VerificationCodeView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityTeenagerModelPasswordBinding extends ViewDataBinding {

  // views
  @NonNull
  public final LinearLayout llContent;
  @NonNull
  public final RelativeLayout rlTitleBar;
  @NonNull
  public final TextView tvTips;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final VerificationCodeView verificationCodeView;

  /**
   * Order is fixed: LinearLayout, RelativeLayout, then tvTips before tvTitle; both of those are
   * TextView, so an order mix-up is not caught by the compiler.
   */
  public ModuleUsercenterActivityTeenagerModelPasswordBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout llContent, RelativeLayout rlTitleBar,
      TextView tvTips, TextView tvTitle, VerificationCodeView verificationCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rlTitleBar = rlTitleBar;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.verificationCodeView = verificationCodeView;
  }

  /**
   * The view must come from this layout; bind's result is cast to this type.
   */
  public static ModuleUsercenterActivityTeenagerModelPasswordBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityTeenagerModelPasswordBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityTeenagerModelPasswordBinding) bind(bindingComponent, view, R.layout.module_usercenter_activity_teenager_model_password);
  }

  @NonNull
  public static ModuleUsercenterActivityTeenagerModelPasswordBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A true attachToRoot adds the inflated tree to root; false only borrows root's layout
   * parameters.
   */
  @NonNull
  public static ModuleUsercenterActivityTeenagerModelPasswordBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityTeenagerModelPasswordBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passes this layout id, so the cast holds as long as the id resolves to the matching binding
    // class.
    return (ModuleUsercenterActivityTeenagerModelPasswordBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_teenager_model_password, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityTeenagerModelPasswordBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment.
    return (ModuleUsercenterActivityTeenagerModelPasswordBinding) inflateInternal(inflater, R.layout.module_usercenter_activity_teenager_model_password, null, false, bindingComponent);
  }
}
