/*
 * Typed handle to the app_item_layout_test layout, whose only exposed view is the RadiusImageView
 * mic. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. The overloads without a component fill in DataBindingUtil's default component. The
 * constructor just keeps the mic reference that the concrete subclass passes in.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.galnoto.guoguo.R;

public abstract class AppItemLayoutTestBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it always points at the same view for this
   * binding.
   */
  @NonNull
  public final RadiusImageView mic;

  public AppItemLayoutTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView mic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mic = mic;
  }

  @NonNull
  public static AppItemLayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppItemLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree with no parent layout params.
    return ViewDataBinding.<AppItemLayoutTestBinding>inflateInternal(inflater, R.layout.app_item_layout_test, null, false, component);
  }

  @NonNull
  public static AppItemLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root only supplies layout params unless attachToRoot is true, in which case the new view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppItemLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppItemLayoutTestBinding>inflateInternal(inflater, R.layout.app_item_layout_test, root, attachToRoot, component);
  }

  public static AppItemLayoutTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppItemLayoutTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result. The view should be the root of a tree built from this
    // layout, since this layout id drives the lookup.
    return (AppItemLayoutTestBinding)bind(component, view, R.layout.app_item_layout_test);
  }
}
