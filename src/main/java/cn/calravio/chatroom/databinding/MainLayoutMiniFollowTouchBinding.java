/*
 * Holds the three views of the main_layout_mini_follow_touch layout: an ImageCountView, a
 * RecyclerView and the ConstraintLayout root. Static bind and inflate overloads produce an
 * instance. Those without a component argument pass DataBindingUtil.getDefaultComponent() on to
 * the component-taking ones, which are marked deprecated and call ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.main_layout_mini_follow_touch. The fields are
 * final and set once through the constructor.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.ImageCountView;

public abstract class MainLayoutMiniFollowTouchBinding extends ViewDataBinding {
  @NonNull
  public final ImageCountView imageCountView;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A subclass supplies views in this order; the recyclerView parameter is stored as
   * orderRecyclerView. Since all three types differ, a wrong order fails to compile unless the
   * types are changed.
   */
  public MainLayoutMiniFollowTouchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageCountView imageCountView, RecyclerView recyclerView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCountView = imageCountView;
    this.orderRecyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static MainLayoutMiniFollowTouchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLayoutMiniFollowTouchBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from main_layout_mini_follow_touch.
    return (MainLayoutMiniFollowTouchBinding)ViewDataBinding.bind(component, view, R.layout.main_layout_mini_follow_touch);
  }

  @NonNull
  public static MainLayoutMiniFollowTouchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainLayoutMiniFollowTouchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent at once; false uses parent only to resolve the
    // root's layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLayoutMiniFollowTouchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (MainLayoutMiniFollowTouchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_layout_mini_follow_touch, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MainLayoutMiniFollowTouchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root whose XML layout parameters are left
    // unresolved.
    return (MainLayoutMiniFollowTouchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_layout_mini_follow_touch, null, false, component);
  }
}
