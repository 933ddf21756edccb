/*
 * Exposes the two RadiusTextView buttons of the dialog_save_image layout, plus static factories
 * that inflate or bind that layout. Overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads. Those overloads call the ViewDataBinding helpers with
 * R.layout.dialog_save_image and cast the result.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;
import cn.calravio.common.view.radius.RadiusTextView;

public abstract class DialogSaveImageBinding extends ViewDataBinding {
  @NonNull
  public final RadiusTextView tvCancel;

  @NonNull
  public final RadiusTextView tvSave;

  /**
   * Both views share one type, so tvCancel must come before tvSave. DialogSaveImageBindingImpl
   * meets this by passing bindings[2] and then bindings[1]; swapping them would still compile.
   */
  public DialogSaveImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView tvCancel, RadiusTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  public static DialogSaveImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attachToRoot unchanged. With attachToRoot true, the view is added to
    // root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from dialog_save_image.
    return (DialogSaveImageBinding)bind(component, view, R.layout.dialog_save_image);
  }

  @Deprecated
  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSaveImageBinding)inflateInternal(inflater, R.layout.dialog_save_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, leaving placement to the caller.
    return (DialogSaveImageBinding)inflateInternal(inflater, R.layout.dialog_save_image, null, false, component);
  }
}
