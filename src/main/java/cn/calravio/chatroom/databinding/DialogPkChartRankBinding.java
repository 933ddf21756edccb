/*
 * Gives typed access to three id'd views of the dialog_pk_chart_rank layout: two TextViews and a
 * RecyclerView. Its static factories inflate that layout or bind an existing view of it, each
 * routing through ViewDataBinding with R.layout.dialog_pk_chart_rank. The overloads without a
 * component argument supply the DataBindingUtil default component before delegating.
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

public abstract class DialogPkChartRankBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 by the subclass; btnHonor and recyclerView follow in slots 2 and 3.
   */
  @NonNull
  public final TextView btnCharm;

  @NonNull
  public final TextView btnHonor;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views after the base constructor has recorded the root and component.
   */
  protected DialogPkChartRankBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCharm, TextView btnHonor, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCharm = btnCharm;
    this.btnHonor = btnHonor;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogPkChartRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the tree is added to root only when root is non-null
    // and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPkChartRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPkChartRankBinding>inflateInternal(inflater, R.layout.dialog_pk_chart_rank, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPkChartRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPkChartRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPkChartRankBinding>inflateInternal(inflater, R.layout.dialog_pk_chart_rank, null, false, component);
  }

  public static DialogPkChartRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkChartRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for the view through the base class by layout id, then casts it.
    return (DialogPkChartRankBinding)bind(component, view, R.layout.dialog_pk_chart_rank);
  }
}
