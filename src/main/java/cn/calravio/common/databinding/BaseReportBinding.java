/*
 * Typed handle to the base_report layout exposing its two RecyclerViews, back image, commit text
 * and reason EditText as final fields. Inflate overloads build the tree and bind overloads wrap an
 * existing one; the component-free versions insert DataBindingUtil's default component before
 * reaching ViewDataBinding with the base_report layout id.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.R;

public abstract class BaseReportBinding extends ViewDataBinding {
  /**
   * Fields are set once by the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView accountRecyclerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText inputReason;

  @NonNull
  public final RecyclerView photoRecyclerView;

  /**
   * Views arrive already cast by the concrete binding in this fixed order; the account and photo
   * lists are both RecyclerView, so swapping them would compile but put each list on the other's
   * field.
   */
  protected BaseReportBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView accountRecyclerView, ImageView btnBack, TextView btnCommit, EditText inputReason, RecyclerView photoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRecyclerView = accountRecyclerView;
    this.btnBack = btnBack;
    this.btnCommit = btnCommit;
    this.inputReason = inputReason;
    this.photoRecyclerView = photoRecyclerView;
  }

  @NonNull
  public static BaseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseReportBinding>inflateInternal(inflater, R.layout.base_report, root, attachToRoot, component);
  }

  @NonNull
  public static BaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the tree is returned detached.
    return ViewDataBinding.<BaseReportBinding>inflateInternal(inflater, R.layout.base_report, null, false, component);
  }

  public static BaseReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from base_report for the cast to hold.
    return (BaseReportBinding)bind(component, view, R.layout.base_report);
  }
}
