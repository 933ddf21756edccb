/*
 * Holds non-null references to six views of the module_usercenter_dialog_guizu_kaitong layout:
 * three ImageViews and three TextViews. Static factories inflate or bind that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in the
 * inherited bind call, both with this layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Instances come from a subclass such as
 * ModuleUsercenterDialogGuizuKaitongBindingImpl.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterDialogGuizuKaitongBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tubiao;

  /**
   * Fields are set in parameter order. Three ImageView and three TextView parameters share types,
   * so a caller that swaps two of the same type still compiles but gets the wrong views.
   */
  public ModuleUsercenterDialogGuizuKaitongBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCancel, ImageView btnOk, TextView text1, TextView text2,
      TextView title, ImageView tubiao) {
    // The local field count tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
    this.tubiao = tubiao;
  }

  @NonNull
  public static ModuleUsercenterDialogGuizuKaitongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterDialogGuizuKaitongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogGuizuKaitongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return (ModuleUsercenterDialogGuizuKaitongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_dialog_guizu_kaitong, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogGuizuKaitongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attachment.
    return (ModuleUsercenterDialogGuizuKaitongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_dialog_guizu_kaitong, null, false, component);
  }

  public static ModuleUsercenterDialogGuizuKaitongBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterDialogGuizuKaitongBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding matches the view's layout.
    return (ModuleUsercenterDialogGuizuKaitongBinding)bind(component, view, R.layout.module_usercenter_dialog_guizu_kaitong);
  }
}
