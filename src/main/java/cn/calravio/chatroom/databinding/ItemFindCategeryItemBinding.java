/*
 * Gives typed access to three views of the item_find_categery_item layout: ivGameLogo, the
 * rootLayout ConstraintLayout and tvCategoryName. The inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap an existing
 * view. Any overload without a component argument supplies DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ItemFindCategeryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGameLogo;

  /**
   * Filled from slot 0 by the subclass, so it is the same view as the binding's root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Only stores the views; the subclass has already cast them.
   */
  protected ItemFindCategeryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGameLogo, ConstraintLayout rootLayout, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameLogo = ivGameLogo;
    this.rootLayout = rootLayout;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static ItemFindCategeryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindCategeryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindCategeryItemBinding>inflateInternal(inflater, R.layout.item_find_categery_item, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the root is returned detached and layout params
   * from a parent are not applied.
   */
  @NonNull
  public static ItemFindCategeryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindCategeryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFindCategeryItemBinding>inflateInternal(inflater, R.layout.item_find_categery_item, null, false, component);
  }

  public static ItemFindCategeryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
   */
  @Deprecated
  public static ItemFindCategeryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFindCategeryItemBinding)bind(component, view, R.layout.item_find_categery_item);
  }
}
