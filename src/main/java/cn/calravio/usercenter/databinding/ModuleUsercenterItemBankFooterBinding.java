/*
 * Holds a single view reference, footerLayout, for the bank list footer layout. Static factories
 * inflate module_usercenter_item_bank_footer or wrap a view already inflated from it, and each one
 * ends in ViewDataBinding's inflateInternal or bind. Overloads without a component use
 * DataBindingUtil's default component. The layout's outer container is not a field of this type.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemBankFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * footerLayout is the only view the base type keeps.
   */
  public ModuleUsercenterItemBankFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
  }

  /**
   * Returns a detached footer; the root is not added to any parent.
   */
  @NonNull
  public static ModuleUsercenterItemBankFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBankFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemBankFooterBinding>inflateInternal(inflater, R.layout.module_usercenter_item_bank_footer, null, false, component);
  }

  /**
   * With attachToRoot false and a parent, the root gets that parent's layout params without being
   * added.
   */
  @NonNull
  public static ModuleUsercenterItemBankFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBankFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemBankFooterBinding>inflateInternal(inflater, R.layout.module_usercenter_item_bank_footer, root, attachToRoot, component);
  }

  /**
   * Wraps a footer view already inflated from this layout.
   */
  public static ModuleUsercenterItemBankFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemBankFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the runtime maps this layout id to a subclass of this type.
    return (ModuleUsercenterItemBankFooterBinding)bind(component, view, R.layout.module_usercenter_item_bank_footer);
  }
}
