/*
 * Gives typed access to the three views of activity_carsh_test that carry ids, with static
 * factories that inflate that layout or bind a view already inflated from it. Every path goes
 * through ViewDataBinding with this layout's id. ViewDataBinding builds the concrete subclass, and
 * that subclass's constructor sets the final fields once.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.TitleBar;
import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.galnoto.guoguo.R;

public abstract class ActivityCarshTestBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgApp;

  /**
   * Filled from the view whose id is title_bar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Stores the three views unchanged. Their types all differ, so a wrong argument order shows up
   * as a compile error.
   */
  public ActivityCarshTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imgApp, TitleBar titleBar, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgApp = imgApp;
    this.titleBar = titleBar;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Inflates detached, with no parent, so the root view has no parent layout parameters until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityCarshTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarshTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarshTestBinding>inflateInternal(inflater, R.layout.activity_carsh_test, null, false, component);
  }

  /**
   * When root is non-null, the parent's layout parameters apply; attachToRoot decides whether the
   * view is also added to root.
   */
  @NonNull
  public static ActivityCarshTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarshTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarshTestBinding>inflateInternal(inflater, R.layout.activity_carsh_test, root, attachToRoot, component);
  }

  /**
   * Maps an existing view tree from this layout instead of inflating a new one.
   */
  public static ActivityCarshTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as bind(view) but takes an explicit component; the cast narrows the result to this type.
   */
  @Deprecated
  public static ActivityCarshTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarshTestBinding)bind(component, view, R.layout.activity_carsh_test);
  }
}
