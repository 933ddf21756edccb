/*
 * Exposes the four identified views of fragment_gift2 as final fields, with static factories: a
 * PageIndicatorView, a TextView, a LinearLayout and a RecyclerView. inflate reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_gift2, and bind wraps an existing view.
 * The short forms supply DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.PageIndicatorView;

public abstract class FragmentGift2Binding extends ViewDataBinding {
  @NonNull
  public final PageIndicatorView circleIndicator;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies each view in this order after casting it from its mapped array. Each
   * field is set once here.
   */
  protected FragmentGift2Binding(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorView circleIndicator, TextView emptyText, LinearLayout emptyView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIndicator = circleIndicator;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  /**
   * root provides layout parameters, and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static FragmentGift2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGift2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGift2Binding>inflateInternal(inflater, R.layout.fragment_gift2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving attachment to the caller.
   */
  @NonNull
  public static FragmentGift2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGift2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGift2Binding>inflateInternal(inflater, R.layout.fragment_gift2, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_gift2 view, using the default component.
   */
  public static FragmentGift2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGift2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGift2Binding)bind(component, view, R.layout.fragment_gift2);
  }
}
