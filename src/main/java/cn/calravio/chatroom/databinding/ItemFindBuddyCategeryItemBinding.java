/*
 * Gives typed access to the ivGameLogo ImageView and the tvCategoryName TextView of the
 * item_find_buddy_categery_item layout. Inflation goes through ViewDataBinding.inflateInternal
 * with that layout id, and binding an existing view goes through ViewDataBinding.bind. Both use
 * DataBindingUtil.getDefaultComponent() unless a component is passed.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ItemFindBuddyCategeryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGameLogo;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Stores the two views resolved by the subclass from the inflated tree, while the root view is
   * handed to ViewDataBinding.
   */
  protected ItemFindBuddyCategeryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGameLogo, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameLogo = ivGameLogo;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * Passing a parent lets the root pick up that parent's layout params; attachToRoot decides
   * whether it is also added to the parent.
   */
  @NonNull
  public static ItemFindBuddyCategeryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindBuddyCategeryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindBuddyCategeryItemBinding>inflateInternal(inflater, R.layout.item_find_buddy_categery_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindBuddyCategeryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindBuddyCategeryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFindBuddyCategeryItemBinding>inflateInternal(inflater, R.layout.item_find_buddy_categery_item, null, false, component);
  }

  public static ItemFindBuddyCategeryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to ViewDataBinding.bind and casts the result to this type.
   */
  @Deprecated
  public static ItemFindBuddyCategeryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFindBuddyCategeryItemBinding)bind(component, view, R.layout.item_find_buddy_categery_item);
  }
}
