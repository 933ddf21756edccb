/*
 * Holds typed references to the RecyclerView and TitleBar of the activity_other_protocol layout.
 * It also provides static methods to inflate that layout or to bind a view already inflated from
 * it. The overloads without a component use DataBindingUtil's default component, and all of them
 * end in inflateInternal or bind with R.layout.activity_other_protocol. The class declares no
 * variables, only the two view fields.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.TitleBar;

import com.galnoto.guoguo.R;

public abstract class ActivityOtherProtocolBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionRecycler;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the views handed in by the subclass; both fields are final and never reassigned
   * afterwards.
   */
  public ActivityOtherProtocolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actionRecycler, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRecycler = actionRecycler;
    this.titleBar = titleBar;
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityOtherProtocolBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtherProtocolBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is given, the root is added to parent, which also
    // supplies its layout params.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherProtocolBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Shared inflation path with R.layout.activity_other_protocol, so the returned binding always
    // matches that layout.
    return ViewDataBinding.<ActivityOtherProtocolBinding>inflateInternal(inflater, R.layout.activity_other_protocol, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOtherProtocolBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherProtocolBinding>inflateInternal(inflater, R.layout.activity_other_protocol, null, false, component);
  }

  /**
   * For a view already inflated from activity_other_protocol; binds with the default component.
   */
  public static ActivityOtherProtocolBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherProtocolBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind is requested for R.layout.activity_other_protocol.
    return (ActivityOtherProtocolBinding)bind(component, view, R.layout.activity_other_protocol);
  }
}
