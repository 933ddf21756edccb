/*
 * Gives typed access to the four views of activity_about_us that carry ids, plus static factories
 * that inflate the layout or bind a view already inflated from it. Each factory forwards to
 * ViewDataBinding with this layout's id, and the concrete subclass it returns fills the final
 * fields once through the constructor. Overloads without a component argument supply
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.TitleBar;
import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.galnoto.guoguo.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgApp;

  @NonNull
  public final RecyclerView rvAction;

  /**
   * Filled from the view whose id is title_bar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Assigns each view as given and passes _localFieldCount to the base class unchanged. The four
   * parameters all have different types, so a misordered call fails to compile.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imgApp, RecyclerView rvAction, TitleBar titleBar, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgApp = imgApp;
    this.rvAction = rvAction;
    this.titleBar = titleBar;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller has to attach
   * binding.getRoot() itself.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * Passing root gives the root view its parent's layout parameters. With attachToRoot true, the
   * view is also added to that parent.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from activity_about_us; it maps the existing views rather
   * than inflating new ones.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
