/*
 * Abstract binding type for the item_home_game layout, whose only exposed view is the
 * ConstraintLayout root, held in rootLayout. Every inflate overload passes R.layout.item_home_game
 * to inflateInternal, and those without a component use DataBindingUtil's default component. The
 * bind overloads wrap an already inflated view, and the concrete subclass supplies the root
 * through the protected constructor.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ItemHomeGameBinding extends ViewDataBinding {
  /**
   * rootLayout is the root view of the layout. The subclass takes it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The subclass passes 0 for _localFieldCount because no observable fields exist.
   */
  protected ItemHomeGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates under the given parent. attachToRoot decides whether the root is added to it
   * immediately.
   */
  @NonNull
  public static ItemHomeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeGameBinding>inflateInternal(inflater, R.layout.item_home_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root.
    return ViewDataBinding.<ItemHomeGameBinding>inflateInternal(inflater, R.layout.item_home_game, null, false, component);
  }

  public static ItemHomeGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_home_game, because the base bind call
    // selects the binding class from that layout id.
    return (ItemHomeGameBinding)bind(component, view, R.layout.item_home_game);
  }
}
