/*
 * Holds typed references to the views of the dialog_room_more layout: two RecyclerViews and two
 * TextViews, each set once in the constructor and final after that. The static inflate overloads
 * build the view tree from the layout and return its binding, and the bind overloads wrap a view
 * tree that already exists. The overloads without a component argument pass DataBindingUtil's
 * default component and funnel into the forms that take one.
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

public abstract class DialogRoomMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final RecyclerView menuRecyclerView2;

  @NonNull
  public final TextView moreMenuText;

  @NonNull
  public final TextView roomSettingText;

  public DialogRoomMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuRecyclerView, RecyclerView menuRecyclerView2, TextView moreMenuText,
      TextView roomSettingText) {
    // The superclass keeps the component, the root view and the count of observed local fields,
    // and a subclass passes the count it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRecyclerView = menuRecyclerView;
    this.menuRecyclerView2 = menuRecyclerView2;
    this.moreMenuText = moreMenuText;
    this.roomSettingText = roomSettingText;
  }

  @NonNull
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view's XML layout params are not resolved against a
    // container, and the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is also added to root, and a non-null root still
    // supplies layout params when it is false.
    return ViewDataBinding.<DialogRoomMoreBinding>inflateInternal(inflater, R.layout.dialog_room_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomMoreBinding>inflateInternal(inflater, R.layout.dialog_room_more, null, false, component);
  }

  public static DialogRoomMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_room_more tree, and the result is cast to this type.
    return (DialogRoomMoreBinding)bind(component, view, R.layout.dialog_room_more);
  }
}
