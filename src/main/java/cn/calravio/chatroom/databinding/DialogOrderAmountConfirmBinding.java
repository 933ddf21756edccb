/*
 * Exposes four views of the dialog_order_amount_confirm layout as public final fields, set once by
 * the protected constructor. It also provides static inflate and bind entry points for that
 * layout. The overloads without a component fetch DataBindingUtil's default component and then
 * delegate to the deprecated overloads. Those pass R.layout.dialog_order_amount_confirm to
 * ViewDataBinding.inflateInternal or to bind.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogOrderAmountConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView numText;

  @NonNull
  public final ImageView subImage;

  @NonNull
  public final ImageView submitImage;

  /**
   * The argument order matches the implementation's casts of bindings slots 1 to 4.
   */
  protected DialogOrderAmountConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addImage, TextView numText, ImageView subImage, ImageView submitImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.numText = numText;
    this.subImage = subImage;
    this.submitImage = submitImage;
  }

  @NonNull
  public static DialogOrderAmountConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderAmountConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogOrderAmountConfirmBinding>inflateInternal(inflater, R.layout.dialog_order_amount_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderAmountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderAmountConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogOrderAmountConfirmBinding>inflateInternal(inflater, R.layout.dialog_order_amount_confirm, null, false, component);
  }

  public static DialogOrderAmountConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderAmountConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from dialog_order_amount_confirm.
    return (DialogOrderAmountConfirmBinding)bind(component, view, R.layout.dialog_order_amount_confirm);
  }
}
