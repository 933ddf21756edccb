/*
 * Abstract binding type for the item_home_friends_room layout, whose single id-mapped child is the
 * RecyclerView exposed as recyclerView. Every inflate overload delegates to inflateInternal with
 * R.layout.item_home_friends_room. The overloads without a component fall back to
 * DataBindingUtil's default component. The bind overloads wrap an already inflated view, and the
 * concrete subclass provides the RecyclerView through the protected constructor.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;

public abstract class ItemHomeFriendsRoomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes 0 for _localFieldCount and the RecyclerView it cast from its bindings
   * array.
   */
  protected ItemHomeFriendsRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates under the given parent, which is used for layout parameters. attachToRoot decides
   * whether the root is added to that parent immediately.
   */
  @NonNull
  public static ItemHomeFriendsRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFriendsRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFriendsRoomBinding>inflateInternal(inflater, R.layout.item_home_friends_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFriendsRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFriendsRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<ItemHomeFriendsRoomBinding>inflateInternal(inflater, R.layout.item_home_friends_room, null, false, component);
  }

  public static ItemHomeFriendsRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFriendsRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_home_friends_room, because the base
    // bind call chooses the binding class from that layout id.
    return (ItemHomeFriendsRoomBinding)bind(component, view, R.layout.item_home_friends_room);
  }
}
