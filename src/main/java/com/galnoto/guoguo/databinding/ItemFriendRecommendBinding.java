/*
 * Offers the inflate and bind factories for item_friend_recommend, whose binding has no view
 * fields. Calls without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * versions with one. Those reach ViewDataBinding.inflateInternal or bind with
 * R.layout.item_friend_recommend.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ItemFriendRecommendBinding extends ViewDataBinding {
  /**
   * With no views to store, the arguments pass straight to ViewDataBinding.
   */
  protected ItemFriendRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFriendRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated item is added to root.
    return ViewDataBinding.<ItemFriendRecommendBinding>inflateInternal(inflater, R.layout.item_friend_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The item is inflated with no parent and not attached.
    return ViewDataBinding.<ItemFriendRecommendBinding>inflateInternal(inflater, R.layout.item_friend_recommend, null, false, component);
  }

  public static ItemFriendRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_friend_recommend.
    return (ItemFriendRecommendBinding)bind(component, view, R.layout.item_friend_recommend);
  }
}
