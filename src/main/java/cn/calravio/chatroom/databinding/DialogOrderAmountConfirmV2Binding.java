/*
 * Exposes six views of the dialog_order_amount_confirm_v2 layout as public final fields, including
 * a UserHeaderView from the common view package. It also offers static inflate and bind entry
 * points. The protected constructor assigns the fields once. The overloads without a component
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.dialog_order_amount_confirm_v2 to ViewDataBinding.inflateInternal or to bind.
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
import cn.calravio.common.view.UserHeaderView;

public abstract class DialogOrderAmountConfirmV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView numText;

  @NonNull
  public final ImageView subImage;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final UserHeaderView userHeadView;

  @NonNull
  public final TextView userNameText;

  /**
   * The parameter order must match the implementation's casts of bindings slots 1 to 6, including
   * slot 5 as UserHeaderView.
   */
  protected DialogOrderAmountConfirmV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addImage, TextView numText, ImageView subImage, TextView submitText, UserHeaderView userHeadView, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.numText = numText;
    this.subImage = subImage;
    this.submitText = submitText;
    this.userHeadView = userHeadView;
    this.userNameText = userNameText;
  }

  @NonNull
  public static DialogOrderAmountConfirmV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderAmountConfirmV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the view is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<DialogOrderAmountConfirmV2Binding>inflateInternal(inflater, R.layout.dialog_order_amount_confirm_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderAmountConfirmV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderAmountConfirmV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<DialogOrderAmountConfirmV2Binding>inflateInternal(inflater, R.layout.dialog_order_amount_confirm_v2, null, false, component);
  }

  public static DialogOrderAmountConfirmV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderAmountConfirmV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from dialog_order_amount_confirm_v2.
    return (DialogOrderAmountConfirmV2Binding)bind(component, view, R.layout.dialog_order_amount_confirm_v2);
  }
}
