/*
 * Gives typed access to the icon image and title text of the list_item_common_function_layout
 * layout. The inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, and
 * the bind overloads wrap a view already inflated from it. ListItemCommonFunctionLayoutBindingImpl
 * supplies the two views to the constructor by position.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ListItemCommonFunctionLayoutBinding extends ViewDataBinding {
  /**
   * Holds the view with id icon, received as the parameter icon.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Holds the view with id title, received as the parameter title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Icon comes first, then title, matching slots 1 and 2 of the subclass's mapped array. The base
   * class is told 0 local fields.
   */
  public ListItemCommonFunctionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = icon;
    this.titleText = title;
  }

  @NonNull
  public static ListItemCommonFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCommonFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommonFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here, inflating list_item_common_function_layout and casting the
    // binding made for it.
    return ViewDataBinding.<ListItemCommonFunctionLayoutBinding>inflateInternal(inflater, R.layout.list_item_common_function_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ListItemCommonFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCommonFunctionLayoutBinding>inflateInternal(inflater, R.layout.list_item_common_function_layout, null, false, component);
  }

  public static ListItemCommonFunctionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCommonFunctionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses list_item_common_function_layout as the expected layout for the base bind, then casts
    // the result.
    return (ListItemCommonFunctionLayoutBinding)bind(component, view, R.layout.list_item_common_function_layout);
  }
}
