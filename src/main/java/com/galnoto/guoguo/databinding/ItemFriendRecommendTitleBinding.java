/*
 * Supplies the inflate and bind entry points for item_friend_recommend_title, whose binding holds
 * no view fields. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to its counterpart. The counterpart calls ViewDataBinding.inflateInternal or bind with
 * R.layout.item_friend_recommend_title.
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

public abstract class ItemFriendRecommendTitleBinding extends ViewDataBinding {
  /**
   * No view arguments are taken; everything goes to ViewDataBinding.
   */
  protected ItemFriendRecommendTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFriendRecommendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendRecommendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree joins root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ItemFriendRecommendTitleBinding>inflateInternal(inflater, R.layout.item_friend_recommend_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendRecommendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root view is detached, with a null parent and no attach.
    return ViewDataBinding.<ItemFriendRecommendTitleBinding>inflateInternal(inflater, R.layout.item_friend_recommend_title, null, false, component);
  }

  public static ItemFriendRecommendTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendRecommendTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of item_friend_recommend_title.
    return (ItemFriendRecommendTitleBinding)bind(component, view, R.layout.item_friend_recommend_title);
  }
}
