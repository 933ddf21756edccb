/*
 * Holds the apply button handle of the say-hello footer layout and provides the static factories
 * for it. The inflate overloads without a component supply DataBindingUtil's default one and
 * forward to the overloads that inflate module_usercenter_item_say_hello_text_footer. bind wraps a
 * view that is already inflated. The btnApply field is set once in the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemSayHelloTextFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  /**
   * Hands the root and observable field count to the superclass, then keeps the button.
   */
  public ModuleUsercenterItemSayHelloTextFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
  }

  @NonNull
  public static ModuleUsercenterItemSayHelloTextFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSayHelloTextFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ModuleUsercenterItemSayHelloTextFooterBinding>inflateInternal(inflater, R.layout.module_usercenter_item_say_hello_text_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemSayHelloTextFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component and delegates to the detached overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSayHelloTextFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the footer view is returned unattached.
    return ViewDataBinding.<ModuleUsercenterItemSayHelloTextFooterBinding>inflateInternal(inflater, R.layout.module_usercenter_item_say_hello_text_footer, null, false, component);
  }

  public static ModuleUsercenterItemSayHelloTextFooterBinding bind(@NonNull View view) {
    // Wraps an existing footer view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemSayHelloTextFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from the footer layout, whose id picks the binding type.
    return (ModuleUsercenterItemSayHelloTextFooterBinding)bind(component, view, R.layout.module_usercenter_item_say_hello_text_footer);
  }
}
