/*
 * Exposes the two views of dialog_room_manage_menu, a RecyclerView called menuRecyclerView and a
 * TextView called toUserText. Static helpers inflate that layout or bind an existing view of it.
 * All overloads funnel into the base class with R.layout.dialog_room_manage_menu and add the
 * default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class DialogRoomManageMenuBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView toUserText;

  /**
   * Stores the two views after passing the base values up. DialogRoomManageMenuBindingImpl passes
   * slot 2 as menuRecyclerView and slot 1 as toUserText.
   */
  public DialogRoomManageMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuRecyclerView, TextView toUserText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRecyclerView = menuRecyclerView;
    this.toUserText = toUserText;
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static DialogRoomManageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root lends layout params; attachToRoot also adds the inflated view to it.
   */
  @NonNull
  public static DialogRoomManageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path that takes an explicit component.
   */
  @Deprecated
  @NonNull
  public static DialogRoomManageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomManageMenuBinding>inflateInternal(inflater, R.layout.dialog_room_manage_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRoomManageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomManageMenuBinding>inflateInternal(inflater, R.layout.dialog_room_manage_menu, null, false, component);
  }

  /**
   * Wraps an existing view of this layout with the default component.
   */
  public static DialogRoomManageMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that the base class resolves for this layout id.
   */
  @Deprecated
  public static DialogRoomManageMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRoomManageMenuBinding)bind(component, view, R.layout.dialog_room_manage_menu);
  }
}
