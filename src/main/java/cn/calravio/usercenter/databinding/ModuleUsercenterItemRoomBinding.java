/*
 * Declares typed view references and static entry points for the room list item layout. The item
 * mixes platform views, Material ShapeableImageViews and the project's RadiusTextView. Overloads
 * without a component argument use DataBindingUtil's default component and forward to deprecated
 * overloads. Those pass the room item layout ID to inflateInternal, or to bind for a view that is
 * already inflated. A concrete subclass hands the twelve views to the constructor, which stores
 * each one once in a public final field.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.RadiusTextView;
import cn.calravio.usercenter.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ModuleUsercenterItemRoomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHeadImg;

  /**
   * Both image fields are ShapeableImageView, so the slots that fill them must hold that type.
   */
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ShapeableImageView imgLayer;

  @NonNull
  public final ImageView imgLiving;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvHotValue;

  /**
   * tvID and tvTag are RadiusTextView, not plain TextView, and the casting subclass depends on
   * that.
   */
  @NonNull
  public final RadiusTextView tvID;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RadiusTextView tvTag;

  @NonNull
  public final ConstraintLayout viewConstrain;

  /**
   * Twelve views arrive in field-name order, from flHeadImg to viewConstrain. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  public ModuleUsercenterItemRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flHeadImg, ShapeableImageView img,
      ShapeableImageView imgLayer, ImageView imgLiving, LinearLayout llMic, LinearLayout llUser,
      TextView tvAnchorName, TextView tvHotValue, RadiusTextView tvID, TextView tvName,
      RadiusTextView tvTag, ConstraintLayout viewConstrain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHeadImg = flHeadImg;
    this.img = img;
    this.imgLayer = imgLayer;
    this.imgLiving = imgLiving;
    this.llMic = llMic;
    this.llUser = llUser;
    this.tvAnchorName = tvAnchorName;
    this.tvHotValue = tvHotValue;
    this.tvID = tvID;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.viewConstrain = viewConstrain;
  }

  @NonNull
  public static ModuleUsercenterItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root keeps no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, in which case the root is
    // also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout ID fixes what is inflated and which binding class inflateInternal builds.
    return ViewDataBinding.<ModuleUsercenterItemRoomBinding>inflateInternal(inflater, R.layout.module_usercenter_item_room, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.<ModuleUsercenterItemRoomBinding>inflateInternal(inflater, R.layout.module_usercenter_item_room, null, false, component);
  }

  public static ModuleUsercenterItemRoomBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the room item layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building a binding for the room item layout ID passed here.
    return (ModuleUsercenterItemRoomBinding)bind(component, view, R.layout.module_usercenter_item_room);
  }
}
