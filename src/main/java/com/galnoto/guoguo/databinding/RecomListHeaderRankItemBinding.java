/*
 * Gives typed access to the three views of the recom_list_header_rank_item layout: a circular
 * image, the root constraint layout and a top image. The inflate overloads inflate that layout,
 * and the bind overloads wrap a view already inflated from it. The short forms pass
 * DataBindingUtil's default component on to the deprecated forms that take one. The concrete
 * subclass fills the three final fields through the protected constructor.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RecomListHeaderRankItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHeder;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView topImage;

  /**
   * The views arrive already found in the inflated tree, and _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected RecomListHeaderRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivHeder, ConstraintLayout rootLayout, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeder = ivHeder;
    this.rootLayout = rootLayout;
    this.topImage = topImage;
  }

  @NonNull
  public static RecomListHeaderRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecomListHeaderRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a null root means the top view
    // gets no layout params from a parent.
    return ViewDataBinding.<RecomListHeaderRankItemBinding>inflateInternal(inflater, R.layout.recom_list_header_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecomListHeaderRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecomListHeaderRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecomListHeaderRankItemBinding>inflateInternal(inflater, R.layout.recom_list_header_rank_item, null, false, component);
  }

  public static RecomListHeaderRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecomListHeaderRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The found binding is cast straight to this type, so the view must come from
    // recom_list_header_rank_item.
    return (RecomListHeaderRankItemBinding)bind(component, view, R.layout.recom_list_header_rank_item);
  }
}
