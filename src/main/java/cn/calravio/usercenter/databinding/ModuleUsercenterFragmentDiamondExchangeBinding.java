/*
 * Gives typed access to the diamond-exchange layout's three id-bearing widgets: an EditText, a
 * TextView and a Button. The static inflate and bind factories pass this layout's resource id to
 * the ViewDataBinding helpers, and a concrete subclass supplies the three views through the
 * constructor. The overloads that take no component use DataBindingUtil's default component.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterFragmentDiamondExchangeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExchange;

  @NonNull
  public final TextView tvExchangeAll;

  @NonNull
  public final EditText txtDiamondNumber;

  /**
   * The argument order Button, TextView, EditText must match the order in which the subclass
   * passes its views.
   */
  public ModuleUsercenterFragmentDiamondExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExchange, TextView tvExchangeAll,
      EditText txtDiamondNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExchange = btnExchange;
    this.tvExchangeAll = tvExchangeAll;
    this.txtDiamondNumber = txtDiamondNumber;
  }

  /**
   * With attachToRoot true the hierarchy joins root; otherwise root only lends layout parameters.
   */
  @NonNull
  public static ModuleUsercenterFragmentDiamondExchangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentDiamondExchangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding object cast to this type.
    return ViewDataBinding.<ModuleUsercenterFragmentDiamondExchangeBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_diamond_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentDiamondExchangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentDiamondExchangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ModuleUsercenterFragmentDiamondExchangeBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_diamond_exchange, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout without inflating again.
   */
  public static ModuleUsercenterFragmentDiamondExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentDiamondExchangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this layout's resource id.
    return (ModuleUsercenterFragmentDiamondExchangeBinding)bind(component, view, R.layout.module_usercenter_fragment_diamond_exchange);
  }
}
