/*
 * Gives typed access to the tvName TextView of the item_game_zone layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used where no component is given.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ItemGameZoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Only stores the view that the subclass has already cast.
   */
  protected ItemGameZoneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * When a parent is given, the root takes that parent's layout params; attachToRoot true also
   * adds the root to it.
   */
  @NonNull
  public static ItemGameZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameZoneBinding>inflateInternal(inflater, R.layout.item_game_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the root comes back detached.
   */
  @NonNull
  @Deprecated
  public static ItemGameZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameZoneBinding>inflateInternal(inflater, R.layout.item_game_zone, null, false, component);
  }

  public static ItemGameZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result for item_game_zone to this type.
   */
  @Deprecated
  public static ItemGameZoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameZoneBinding)bind(component, view, R.layout.item_game_zone);
  }
}
