/*
 * Base binding for the fragment_square layout, exposing eight views, among them a RecyclerView, a
 * SmartRefreshLayout, a header image and two text views. The constructor sets each final field
 * once, by position. The static inflate and bind overloads route through two library calls, using
 * the default component when none is given, and cast the result to this type.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSquareBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView squarePageHeadBg;

  @NonNull
  public final TextView tvEmptyDataTitle;

  @NonNull
  public final TextView mineTitle;

  /**
   * Arguments are bound by position, not by name, and the last one, tvMineTitle, fills the
   * mineTitle field. A subclass must pass the views in exactly this order.
   */
  public FragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, LinearLayout publishLayout, LinearLayout tabContainer,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      AppCompatImageView squarePageHeadBg, TextView tvEmptyDataTitle, TextView tvMineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.publishLayout = publishLayout;
    this.tabContainer = tabContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.squarePageHeadBg = squarePageHeadBg;
    this.tvEmptyDataTitle = tvEmptyDataTitle;
    this.mineTitle = tvMineTitle;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the root only supplies layout parameters; with true, the
    // inflated view is also added to it.
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, null, false, component);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSquareBinding bind(@NonNull View view) {
    // Works on a view already inflated from fragment_square, with the default component filled in.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds, and the result is cast to this type.
    return (FragmentSquareBinding)bind(component, view, R.layout.fragment_square);
  }
}
