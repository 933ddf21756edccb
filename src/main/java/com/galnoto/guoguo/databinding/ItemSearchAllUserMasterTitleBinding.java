/*
 * Holds the typed views of the item_search_all_user_master_title layout. A concrete subclass
 * passes the llAll LinearLayout to the constructor, which stores it in a public final field. The
 * inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_search_all_user_master_title, and the shorter forms supply
 * DataBindingUtil.getDefaultComponent() before delegating. bind attaches to a view already
 * inflated from that layout instead of inflating.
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

public abstract class ItemSearchAllUserMasterTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAll;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ItemSearchAllUserMasterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAll = llAll;
  }

  @NonNull
  public static ItemSearchAllUserMasterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers without one share the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAllUserMasterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params, and a null
    // root gives none.
    return ViewDataBinding.<ItemSearchAllUserMasterTitleBinding>inflateInternal(inflater, R.layout.item_search_all_user_master_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAllUserMasterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAllUserMasterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the item's layout params come from the parent that later adds
    // it.
    return ViewDataBinding.<ItemSearchAllUserMasterTitleBinding>inflateInternal(inflater, R.layout.item_search_all_user_master_title, null, false, component);
  }

  public static ItemSearchAllUserMasterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAllUserMasterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view coming from item_search_all_user_master_title, the layout id
    // ViewDataBinding.bind is given.
    return (ItemSearchAllUserMasterTitleBinding)bind(component, view, R.layout.item_search_all_user_master_title);
  }
}
