/*
 * Holds the typed views of the item_search_all_user_user_title layout. A concrete subclass hands
 * its llAll LinearLayout to the constructor, which stores it in a public final field. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.item_search_all_user_user_title, and the shorter forms supply
 * DataBindingUtil.getDefaultComponent() first. bind attaches to an already inflated view of that
 * layout.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ItemSearchAllUserUserTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAll;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields tracked.
   */
  protected ItemSearchAllUserUserTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAll = llAll;
  }

  @NonNull
  public static ItemSearchAllUserUserTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates, so both public forms take one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAllUserUserTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only provides layout params,
    // and null gives none.
    return ViewDataBinding.<ItemSearchAllUserUserTitleBinding>inflateInternal(inflater, R.layout.item_search_all_user_user_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAllUserUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAllUserUserTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and without a parent, leaving layout params to the parent that adds the
    // view.
    return ViewDataBinding.<ItemSearchAllUserUserTitleBinding>inflateInternal(inflater, R.layout.item_search_all_user_user_title, null, false, component);
  }

  public static ItemSearchAllUserUserTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAllUserUserTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for a view inflated from item_search_all_user_user_title, the layout id given
    // to ViewDataBinding.bind.
    return (ItemSearchAllUserUserTitleBinding)bind(component, view, R.layout.item_search_all_user_user_title);
  }
}
