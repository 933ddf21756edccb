/*
 * Gives typed access to the two views of the module_chat_room_item_recevice_image layout: an image
 * exposed as imgView and a time label exposed as tvTime. The inflate overloads build a new tree
 * from the layout, and bind wraps a tree already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component and delegate, so the layout id
 * appears in only three calls.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatRoomItemReceviceImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * The image view comes in as parameter img but is stored as imgView. Both views must already
   * have been found in the tree by the subclass.
   */
  public ModuleChatRoomItemReceviceImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = img;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ModuleChatRoomItemReceviceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatRoomItemReceviceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller has to add it to a container.
    return ViewDataBinding.<ModuleChatRoomItemReceviceImageBinding>inflateInternal(inflater, R.layout.module_chat_room_item_recevice_image, null, false, bindingComponent);
  }

  @NonNull
  public static ModuleChatRoomItemReceviceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatRoomItemReceviceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If root is non-null and attachToRoot is true, the tree is added to root as it inflates; if
    // attachToRoot is false, root only lends layout parameters.
    return ViewDataBinding.<ModuleChatRoomItemReceviceImageBinding>inflateInternal(inflater, R.layout.module_chat_room_item_recevice_image, root, attachToRoot, bindingComponent);
  }

  public static ModuleChatRoomItemReceviceImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatRoomItemReceviceImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding choosing the concrete class that matches this layout id.
    return (ModuleChatRoomItemReceviceImageBinding)bind(bindingComponent, view, R.layout.module_chat_room_item_recevice_image);
  }
}
