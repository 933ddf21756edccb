/*
 * Gives typed access to the tvName TextView of the item_game_level layout. Inflation runs through
 * ViewDataBinding.inflateInternal with that layout id, and binding an existing view runs through
 * ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemGameLevelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The single view is resolved and cast by the subclass before it reaches here.
   */
  protected ItemGameLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Delegates with the default component; when root is non-null and attachToRoot is true, the new
   * tree is also added to root.
   */
  @NonNull
  public static ItemGameLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameLevelBinding>inflateInternal(inflater, R.layout.item_game_level, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemGameLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameLevelBinding>inflateInternal(inflater, R.layout.item_game_level, null, false, component);
  }

  public static ItemGameLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns for item_game_level to this type.
   */
  @Deprecated
  public static ItemGameLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameLevelBinding)bind(component, view, R.layout.item_game_level);
  }
}
