/*
 * Declares typed fields for the views of the say-hello preview layout, plus static factories that
 * inflate that layout or bind an existing view of it. Each factory narrows the result to this
 * type. The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.module_chat_activity_sayhello_preview. Subclasses fill every field through the
 * constructor, in a fixed parameter order.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleChatActivitySayhelloPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final AppCompatImageView clearUnreadImage;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Four parameters are stored under other names: llBack becomes backLayout, llClearUnread becomes
   * clearUnreadImage, llEmptyView becomes emptyViewLayout and smartRefreshLayout becomes
   * refreshLayout. Callers must pass the views in exactly this order.
   */
  public ModuleChatActivitySayhelloPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, AppCompatImageView llClearUnread,
      LinearLayout llEmptyView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = llBack;
    this.clearUnreadImage = llClearUnread;
    this.emptyViewLayout = llEmptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ModuleChatActivitySayhelloPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to calling the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatActivitySayhelloPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated layout is returned unattached, and
    // the caller places the binding's root view itself.
    return ViewDataBinding.<ModuleChatActivitySayhelloPreviewBinding>inflateInternal(inflater, R.layout.module_chat_activity_sayhello_preview, null, false, component);
  }

  @NonNull
  public static ModuleChatActivitySayhelloPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatActivitySayhelloPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, which follows
    // LayoutInflater's rule for that flag.
    return ViewDataBinding.<ModuleChatActivitySayhelloPreviewBinding>inflateInternal(inflater, R.layout.module_chat_activity_sayhello_preview, root, attachToRoot, component);
  }

  public static ModuleChatActivitySayhelloPreviewBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatActivitySayhelloPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is narrowed by a cast, so view must come from this layout for the cast to hold.
    return (ModuleChatActivitySayhelloPreviewBinding)bind(component, view, R.layout.module_chat_activity_sayhello_preview);
  }
}
