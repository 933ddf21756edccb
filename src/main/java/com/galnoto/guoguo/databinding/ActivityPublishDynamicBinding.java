/*
 * Gives typed access to the four views with ids in the activity_publish_dynamic layout: a back
 * LinearLayout, a photo RecyclerView, a TextView and an EditText for the content. Instances come
 * from the static inflate or bind methods, which pass R.layout.activity_publish_dynamic to the
 * data binding runtime. The runtime returns a concrete subclass such as
 * ActivityPublishDynamicBindingImpl, whose constructor sets these final fields once. No variables
 * are declared, so the binding only serves view lookup.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;

public abstract class ActivityPublishDynamicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final EditText txtContent;

  /**
   * Views come in the order the Impl casts its bindings array; _localFieldCount is handed on to
   * size ViewDataBinding's observed-field table.
   */
  protected ActivityPublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBack, RecyclerView recyclerViewPhotos, TextView tvPublish, EditText txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.tvPublish = tvPublish;
    this.txtContent = txtContent;
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent; with attachToRoot false, root only lends layout
    // parameters and the caller attaches the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_publish_dynamic through ViewDataBinding.inflateInternal and types the
    // result as this binding.
    return ViewDataBinding.<ActivityPublishDynamicBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned getRoot() is detached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishDynamicBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic, null, false, component);
  }

  public static ActivityPublishDynamicBinding bind(@NonNull View view) {
    // Creates or finds the binding for a view of this layout that has already been inflated; pass
    // the layout's root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the runtime maps the view to activity_publish_dynamic.
    return (ActivityPublishDynamicBinding)bind(component, view, R.layout.activity_publish_dynamic);
  }
}
