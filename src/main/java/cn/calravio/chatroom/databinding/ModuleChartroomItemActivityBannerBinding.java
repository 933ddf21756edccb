/*
 * Holds the two views of the activity banner item layout, its root ConstraintLayout and an
 * ImageView. It also offers inflate and bind entry points, all of which end in library calls keyed
 * by this layout's resource id. The non-deprecated overloads fill in the default binding component
 * and forward to the deprecated ones.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ModuleChartroomItemActivityBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImage;

  /**
   * The root layout is a field of this class rather than of the subclass, which passes it from its
   * slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ModuleChartroomItemActivityBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView activityImage, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImage = activityImage;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ModuleChartroomItemActivityBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChartroomItemActivityBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomItemActivityBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomItemActivityBannerBinding>inflateInternal(inflater, R.layout.module_chartroom_item_activity_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomItemActivityBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomItemActivityBannerBinding>inflateInternal(inflater, R.layout.module_chartroom_item_activity_banner, null, false, component);
  }

  public static ModuleChartroomItemActivityBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomItemActivityBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout, because the library looks up the binding
    // class by the layout id given here.
    return (ModuleChartroomItemActivityBannerBinding)bind(component, view, R.layout.module_chartroom_item_activity_banner);
  }
}
