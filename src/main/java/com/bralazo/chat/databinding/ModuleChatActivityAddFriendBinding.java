/*
 * Gives typed access to the eleven id'd views of the add-friend layout and creates bindings for
 * it. Each view arrives through the constructor and is kept in a final field, so callers reach
 * searchInput, both lists, progress and the header controls without lookups. The inflate overloads
 * inflate the layout, and the bind overloads wrap a view already inflated from it. Each path ends
 * in the base class with this layout's id.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.chat.R;

public abstract class ModuleChatActivityAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bottomHint;

  @NonNull
  public final TextView changeBatch;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llSearchInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recommendationList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView searchList;

  public ModuleChatActivityAddFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView bottomHint, TextView changeBatch,
      TextView emptyView, ConstraintLayout header, ImageView imgClose, LinearLayout llSearchInput,
      ProgressBar progress, RecyclerView recommendationList, EditText searchInput,
      RecyclerView searchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomHint = bottomHint;
    this.changeBatch = changeBatch;
    this.emptyView = emptyView;
    this.header = header;
    this.imgClose = imgClose;
    this.llSearchInput = llSearchInput;
    this.progress = progress;
    this.recommendationList = recommendationList;
    this.searchInput = searchInput;
    this.searchList = searchList;
  }

  @NonNull
  public static ModuleChatActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload with the default component, passing
    // root and attachToRoot on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatActivityAddFriendBinding>inflateInternal(inflater, R.layout.module_chat_activity_add_friend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflater drops the layout root's layout_ attributes, and the
    // returned view is unattached.
    return ViewDataBinding.<ModuleChatActivityAddFriendBinding>inflateInternal(inflater, R.layout.module_chat_activity_add_friend, null, false, component);
  }

  public static ModuleChatActivityAddFriendBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatActivityAddFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleChatActivityAddFriendBinding)bind(component, view, R.layout.module_chat_activity_add_friend);
  }
}
