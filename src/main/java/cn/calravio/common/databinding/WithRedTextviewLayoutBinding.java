/*
 * Provides typed fields for the three views of with_red_textview_layout: a text, a dot image and
 * an arrow image. Static factories inflate that layout or wrap a view already built from it. The
 * concrete subclass finds the views and passes them to the constructor, which keeps each in a
 * final field. Overloads lacking a component forward DataBindingUtil's default component to those
 * that take one. All of them reach ViewDataBinding.inflateInternal or bind with
 * R.layout.with_red_textview_layout.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class WithRedTextviewLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, as are ivArrow and tvContent.
   */
  @NonNull
  public final ImageView imgRedDot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  /**
   * The views arrive in alphabetical field order, not the slot order the subclass assigns.
   */
  public WithRedTextviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRedDot, ImageView ivArrow, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRedDot = imgRedDot;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
  }

  @NonNull
  public static WithRedTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithRedTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; if false, root only provides
    // layout params.
    return ViewDataBinding.<WithRedTextviewLayoutBinding>inflateInternal(inflater, R.layout.with_red_textview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WithRedTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithRedTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view stays unattached and has no parent layout params.
    return ViewDataBinding.<WithRedTextviewLayoutBinding>inflateInternal(inflater, R.layout.with_red_textview_layout, null, false, component);
  }

  public static WithRedTextviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithRedTextviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from with_red_textview_layout.
    return (WithRedTextviewLayoutBinding)bind(component, view, R.layout.with_red_textview_layout);
  }
}
