/*
 * Gives typed, non-null access to the single FrameLayout with id fragment_container in the
 * activity_common_report layout, exposed as fragmentContainer. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach the base bind
 * with it; overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class ActivityCommonReportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Only stores the container passed in by a subclass; _localFieldCount is the number of
   * observable fields the base tracks.
   */
  public ActivityCommonReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityCommonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is given, so the root gets no layout parameters from one.
    return ViewDataBinding.<ActivityCommonReportBinding>inflateInternal(inflater, R.layout.activity_common_report, null, false, component);
  }

  @NonNull
  public static ActivityCommonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonReportBinding>inflateInternal(inflater, R.layout.activity_common_report, root, attachToRoot, component);
  }

  public static ActivityCommonReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call builds the binding chosen by the layout id; the cast narrows it to this type.
    return (ActivityCommonReportBinding)bind(component, view, R.layout.activity_common_report);
  }
}
