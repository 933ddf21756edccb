/*
 * Exposes the four views of the distribution-orders guests record dialog layout as final fields
 * set once by the constructor: two TextViews, a RecyclerView and a LinearLayout. The static
 * inflate and bind overloads are the entry points. Every inflate variant lands on inflateInternal
 * with R.layout.dialog_distribution_orders_guests_record. bind turns a view already inflated from
 * that layout into this type. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() themselves.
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

public abstract class DialogDistributionOrdersGuestsRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView diamondsText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectTimeLayout;

  @NonNull
  public final TextView timeText;

  /**
   * The subclass passes the views in the same order as their id numbers: diamondsText,
   * recyclerView, selectTimeLayout, then timeText.
   */
  protected DialogDistributionOrdersGuestsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView diamondsText, RecyclerView recyclerView, LinearLayout selectTimeLayout, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diamondsText = diamondsText;
    this.recyclerView = recyclerView;
    this.selectTimeLayout = selectTimeLayout;
    this.timeText = timeText;
  }

  @NonNull
  public static DialogDistributionOrdersGuestsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDistributionOrdersGuestsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDistributionOrdersGuestsRecordBinding>inflateInternal(inflater, R.layout.dialog_distribution_orders_guests_record, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDistributionOrdersGuestsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDistributionOrdersGuestsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as parent and false for attaching means the returned root must be placed into a
    // container by the caller.
    return ViewDataBinding.<DialogDistributionOrdersGuestsRecordBinding>inflateInternal(inflater, R.layout.dialog_distribution_orders_guests_record, null, false, component);
  }

  public static DialogDistributionOrdersGuestsRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDistributionOrdersGuestsRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_distribution_orders_guests_record
    // layout.
    return (DialogDistributionOrdersGuestsRecordBinding)bind(component, view, R.layout.dialog_distribution_orders_guests_record);
  }
}
