/*
 * Declares the fields of the dialog_hour_chart layout: a RecyclerView, a TextView, and
 * hourChartItem, which holds an ItemHourChartBinding rather than a plain view. The inflate
 * overloads all reach inflateInternal with R.layout.dialog_hour_chart, and the bind overloads wrap
 * a view already inflated from it. The overloads without a component pass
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class DialogHourChartBinding extends ViewDataBinding {
  @NonNull
  public final ItemHourChartBinding hourChartItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeText;

  /**
   * The subclass supplies hourChartItem as a ready binding object, so its views are reached
   * through that binding's own fields.
   */
  protected DialogHourChartBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemHourChartBinding hourChartItem, RecyclerView recyclerView, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourChartItem = hourChartItem;
    this.recyclerView = recyclerView;
    this.timeText = timeText;
  }

  @NonNull
  public static DialogHourChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root only lends layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHourChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHourChartBinding>inflateInternal(inflater, R.layout.dialog_hour_chart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHourChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHourChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<DialogHourChartBinding>inflateInternal(inflater, R.layout.dialog_hour_chart, null, false, component);
  }

  public static DialogHourChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHourChartBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_hour_chart layout for the cast to this type to hold.
    return (DialogHourChartBinding)bind(component, view, R.layout.dialog_hour_chart);
  }
}
