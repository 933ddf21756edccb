/*
 * Gives typed access to the tvName TextView and the viewLine View of the
 * item_distrution_order_step layout, so callers need no id lookups. Every inflate path ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view already inflated from
 * it. Overloads that take no component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ItemDistrutionOrderStepBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  /**
   * Receives both views already resolved from the inflated tree by the subclass, so the final
   * fields never need a later lookup.
   */
  protected ItemDistrutionOrderStepBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemDistrutionOrderStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDistrutionOrderStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDistrutionOrderStepBinding>inflateInternal(inflater, R.layout.item_distrution_order_step, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is not attached anywhere and
   * the caller must add it to a view group itself.
   */
  @NonNull
  public static ItemDistrutionOrderStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDistrutionOrderStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDistrutionOrderStepBinding>inflateInternal(inflater, R.layout.item_distrution_order_step, null, false, component);
  }

  public static ItemDistrutionOrderStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDistrutionOrderStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDistrutionOrderStepBinding)bind(component, view, R.layout.item_distrution_order_step);
  }
}
