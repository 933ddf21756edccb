/*
 * Typed access through data binding to the custom_servicer_center_qa layout's root
 * ConstraintLayout, a RecyclerView and two TextViews. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Those without a component supply
 * DataBindingUtil's default one. The constructor only stores the view references that a concrete
 * subclass passes in.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;

public abstract class CustomServicerCenterQaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * No adapter or layout manager is set here. A RecyclerView shows no rows until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * Arguments are stored by name, so they must arrive as rootLayout, recyclerView, titleText,
   * hintText.
   */
  public CustomServicerCenterQaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView,
      TextView titleText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @NonNull
  public static CustomServicerCenterQaBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomServicerCenterQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false give a detached tree with no parent layout params.
    return ViewDataBinding.<CustomServicerCenterQaBinding>inflateInternal(inflater, R.layout.custom_servicer_center_qa, null, false, component);
  }

  @NonNull
  public static CustomServicerCenterQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root lends layout params, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomServicerCenterQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomServicerCenterQaBinding>inflateInternal(inflater, R.layout.custom_servicer_center_qa, root, attachToRoot, component);
  }

  public static CustomServicerCenterQaBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomServicerCenterQaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result. The view should be the root of a tree inflated from this
    // layout, since this layout id is used for the lookup.
    return (CustomServicerCenterQaBinding)bind(component, view, R.layout.custom_servicer_center_qa);
  }
}
