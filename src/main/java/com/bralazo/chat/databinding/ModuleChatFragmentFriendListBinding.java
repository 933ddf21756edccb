/*
 * Gives typed access to nineteen views of the module_chat_fragment_friend_list layout. These are a
 * refresh layout wrapping a nested scroll view, and inside it a search row, a request entry with
 * count and hint, a friend count, an official entry with preview and unread text, the friend
 * recycler and an empty-state text. Static inflate overloads feed ViewDataBinding.inflateInternal
 * with that layout, and bind overloads feed ViewDataBinding.bind. The default component from
 * DataBindingUtil is substituted when none is given. The concrete instance the library builds
 * passes the views to the constructor, and they stay fixed after that.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.SlideRecyclerView;

import com.bralazo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleChatFragmentFriendListBinding extends ViewDataBinding {
  /**
   * A plain TextView, not a layout, so empty-state content is limited to text and its styling.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout friendContent;

  @NonNull
  public final TextView friendCount;

  @NonNull
  public final SlideRecyclerView friendRecycler;

  /**
   * The recycler sits inside this scroll view, so scrolling is shared between the two.
   */
  @NonNull
  public final NestedScrollView friendScrollView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llSearchInput;

  @NonNull
  public final ConstraintLayout officialEntry;

  @NonNull
  public final ImageView officialIcon;

  @NonNull
  public final TextView officialPreview;

  @NonNull
  public final TextView officialTitle;

  @NonNull
  public final TextView officialUnread;

  /**
   * This is the only SmartRefreshLayout here, and it is the outermost container passed to the
   * constructor.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView requestCount;

  @NonNull
  public final ConstraintLayout requestEntry;

  @NonNull
  public final TextView requestHint;

  @NonNull
  public final ImageView requestIcon;

  @NonNull
  public final TextView requestTitle;

  /**
   * The only editable field in the layout. Its container is llSearchInput, and imgClose sits
   * beside it in that row.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * Parameters, and therefore the fields, are in alphabetical name order, not in view-tree order.
   * Each reference is kept as given, and _localFieldCount is forwarded so ViewDataBinding can size
   * its observable-field tracking.
   */
  public ModuleChatFragmentFriendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyView, LinearLayout friendContent, TextView friendCount,
      SlideRecyclerView friendRecycler, NestedScrollView friendScrollView, ImageView imgClose,
      LinearLayout llSearchInput, ConstraintLayout officialEntry, ImageView officialIcon,
      TextView officialPreview, TextView officialTitle, TextView officialUnread,
      SmartRefreshLayout refreshLayout, TextView requestCount, ConstraintLayout requestEntry,
      TextView requestHint, ImageView requestIcon, TextView requestTitle, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.friendContent = friendContent;
    this.friendCount = friendCount;
    this.friendRecycler = friendRecycler;
    this.friendScrollView = friendScrollView;
    this.imgClose = imgClose;
    this.llSearchInput = llSearchInput;
    this.officialEntry = officialEntry;
    this.officialIcon = officialIcon;
    this.officialPreview = officialPreview;
    this.officialTitle = officialTitle;
    this.officialUnread = officialUnread;
    this.refreshLayout = refreshLayout;
    this.requestCount = requestCount;
    this.requestEntry = requestEntry;
    this.requestHint = requestHint;
    this.requestIcon = requestIcon;
    this.requestTitle = requestTitle;
    this.searchInput = searchInput;
  }

  @NonNull
  public static ModuleChatFragmentFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the root view gets no container
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatFragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatFragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true inserts the inflated tree into root. False borrows only root's layout
    // params. The binding object is what comes back.
    return ViewDataBinding.<ModuleChatFragmentFriendListBinding>inflateInternal(inflater, R.layout.module_chat_fragment_friend_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChatFragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with root fixed to null and attachment off, using the caller's component.
    return ViewDataBinding.<ModuleChatFragmentFriendListBinding>inflateInternal(inflater, R.layout.module_chat_fragment_friend_list, null, false, component);
  }

  public static ModuleChatFragmentFriendListBinding bind(@NonNull View view) {
    // Binds a view that was inflated earlier, not a new one, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatFragmentFriendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is this layout's root, since ViewDataBinding.bind resolves the
    // binding class from the layout id.
    return (ModuleChatFragmentFriendListBinding)bind(component, view, R.layout.module_chat_fragment_friend_list);
  }
}
