/*
 * Typed access to the five views of the bank list item: the root container, bank name, bank type,
 * card text and a selection image. Static factories inflate module_usercenter_item_bank or wrap a
 * view inflated from it. Unlike the account item binding, the root container is a field of this
 * base type and is passed in first. Factories without a component delegate to the overload that
 * takes one, passing DataBindingUtil's default component.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemBankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankType;

  @NonNull
  public final TextView card;

  @NonNull
  public final ImageView selectImg;

  /**
   * Positional parameters: bankName, bankType and card are all TextViews, so swapping them
   * compiles but misroutes them. Subclasses must follow this order.
   */
  public ModuleUsercenterItemBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView bankName, TextView bankType,
      TextView card, ImageView selectImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bankName = bankName;
    this.bankType = bankType;
    this.card = card;
    this.selectImg = selectImg;
  }

  /**
   * Detached inflate: no parent, so no parent layout params are applied.
   */
  @NonNull
  public static ModuleUsercenterItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemBankBinding>inflateInternal(inflater, R.layout.module_usercenter_item_bank, null, false, component);
  }

  /**
   * attachToRoot decides whether the root is also added to the given parent.
   */
  @NonNull
  public static ModuleUsercenterItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemBankBinding>inflateInternal(inflater, R.layout.module_usercenter_item_bank, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from the bank item layout.
   */
  public static ModuleUsercenterItemBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the runtime produced a subclass of this type for this layout id.
    return (ModuleUsercenterItemBankBinding)bind(component, view, R.layout.module_usercenter_item_bank);
  }
}
