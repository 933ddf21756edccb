/*
 * Holds the typed views of the item_search_all_user layout. A concrete subclass passes seven views
 * to the protected constructor: a RadiusImageView avatar, three ImageViews, the root
 * ConstraintLayout and two TextViews. The constructor keeps them in public final fields that a
 * caller reads after inflating. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.item_search_all_user, and the shorter forms first supply
 * DataBindingUtil.getDefaultComponent(). bind attaches to a view tree already inflated from that
 * layout.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.galnoto.guoguo.R;

public abstract class ItemSearchAllUserBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final ImageView imgHeadGender;

  @NonNull
  public final ImageView imgOnLine;

  @NonNull
  public final ImageView ivUserTag;

  /**
   * The layout's root view, exposed as a field because it has its own id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView txtName;

  /**
   * A subclass must pass the views in this parameter order, since each is stored by position and
   * the image views share one type.
   */
  protected ItemSearchAllUserBinding(Object _bindingComponent, View _root, int _localFieldCount, RadiusImageView imgAvatar, ImageView imgHeadGender, ImageView imgOnLine, ImageView ivUserTag, ConstraintLayout rootLayout, TextView tvID, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgHeadGender = imgHeadGender;
    this.imgOnLine = imgOnLine;
    this.ivUserTag = ivUserTag;
    this.rootLayout = rootLayout;
    this.tvID = tvID;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemSearchAllUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAllUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; with false, root only shapes layout params, and
    // a null root gives none.
    return ViewDataBinding.<ItemSearchAllUserBinding>inflateInternal(inflater, R.layout.item_search_all_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAllUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAllUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params come from whatever parent
    // later adds the view.
    return ViewDataBinding.<ItemSearchAllUserBinding>inflateInternal(inflater, R.layout.item_search_all_user, null, false, component);
  }

  public static ItemSearchAllUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAllUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_search_all_user, since ViewDataBinding.bind looks
    // up the binding by that layout id.
    return (ItemSearchAllUserBinding)bind(component, view, R.layout.item_search_all_user);
  }
}
