/*
 * A typed binding for chat_input_faction_layout that exposes no child views. The inflate overloads
 * all lead to inflateInternal with that layout id and the default binding component. bind wraps a
 * view that is already inflated.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ChatInputFactionLayoutBinding extends ViewDataBinding {
  protected ChatInputFactionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChatInputFactionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // It passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInputFactionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed through unchanged; with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ChatInputFactionLayoutBinding>inflateInternal(inflater, R.layout.chat_input_faction_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatInputFactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInputFactionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // It inflates with no parent and does not attach, so the root comes back detached.
    return ViewDataBinding.<ChatInputFactionLayoutBinding>inflateInternal(inflater, R.layout.chat_input_faction_layout, null, false, component);
  }

  public static ChatInputFactionLayoutBinding bind(@NonNull View view) {
    // It delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatInputFactionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ChatInputFactionLayoutBinding)bind(component, view, R.layout.chat_input_faction_layout);
  }
}
