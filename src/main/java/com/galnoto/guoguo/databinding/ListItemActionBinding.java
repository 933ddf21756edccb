/*
 * Gives typed access to the five views of the list_item_action layout: a container, a content
 * text, a red-point text, a right-side text and a divider. All inflate and bind overloads reach
 * ViewDataBinding with R.layout.list_item_action. The concrete ListItemActionBindingImpl fills the
 * constructor by position from its mapped view array.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ListItemActionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat llActionContainer;

  @NonNull
  public final TextView redPoint;

  /**
   * Holds the view with id tvContent. The constructor receives it as tvContent and stores it under
   * this name.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvRightText;

  /**
   * Argument order matters here: the last three parameters are all TextViews, so a positional swap
   * in the subclass would still compile but bind the wrong text.
   */
  public ListItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayoutCompat llActionContainer, TextView redPoint, TextView tvContent,
      TextView tvRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.llActionContainer = llActionContainer;
    this.redPoint = redPoint;
    this.contentText = tvContent;
    this.tvRightText = tvRightText;
  }

  @NonNull
  public static ListItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here. When called from the two-argument form, the parent is null and
    // attachToParent is false.
    return ViewDataBinding.<ListItemActionBinding>inflateInternal(inflater, R.layout.list_item_action, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ListItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemActionBinding>inflateInternal(inflater, R.layout.list_item_action, null, false, component);
  }

  public static ListItemActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing root of list_item_action and casts the base result to this type.
    return (ListItemActionBinding)bind(component, view, R.layout.list_item_action);
  }
}
