/*
 * Gives typed access to the views of the fragment_friend layout: a pull-to-refresh container, a
 * nested scroll area with a linear content column, three lists and two labels. Each static inflate
 * or bind entry point ends in a ViewDataBinding helper that either inflates the layout or takes an
 * existing view tree, and returns a concrete subclass. That subclass's constructor fills the final
 * view fields through this class's constructor. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the overloads that take one.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFriendBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRandomRoom;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvSoundRecorder;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSoundRecorder;

  /**
   * Parameter order must match the subclass's call. Three parameters are RecyclerView and two are
   * TextView, so a swap would still compile but would wire the wrong views to the fields.
   */
  protected FragmentFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvRandomRoom, RecyclerView rvRecommend, RecyclerView rvSoundRecorder, LinearLayout scrollContent, NestedScrollView scrollView, TextView tvRecommend, TextView tvSoundRecorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvRandomRoom = rvRandomRoom;
    this.rvRecommend = rvRecommend;
    this.rvSoundRecorder = rvSoundRecorder;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.tvRecommend = tvRecommend;
    this.tvSoundRecorder = tvSoundRecorder;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_friend under root. When attachToRoot is false, the parent only
    // supplies layout params and the returned binding's root view is left unattached.
    return ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, R.layout.fragment_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree gets no parent layout params and is not
    // attached anywhere until the caller adds it.
    return ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, R.layout.fragment_friend, null, false, component);
  }

  public static FragmentFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated. The cast relies on the view coming from
    // fragment_friend, whose layout id is passed along for the lookup.
    return (FragmentFriendBinding)bind(component, view, R.layout.fragment_friend);
  }
}
