/*
 * Gives typed access to the seven id'd views of the friend-requests layout, among them a
 * SmartRefreshLayout, a RecyclerView and a CommonEmptyTips view, and creates bindings for that
 * layout. The concrete subclass collects the views and passes them to the constructor, which
 * stores each one in a final field. Every inflate and bind overload ends in the base class with
 * this layout's id, filling in the default component when the caller gives none.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.CommonEmptyTips;

import com.bralazo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleChatActivityFriendRequestsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CommonEmptyTips empty;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rightAction;

  @NonNull
  public final TextView title;

  /**
   * rightAction and title are both TextView, so swapping those two arguments still compiles and
   * binds each field to the other view.
   */
  public ModuleChatActivityFriendRequestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, CommonEmptyTips empty, ConstraintLayout header,
      RecyclerView list, SmartRefreshLayout refreshLayout, TextView rightAction, TextView title) {
    // The base class gets the component, root and local field count. The views are stored
    // afterwards without checks, so @NonNull rests on the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.empty = empty;
    this.header = header;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.rightAction = rightAction;
    this.title = title;
  }

  @NonNull
  public static ModuleChatActivityFriendRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatActivityFriendRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatActivityFriendRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatActivityFriendRequestsBinding>inflateInternal(inflater, R.layout.module_chat_activity_friend_requests, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatActivityFriendRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach mean the returned root is detached, and the inflater does not
    // apply its layout_ attributes.
    return ViewDataBinding.<ModuleChatActivityFriendRequestsBinding>inflateInternal(inflater, R.layout.module_chat_activity_friend_requests, null, false, component);
  }

  public static ModuleChatActivityFriendRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatActivityFriendRequestsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Pass only a view inflated from this layout; the id tells the base bind which binding to
    // create.
    return (ModuleChatActivityFriendRequestsBinding)bind(component, view, R.layout.module_chat_activity_friend_requests);
  }
}
