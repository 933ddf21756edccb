/*
 * Holds typed references to the 19 views of the comm-share dialog layout. They include three
 * RecyclerViews, a refresh layout, a ViewPager2, an emoji panel, a message input and an
 * empty-state group. Static factories inflate that layout or bind an existing view of it.
 * Overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.module_chat_dialog_comm_share and narrow the result to this type. Views reach the
 * fields only through the constructor, in one fixed order.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bralazo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleChatDialogCommShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lRecyclerView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final ImageView btnSendEmoji;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final FrameLayout llEmoji;

  @NonNull
  public final EditText messageInputEt;

  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View outSide;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewEmoji;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topLeftButton;

  @NonNull
  public final View topLine;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Nineteen views follow _localFieldCount and are stored one-to-one under the same names.
   * Same-typed neighbours such as btnClose, btnEmoji and btnSendEmoji would still compile if
   * swapped, so the caller's order must match exactly.
   */
  public ModuleChatDialogCommShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lRecyclerView, ImageView btnClose, ImageView btnEmoji,
      ImageView btnSendEmoji, ConstraintLayout container, ImageView emptyImage, TextView emptyText,
      LinearLayout emptyView, ConstraintLayout inputLayout, FrameLayout llEmoji,
      EditText messageInputEt, View outSide, RecyclerView recyclerView,
      RecyclerView recyclerViewEmoji, SmartRefreshLayout refreshLayout, TextView title,
      TextView topLeftButton, View topLine, ViewPager2 viewPager2) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.lRecyclerView = lRecyclerView;
    this.btnClose = btnClose;
    this.btnEmoji = btnEmoji;
    this.btnSendEmoji = btnSendEmoji;
    this.container = container;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.inputLayout = inputLayout;
    this.llEmoji = llEmoji;
    this.messageInputEt = messageInputEt;
    this.outSide = outSide;
    this.recyclerView = recyclerView;
    this.recyclerViewEmoji = recyclerViewEmoji;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.topLeftButton = topLeftButton;
    this.topLine = topLine;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ModuleChatDialogCommShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogCommShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout root comes back unattached, and the
    // caller places it.
    return ViewDataBinding.<ModuleChatDialogCommShareBinding>inflateInternal(inflater, R.layout.module_chat_dialog_comm_share, null, false, component);
  }

  @NonNull
  public static ModuleChatDialogCommShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogCommShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, following LayoutInflater's
    // rule for that flag.
    return ViewDataBinding.<ModuleChatDialogCommShareBinding>inflateInternal(inflater, R.layout.module_chat_dialog_comm_share, root, attachToRoot, component);
  }

  public static ModuleChatDialogCommShareBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatDialogCommShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is narrowed by a cast, so view must come from this layout for the cast to hold.
    return (ModuleChatDialogCommShareBinding)bind(component, view, R.layout.module_chat_dialog_comm_share);
  }
}
