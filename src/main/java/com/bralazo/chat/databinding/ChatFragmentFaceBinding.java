/*
 * Holds typed references to the four views of the chat_fragment_face layout (a delete image, an
 * emoji RecyclerView, a FrameLayout root and a send TextView) and offers static factories that
 * create the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.chat_fragment_face, and each bindView overload ends in bind with the same layout.
 * Overloads given no component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies the views through the constructor, so each final field is set exactly once.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.chat.R;

public abstract class ChatFragmentFaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFaceDelete;

  @NonNull
  public final RecyclerView recyclerViewEmoji;

  @NonNull
  public final FrameLayout rootEmoji;

  @NonNull
  public final TextView sendBtn;

  /**
   * Only assigns the views. The subclass decides which view goes into which parameter, so its
   * arguments must follow this parameter order.
   */
  public ChatFragmentFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFaceDelete, RecyclerView recyclerViewEmoji, FrameLayout rootEmoji,
      TextView sendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFaceDelete = ivFaceDelete;
    this.recyclerViewEmoji = recyclerViewEmoji;
    this.rootEmoji = rootEmoji;
    this.sendBtn = sendBtn;
  }

  @NonNull
  public static ChatFragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the inflated view is not attached anywhere and
    // gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatFragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatFragmentFaceBinding>inflateInternal(inflater, R.layout.chat_fragment_face, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatFragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatFragmentFaceBinding>inflateInternal(inflater, R.layout.chat_fragment_face, null, false, component);
  }

  public static ChatFragmentFaceBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFragmentFaceBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ChatFragmentFaceBinding)bind(component, view, R.layout.chat_fragment_face);
  }
}
