/*
 * Typed access to the four views of dialog_distribution_orders_ancho_record: a LinearLayout, a
 * RecyclerView and two TextViews. It also offers static factories that inflate the layout or bind
 * an existing tree. The default-component overloads forward to deprecated ones that pass
 * R.layout.dialog_distribution_orders_ancho_record to inflateInternal or bind.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class DialogDistributionOrdersAnchoRecordBinding extends ViewDataBinding {

  /**
   * LinearLayout from slot 1; tvTime, from slot 2, follows it in the id table.
   */
  @NonNull
  public final LinearLayout llSelectTime;

  /**
   * RecyclerView from slot 4, the last id mapped.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvTime;

  /**
   * The order tvDiamonds then tvTime must match the Impl's casts, since both are TextViews and a
   * swap would still compile.
   */
  public DialogDistributionOrdersAnchoRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSelectTime, RecyclerView recyclerView,
      TextView tvDiamonds, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelectTime = llSelectTime;
    this.recyclerView = recyclerView;
    this.tvDiamonds = tvDiamonds;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogDistributionOrdersAnchoRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDistributionOrdersAnchoRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDistributionOrdersAnchoRecordBinding bind(@NonNull View view) {
    // Expects the root of a dialog_distribution_orders_ancho_record tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDistributionOrdersAnchoRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDistributionOrdersAnchoRecordBinding>inflateInternal(inflater, R.layout.dialog_distribution_orders_ancho_record, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogDistributionOrdersAnchoRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path reaches inflateInternal with this layout id.
    return ViewDataBinding.<DialogDistributionOrdersAnchoRecordBinding>inflateInternal(inflater, R.layout.dialog_distribution_orders_ancho_record, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogDistributionOrdersAnchoRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base ViewDataBinding to this type.
    return (DialogDistributionOrdersAnchoRecordBinding)bind(component, view, R.layout.dialog_distribution_orders_ancho_record);
  }
}
