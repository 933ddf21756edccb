/*
 * Gives typed access to the views of the module_chat_room_chat_frament layout, whose one named
 * child is a RecyclerView. An instance comes either from an inflate overload, which builds a new
 * view tree from the layout, or from bind, which wraps a tree already inflated from it. Each
 * shorter overload fills in DataBindingUtil's default component and delegates to a longer one, so
 * only three calls pass the layout id on to ViewDataBinding.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.chat.R;

public abstract class ModuleChatRoomChatFramentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A subclass passes the RecyclerView it has already found in the inflated tree; the field is
   * final, so that reference stays fixed for the life of the binding.
   */
  public ModuleChatRoomChatFramentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ModuleChatRoomChatFramentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatRoomChatFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false gives a detached tree, and the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<ModuleChatRoomChatFramentBinding>inflateInternal(inflater, R.layout.module_chat_room_chat_frament, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleChatRoomChatFramentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatRoomChatFramentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot true, the new tree is attached to root during
    // inflation; with false, root only supplies layout parameters.
    return ViewDataBinding.<ModuleChatRoomChatFramentBinding>inflateInternal(inflater, R.layout.module_chat_room_chat_frament, root, attachToRoot, bindingComponent);
  }

  public static ModuleChatRoomChatFramentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatRoomChatFramentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ModuleChatRoomChatFramentBinding)bind(bindingComponent, view, R.layout.module_chat_room_chat_frament);
  }
}
