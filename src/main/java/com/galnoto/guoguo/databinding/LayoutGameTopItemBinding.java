/*
 * Abstract data-binding holder for the layout_game_top_item layout, exposing its root
 * RelativeLayout, icon image and two text views as final fields. Every inflate overload funnels
 * into ViewDataBinding.inflateInternal with R.layout.layout_game_top_item, filling in the default
 * binding component when none is given, and the bind overloads wrap an already inflated view the
 * same way.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class LayoutGameTopItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Parameters are renamed on assignment: root becomes container, ivTopItemIcon becomes icon,
   * tvTopItemDes becomes description and tvTopItemTitle becomes title, so callers must keep this
   * exact parameter order.
   */
  public LayoutGameTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, ImageView ivTopItemIcon, TextView tvTopItemDes, TextView tvTopItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = root;
    this.icon = ivTopItemIcon;
    this.description = tvTopItemDes;
    this.title = tvTopItemTitle;
  }

  @NonNull
  public static LayoutGameTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGameTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameTopItemBinding>inflateInternal(inflater, R.layout.layout_game_top_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGameTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGameTopItemBinding>inflateInternal(inflater, R.layout.layout_game_top_item, null, false, component);
  }

  public static LayoutGameTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind with this layout id; the cast assumes the view was inflated
    // from layout_game_top_item.
    return (LayoutGameTopItemBinding)bind(component, view, R.layout.layout_game_top_item);
  }
}
