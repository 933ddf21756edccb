/*
 * Exposes the five identified views of distribution_result_list as final fields, with static
 * factories for obtaining a binding. Each inflate path reaches ViewDataBinding.inflateInternal
 * with R.layout.distribution_result_list. Each bind path wraps an existing view. The short
 * overloads add DataBindingUtil.getDefaultComponent().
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

public abstract class DistributionResultListBinding extends ViewDataBinding {
  @NonNull
  public final TextView helpHolderMic;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView peiwanId;

  @NonNull
  public final TextView peiwanName;

  @NonNull
  public final ImageView peiwanhead;

  /**
   * Four TextViews come before the ImageView. A subclass must keep this order, because swapping
   * two TextViews compiles yet assigns the wrong views to the fields.
   */
  protected DistributionResultListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView helpHolderMic, TextView name2, TextView peiwanId, TextView peiwanName, ImageView peiwanhead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpHolderMic = helpHolderMic;
    this.name2 = name2;
    this.peiwanId = peiwanId;
    this.peiwanName = peiwanName;
    this.peiwanhead = peiwanhead;
  }

  /**
   * Follows LayoutInflater semantics: root supplies layout parameters, and attachToRoot controls
   * whether the view joins it.
   */
  @NonNull
  public static DistributionResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistributionResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DistributionResultListBinding>inflateInternal(inflater, R.layout.distribution_result_list, root, attachToRoot, component);
  }

  /**
   * Creates the views detached from any parent.
   */
  @NonNull
  public static DistributionResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistributionResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DistributionResultListBinding>inflateInternal(inflater, R.layout.distribution_result_list, null, false, component);
  }

  /**
   * Wraps a view inflated earlier from this layout, using the default component.
   */
  public static DistributionResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DistributionResultListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DistributionResultListBinding)bind(component, view, R.layout.distribution_result_list);
  }
}
