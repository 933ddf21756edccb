/*
 * Holds non-null references to seven views of the first-charge dialog layout and offers static
 * factories that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.module_usercenter_dialog_first_charge. Every bind
 * overload ends in the inherited bind call with that same layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The class is abstract, so its instances
 * come from a subclass such as ModuleUsercenterDialogFirstChargeBindingImpl.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterDialogFirstChargeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView buttonUrlIv;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final ImageView popUpUrlIv;

  @NonNull
  public final TextView tvFristRechargeTime;

  /**
   * Stores each view exactly as given. The subclass supplies them from its mapped slots in this
   * parameter order, and all three ImageView and both FrameLayout parameters share a type, so
   * swapping two of them still compiles but binds the wrong view.
   */
  public ModuleUsercenterDialogFirstChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, ImageView buttonUrlIv,
      ConstraintLayout centerLayout, FrameLayout flBottom, FrameLayout llBottom,
      ImageView popUpUrlIv, TextView tvFristRechargeTime) {
    // The local field count tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.buttonUrlIv = buttonUrlIv;
    this.centerLayout = centerLayout;
    this.flBottom = flBottom;
    this.llBottom = llBottom;
    this.popUpUrlIv = popUpUrlIv;
    this.tvFristRechargeTime = tvFristRechargeTime;
  }

  @NonNull
  public static ModuleUsercenterDialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterDialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    // Otherwise root only supplies layout parameters, or nothing if it is null.
    return (ModuleUsercenterDialogFirstChargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_dialog_first_charge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attachment.
    return (ModuleUsercenterDialogFirstChargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_dialog_first_charge, null, false, component);
  }

  public static ModuleUsercenterDialogFirstChargeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterDialogFirstChargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding matches the view's layout.
    return (ModuleUsercenterDialogFirstChargeBinding)bind(component, view, R.layout.module_usercenter_dialog_first_charge);
  }
}
