/*
 * Holds eleven views of the module_usercenter_item_room_list layout, and offers static factories
 * that inflate that layout or bind to a tree already inflated from it. Several field names differ
 * from the layout ids they come from; the subclass's slot table does the translation. The inflate
 * and bind overloads without a component add DataBindingUtil's default component, then call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Fields are final
 * and set only by the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemRoomListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelected;

  /**
   * RadiusImageView here comes from cn.calravio.common.view.radius, not the widget subpackage. The
   * subclass must cast to this same class.
   */
  @NonNull
  public final RadiusImageView imgGuildHead;

  @NonNull
  public final AppCompatImageView imgLabel;

  @NonNull
  public final AppCompatImageView imgLevel;

  /**
   * Filled from the llManager id, not from an id named layoutSuperAdmin.
   */
  @NonNull
  public final LinearLayout layoutSuperAdmin;

  @NonNull
  public final LinearLayout llNumber;

  /**
   * Filled from the tvID id.
   */
  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvSuperAdmin;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvCreateTime;

  /**
   * Parameter order follows neither the layout nor the slot numbers. The subclass passes its slots
   * in exactly this order, so reordering here needs the same change there.
   */
  public ModuleUsercenterItemRoomListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSelected, RadiusImageView imgGuildHead,
      AppCompatImageView imgLabel, AppCompatImageView imgLevel, LinearLayout layoutSuperAdmin,
      LinearLayout llNumber, TextView tvRoomId, TextView tvSuperAdmin, TextView tvRoomName,
      TextView tvOnlineNum, TextView tvCreateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelected = imgSelected;
    this.imgGuildHead = imgGuildHead;
    this.imgLabel = imgLabel;
    this.imgLevel = imgLevel;
    this.layoutSuperAdmin = layoutSuperAdmin;
    this.llNumber = llNumber;
    this.tvRoomId = tvRoomId;
    this.tvSuperAdmin = tvSuperAdmin;
    this.tvRoomName = tvRoomName;
    this.tvOnlineNum = tvOnlineNum;
    this.tvCreateTime = tvCreateTime;
  }

  @NonNull
  public static ModuleUsercenterItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout params, so prefer the three-argument overload inside a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout params only, leaving the caller to add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding type. attachToRoot true also adds
    // the tree to root.
    return (ModuleUsercenterItemRoomListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_usercenter_item_room_list, root, attachToRoot, component);
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ModuleUsercenterItemRoomListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_usercenter_item_room_list, null, false, component);
  }

  public static ModuleUsercenterItemRoomListBinding bind(@NonNull View view) {
    // Default component applies any registered binding adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  public static ModuleUsercenterItemRoomListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from module_usercenter_item_room_list, since the result is
    // cast to this type.
    return (ModuleUsercenterItemRoomListBinding)ViewDataBinding.bind(component, view, R.layout.module_usercenter_item_room_list);
  }
}
