/*
 * Abstract binding type for the item_home_game_category layout, exposing its single id-mapped
 * child as the ImageView ivGameCategory. Each inflate overload ends in inflateInternal with
 * R.layout.item_home_game_category, and those without a component use DataBindingUtil's default
 * component. The bind overloads wrap a view that was already inflated from that layout, and a
 * concrete subclass supplies the ImageView through the protected constructor.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ItemHomeGameCategoryBinding extends ViewDataBinding {
  /**
   * The view is filled once in the constructor and never reassigned, so callers configure it
   * directly.
   */
  @NonNull
  public final ImageView ivGameCategory;

  /**
   * _localFieldCount goes straight to the base class, which uses it to size its tracking of
   * observable fields.
   */
  protected ItemHomeGameCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGameCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameCategory = ivGameCategory;
  }

  /**
   * Inflates under the given parent. attachToRoot decides whether the root is added to it
   * immediately.
   */
  @NonNull
  public static ItemHomeGameCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGameCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeGameCategoryBinding>inflateInternal(inflater, R.layout.item_home_game_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGameCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemHomeGameCategoryBinding>inflateInternal(inflater, R.layout.item_home_game_category, null, false, component);
  }

  public static ItemHomeGameCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeGameCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_game_category, because the base bind
    // call picks the binding class by that layout id.
    return (ItemHomeGameCategoryBinding)bind(component, view, R.layout.item_home_game_category);
  }
}
