/*
 * Exposes two ImageViews and four TextViews of the item_hour_chart layout as typed fields. It
 * creates them by binding a ready view or by inflating the layout. The overloads without a
 * component add the default binding component and route through either the library bind or
 * inflateInternal, both keyed to R.layout.item_hour_chart. The result is then cast to this type.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ItemHourChartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView giftValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rank;

  @NonNull
  public final TextView rankText;

  /**
   * Assigns fields by parameter position, not by view id; cover, desc, giftValue, name, rank and
   * rankText must arrive in this order from the subclass.
   */
  public ItemHourChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView desc, TextView giftValue, TextView name, ImageView rank,
      TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.desc = desc;
    this.giftValue = giftValue;
    this.name = name;
    this.rank = rank;
    this.rankText = rankText;
  }

  public static ItemHourChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHourChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves an existing view through the item_hour_chart layout id and casts the resulting
    // binding.
    return (ItemHourChartBinding)bind(component, view, R.layout.item_hour_chart);
  }

  @NonNull
  public static ItemHourChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHourChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHourChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast fails with a ClassCastException if the layout id does not map to a subclass of this
    // type.
    return (ItemHourChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hour_chart, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemHourChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHourChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hour_chart, null, false, component);
  }
}
