/*
 * Typed handle to the comm_dialog layout, exposing title and message texts, affirm, cancel and
 * btnKnow texts, and a plain View named line. Inflate overloads create the tree, bind overloads
 * wrap an existing one, and the overloads without a component supply DataBindingUtil's default
 * before ViewDataBinding does the work with the comm_dialog id.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class CommDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView affirm;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final TextView cancel;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Five of the six views are TextViews, so the argument order is all that ties each one to its
   * field.
   */
  protected CommDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView affirm, TextView btnKnow, TextView cancel, View line, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.affirm = affirm;
    this.btnKnow = btnKnow;
    this.cancel = cancel;
    this.line = line;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static CommDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommDialogBinding>inflateInternal(inflater, R.layout.comm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back unattached.
    return ViewDataBinding.<CommDialogBinding>inflateInternal(inflater, R.layout.comm_dialog, null, false, component);
  }

  public static CommDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from comm_dialog.
    return (CommDialogBinding)bind(component, view, R.layout.comm_dialog);
  }
}
