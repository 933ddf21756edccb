/*
 * Holds typed references to the 25 views of the comm-his dialog layout. They include three
 * RecyclerViews, a refresh layout, a ViewPager2, a message input with lock, image, emoji and send
 * controls, and an empty-state group. Static factories inflate that layout or bind an existing
 * view of it. Factories without a component argument forward the default component. The deprecated
 * ones call ViewDataBinding's inflateInternal or bind with R.layout.module_chat_dialog_comm_his
 * and narrow the result to this type. A subclass supplies every view through the constructor, in
 * one fixed order.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bralazo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleChatDialogCommHisBinding extends ViewDataBinding {
  /**
   * Filled with the view whose layout id is LRecyclerView, which sits at slot 8 of the
   * implementation's table.
   */
  @NonNull
  public final RecyclerView lRecyclerView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView btnSendEmoji;

  @NonNull
  public final FrameLayout chartFrag;

  /**
   * Assigned from the constructor's clCahtLayout parameter, which the implementation fills with
   * the view whose id is clCahtLayout.
   */
  @NonNull
  public final ConstraintLayout clChatLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FrameLayout flMessageInputEt;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final ImageView imgSendImage;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final FrameLayout llEmoji;

  @NonNull
  public final EditText messageInputEt;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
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
   * Twenty-five views follow _localFieldCount, and the subclass must pass them in this order.
   * Same-typed neighbours such as btnClose and btnEmoji would still compile if swapped, but each
   * field would then hold the wrong view.
   */
  public ModuleChatDialogCommHisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lRecyclerView, ImageView btnClose, ImageView btnEmoji,
      Button btnSend, ImageView btnSendEmoji, FrameLayout chartFrag,
      ConstraintLayout clCahtLayout, ConstraintLayout container, ImageView emptyImage,
      TextView emptyText, LinearLayout emptyView, FrameLayout flMessageInputEt,
      AppCompatImageView imgLock, ImageView imgSendImage, ConstraintLayout inputLayout,
      FrameLayout llEmoji, EditText messageInputEt, View outSide, RecyclerView recyclerView,
      RecyclerView recyclerViewEmoji, SmartRefreshLayout refreshLayout, TextView title,
      TextView topLeftButton, View topLine, ViewPager2 viewPager2) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lRecyclerView = lRecyclerView;
    this.btnClose = btnClose;
    this.btnEmoji = btnEmoji;
    this.btnSend = btnSend;
    this.btnSendEmoji = btnSendEmoji;
    this.chartFrag = chartFrag;
    this.clChatLayout = clCahtLayout;
    this.container = container;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.flMessageInputEt = flMessageInputEt;
    this.imgLock = imgLock;
    this.imgSendImage = imgSendImage;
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
  public static ModuleChatDialogCommHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogCommHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout root comes back unattached, and the
    // caller places it.
    return ViewDataBinding.<ModuleChatDialogCommHisBinding>inflateInternal(inflater, R.layout.module_chat_dialog_comm_his, null, false, component);
  }

  @NonNull
  public static ModuleChatDialogCommHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogCommHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, following LayoutInflater's
    // rule for that flag.
    return ViewDataBinding.<ModuleChatDialogCommHisBinding>inflateInternal(inflater, R.layout.module_chat_dialog_comm_his, root, attachToRoot, component);
  }

  public static ModuleChatDialogCommHisBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatDialogCommHisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a binding of this type, so view
    // must come from this layout.
    return (ModuleChatDialogCommHisBinding)bind(component, view, R.layout.module_chat_dialog_comm_his);
  }
}
