/*
 * Gives typed access to the list_item_user_photo_album layout through one RadiusImageView, stored
 * as ivUserAvtar. Each inflate overload builds a new tree from that layout, and each bind overload
 * wraps one that is already inflated. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the overload that takes it. The image reaches the final
 * field only through the constructor, which a concrete subclass calls.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.RadiusImageView;

import com.galnoto.guoguo.R;

public abstract class ListItemUserPhotoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView ivUserAvtar;

  /**
   * The photoImage argument becomes ivUserAvtar and is never reassigned.
   */
  public ListItemUserPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvtar = photoImage;
  }

  @NonNull
  public static ListItemUserPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemUserPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemUserPhotoAlbumBinding>inflateInternal(inflater, R.layout.list_item_user_photo_album, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUserPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemUserPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemUserPhotoAlbumBinding>inflateInternal(inflater, R.layout.list_item_user_photo_album, null, false, component);
  }

  public static ListItemUserPhotoAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUserPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to choose which binding to create, so the cast holds
    // only when the view came from list_item_user_photo_album.
    return (ListItemUserPhotoAlbumBinding)bind(component, view, R.layout.list_item_user_photo_album);
  }
}
