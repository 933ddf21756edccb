/*
 * Exposes the close image and the content text of the dialog_order_request layout. Static
 * factories either inflate that layout or bind to an existing root. Every path reaches
 * ViewDataBinding's bind or inflateInternal with this layout id, and overloads without a component
 * use DataBindingUtil's default one.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogOrderRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass passes the close image before the text view, and this order must match the casts
   * it applies to its slots.
   */
  public DialogOrderRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgClose, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvContent = tvContent;
  }

  /**
   * The view must be the root of an inflated dialog_order_request layout.
   */
  public static DialogOrderRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogOrderRequestBinding)bind(component, view, R.layout.dialog_order_request);
  }

  /**
   * Uses no parent and does not attach, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static DialogOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root as part of inflation.
    return (DialogOrderRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_request, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogOrderRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_request, null, false, component);
  }
}
