/*
 * Typed entry point for the list_item_headlines_view layout. It exposes no child views, only the
 * root held by ViewDataBinding. Each inflate and bind overload passes
 * R.layout.list_item_headlines_view to ViewDataBinding, which builds the concrete subclass.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ListItemHeadlinesViewBinding extends ViewDataBinding {
  /**
   * Only forwards the component, the root and the observed-field count; there are no view fields
   * to fill.
   */
  protected ListItemHeadlinesViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Default-component form. A non-null root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static ListItemHeadlinesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeadlinesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHeadlinesViewBinding>inflateInternal(inflater, R.layout.list_item_headlines_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHeadlinesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeadlinesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemHeadlinesViewBinding>inflateInternal(inflater, R.layout.list_item_headlines_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than creating one.
   */
  public static ListItemHeadlinesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHeadlinesViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemHeadlinesViewBinding)bind(component, view, R.layout.list_item_headlines_view);
  }
}
