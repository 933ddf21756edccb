/*
 * Holds typed references to the five views of the dialog_buy_confirm layout: a close button image,
 * a no-tip CheckBox, and cancel, confirm and content texts. The inflate overloads build the views
 * from the layout resource, and the bind overloads wrap a view already inflated from it. Both go
 * through ViewDataBinding, whose result's constructor hands the located views to the protected
 * constructor here.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogBuyConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CheckBox cbNoTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Assigns by position. tvCancel, tvConfirm and tvContent are all TextView, so an argument order
   * differing from the caller's would silently swap them.
   */
  protected DialogBuyConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, CheckBox cbNoTip, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.cbNoTip = cbNoTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogBuyConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_buy_confirm, attaching to root only when attachToRoot is true, and
    // casts the result to this type.
    return ViewDataBinding.<DialogBuyConfirmBinding>inflateInternal(inflater, R.layout.dialog_buy_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the root view detached, so the caller must add it to a
    // container.
    return ViewDataBinding.<DialogBuyConfirmBinding>inflateInternal(inflater, R.layout.dialog_buy_confirm, null, false, component);
  }

  public static DialogBuyConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuyConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the layout id maps to a different binding class.
    return (DialogBuyConfirmBinding)bind(component, view, R.layout.dialog_buy_confirm);
  }
}
