/*
 * Gives typed access to two views of the list_item_random_game_view layout, a root
 * ConstraintLayout and an AppCompatImageView, on top of ViewDataBinding. The inflate overloads
 * build a new view tree from that layout resource, and the bind overloads wrap a tree that is
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take it. A concrete subclass supplies
 * both views through the constructor, and the final fields never change after that.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ListItemRandomGameViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivGame;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments arrive as the root layout first and then the image, which is stored as ivGame, so
   * callers must keep this order rather than the field order.
   */
  public ListItemRandomGameViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView gameImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivGame = gameImage;
  }

  @NonNull
  public static ListItemRandomGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemRandomGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ListItemRandomGameViewBinding>inflateInternal(inflater, R.layout.list_item_random_game_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRandomGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemRandomGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRandomGameViewBinding>inflateInternal(inflater, R.layout.list_item_random_game_view, null, false, component);
  }

  public static ListItemRandomGameViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRandomGameViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemRandomGameViewBinding)bind(component, view, R.layout.list_item_random_game_view);
  }
}
