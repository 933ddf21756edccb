/*
 * Exposes the TextView maiWei and the ImageView otherMaiWei of
 * R.layout.module_chatroom_item_bringup, with static factories that inflate the layout or bind a
 * view already inflated from it. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which reach
 * ViewDataBinding. ModuleChatroomItemBringupBindingImpl builds instances by passing the views it
 * finds to the protected constructor.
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

public abstract class ModuleChatroomItemBringupBinding extends ViewDataBinding {
  @NonNull
  public final TextView maiWei;

  @NonNull
  public final ImageView otherMaiWei;

  /**
   * Argument order is maiWei then otherMaiWei, which matches slots 1 and 2 as the Impl passes
   * them.
   */
  protected ModuleChatroomItemBringupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView maiWei, ImageView otherMaiWei) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maiWei = maiWei;
    this.otherMaiWei = otherMaiWei;
  }

  /**
   * attachToRoot only takes effect when root is non-null.
   */
  @NonNull
  public static ModuleChatroomItemBringupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomItemBringupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomItemBringupBinding>inflateInternal(inflater, R.layout.module_chatroom_item_bringup, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatroomItemBringupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomItemBringupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached; the caller is responsible for adding the root view to a parent.
    return ViewDataBinding.<ModuleChatroomItemBringupBinding>inflateInternal(inflater, R.layout.module_chatroom_item_bringup, null, false, component);
  }

  public static ModuleChatroomItemBringupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomItemBringupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for the bringup layout id to this binding type.
    return (ModuleChatroomItemBringupBinding)bind(component, view, R.layout.module_chatroom_item_bringup);
  }
}
