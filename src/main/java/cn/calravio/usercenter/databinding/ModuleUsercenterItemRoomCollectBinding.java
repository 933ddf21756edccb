/*
 * Holds direct references to the five views of the module_usercenter_item_room_collect layout, and
 * offers static factories that either inflate that layout or attach to a view tree already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component and
 * forward to the deprecated forms. Those forms end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, both with this layout id. A concrete subclass supplies the views through
 * the constructor, so each field is set once and never reassigned.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemRoomCollectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFocus;

  @NonNull
  public final RadiusImageView imgCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass views they have already located in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the subclass shown passes 0.
   */
  public ModuleUsercenterItemRoomCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFocus, RadiusImageView imgCover, ConstraintLayout root,
      TextView tvID, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.imgCover = imgCover;
    this.root = root;
    this.tvID = tvID;
    this.tvName = tvName;
  }

  @NonNull
  public static ModuleUsercenterItemRoomCollectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater drops the root's layout_width and layout_height.
    // Use the three-argument overload when the item will live inside a container and those params
    // matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemRoomCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterItemRoomCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because this layout id resolves to this binding type. When attachToRoot
    // is true, the inflated tree is also added to root.
    return (ModuleUsercenterItemRoomCollectBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_usercenter_item_room_collect, root, attachToRoot, component);
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterItemRoomCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ModuleUsercenterItemRoomCollectBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_usercenter_item_room_collect, null, false, component);
  }

  public static ModuleUsercenterItemRoomCollectBinding bind(@NonNull View view) {
    // Uses the default component, so binding adapters registered on it apply to this binding as
    // well.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  public static ModuleUsercenterItemRoomCollectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from module_usercenter_item_room_collect, because the
    // result is cast to this type.
    return (ModuleUsercenterItemRoomCollectBinding)ViewDataBinding.bind(component, view, R.layout.module_usercenter_item_room_collect);
  }
}
