/*
 * Exposes the dialog layout's root as a typed LinearLayout container. Every static bind or inflate
 * overload resolves to ViewDataBinding's bind or inflateInternal with
 * R.layout.dialog_common_webview, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class DialogCommonWebviewBinding extends ViewDataBinding {
  /**
   * Holds the layout's root view, because the concrete subclass passes slot 0 here.
   */
  @NonNull
  public final LinearLayout webViewContainer;

  /**
   * Stores the container handed over by the concrete subclass; _localFieldCount sets how many
   * observed fields the base class tracks.
   */
  public DialogCommonWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewContainer = webViewContainer;
  }

  /**
   * Binds an existing view using the default component.
   */
  public static DialogCommonWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found or created for the view belongs to
    // dialog_common_webview.
    return (DialogCommonWebviewBinding)bind(component, view, R.layout.dialog_common_webview);
  }

  @Deprecated
  @NonNull
  public static DialogCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's parent and attach flag when inflating.
    return (DialogCommonWebviewBinding)inflateInternal(inflater, R.layout.dialog_common_webview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root has no parent layout
    // params.
    return (DialogCommonWebviewBinding)inflateInternal(inflater, R.layout.dialog_common_webview, null, false, component);
  }
}
