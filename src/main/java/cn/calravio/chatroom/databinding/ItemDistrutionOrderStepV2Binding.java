/*
 * Gives typed access to the tvName TextView and the viewLineStep1 View of the
 * item_distrution_order_step_v2 layout. The inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view already
 * inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ItemDistrutionOrderStepV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLineStep1;

  /**
   * Both views come in already cast by the subclass; this class only stores them.
   */
  protected ItemDistrutionOrderStepV2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, View viewLineStep1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.viewLineStep1 = viewLineStep1;
  }

  @NonNull
  public static ItemDistrutionOrderStepV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDistrutionOrderStepV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDistrutionOrderStepV2Binding>inflateInternal(inflater, R.layout.item_distrution_order_step_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDistrutionOrderStepV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so layout params from a parent are not
   * applied and the root comes back detached.
   */
  @NonNull
  @Deprecated
  public static ItemDistrutionOrderStepV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDistrutionOrderStepV2Binding>inflateInternal(inflater, R.layout.item_distrution_order_step_v2, null, false, component);
  }

  public static ItemDistrutionOrderStepV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands this layout's id to ViewDataBinding.bind and casts the returned binding to this type.
   */
  @Deprecated
  public static ItemDistrutionOrderStepV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDistrutionOrderStepV2Binding)bind(component, view, R.layout.item_distrution_order_step_v2);
  }
}
