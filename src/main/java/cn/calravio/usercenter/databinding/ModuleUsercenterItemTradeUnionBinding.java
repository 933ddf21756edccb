/*
 * Holds typed references to the thirteen views of the trade-union list item: six ImageViews, two
 * LinearLayouts and five TextViews. It also offers static inflate and bind entry points for
 * R.layout.module_usercenter_item_trade_union. The short overloads add DataBindingUtil's default
 * component and delegate to the deprecated ones. Those go through ViewDataBinding to build the
 * concrete subclass and return it as this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemTradeUnionBinding extends ViewDataBinding {
  /**
   * All view fields are public, final and non-null, and each is assigned once in the constructor.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAuthenticationStatus;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView ivPeopleSize;

  @NonNull
  public final ImageView ivRoomSize;

  @NonNull
  public final LinearLayout llPeopleSize;

  @NonNull
  public final LinearLayout llRoomSize;

  @NonNull
  public final TextView tvFakeId;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeopleSize;

  @NonNull
  public final TextView tvRoomSize;

  /**
   * After the base class records the component, root and observed field count, each view argument
   * goes to the field of the same name. The order is fixed, so the ninth view argument always
   * becomes tvFakeId.
   */
  public ModuleUsercenterItemTradeUnionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, ImageView imgAuthenticationStatus, ImageView imgBg,
      ImageView imgLevel, ImageView ivPeopleSize, ImageView ivRoomSize, LinearLayout llPeopleSize,
      LinearLayout llRoomSize, TextView tvFakeId, TextView tvID, TextView tvName,
      TextView tvPeopleSize, TextView tvRoomSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgAuthenticationStatus = imgAuthenticationStatus;
    this.imgBg = imgBg;
    this.imgLevel = imgLevel;
    this.ivPeopleSize = ivPeopleSize;
    this.ivRoomSize = ivRoomSize;
    this.llPeopleSize = llPeopleSize;
    this.llRoomSize = llRoomSize;
    this.tvFakeId = tvFakeId;
    this.tvID = tvID;
    this.tvName = tvName;
    this.tvPeopleSize = tvPeopleSize;
    this.tvRoomSize = tvRoomSize;
  }

  @NonNull
  public static ModuleUsercenterItemTradeUnionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemTradeUnionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the item is added to root; if false, root only supplies layout
    // parameters and the caller attaches the view.
    return ViewDataBinding.<ModuleUsercenterItemTradeUnionBinding>inflateInternal(inflater, R.layout.module_usercenter_item_trade_union, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemTradeUnionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemTradeUnionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemTradeUnionBinding>inflateInternal(inflater, R.layout.module_usercenter_item_trade_union, null, false, component);
  }

  public static ModuleUsercenterItemTradeUnionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemTradeUnionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout; the base bind chooses the binding class by
    // the layout id.
    return (ModuleUsercenterItemTradeUnionBinding)bind(component, view, R.layout.module_usercenter_item_trade_union);
  }
}
