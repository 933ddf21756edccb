/*
 * Gives typed access to the six views of the recom_list_header_view layout: two icons, a recycler
 * view with its label, a Banner and a second label. Inflate overloads inflate that layout,
 * optionally into a parent, and bind overloads wrap a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones that take
 * one. The concrete subclass supplies all six final fields through the protected constructor.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;
import com.youth.banner.Banner;

public abstract class RecomListHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView findFriendIcon;

  @NonNull
  public final RecyclerView newUserRecyclerView;

  @NonNull
  public final TextView newUserText;

  @NonNull
  public final Banner partyBanner;

  @NonNull
  public final TextView recomText;

  @NonNull
  public final ImageView zuIcon;

  /**
   * The views come already found in the inflated tree; the root is not among the fields, so
   * callers reach it through getRoot.
   */
  protected RecomListHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView findFriendIcon, RecyclerView newUserRecyclerView, TextView newUserText, Banner partyBanner, TextView recomText, ImageView zuIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findFriendIcon = findFriendIcon;
    this.newUserRecyclerView = newUserRecyclerView;
    this.newUserText = newUserText;
    this.partyBanner = partyBanner;
    this.recomText = recomText;
    this.zuIcon = zuIcon;
  }

  @NonNull
  public static RecomListHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecomListHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; with a null root no parent layout params apply.
    return ViewDataBinding.<RecomListHeaderViewBinding>inflateInternal(inflater, R.layout.recom_list_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static RecomListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecomListHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given here, so the top view is neither attached nor given layout params from
    // one.
    return ViewDataBinding.<RecomListHeaderViewBinding>inflateInternal(inflater, R.layout.recom_list_header_view, null, false, component);
  }

  public static RecomListHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecomListHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecomListHeaderViewBinding)bind(component, view, R.layout.recom_list_header_view);
  }
}
