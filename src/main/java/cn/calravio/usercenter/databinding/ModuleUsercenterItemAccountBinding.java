/*
 * Gives typed access to six views of the account list item layout: an avatar, a check mark,
 * content and delete containers, and ID and nickname texts. Static factories inflate
 * module_usercenter_item_account or wrap a view already inflated from it. Each factory ends in
 * ViewDataBinding's inflateInternal or bind. Overloads without a component pass DataBindingUtil's
 * default component. The layout's outer container has no field in this type.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvNickName;

  /**
   * Parameters are positional, and tvID and tvNickName are both TextViews. Passing them swapped
   * would compile but would point tvID at the nickname view, so subclasses must keep this order.
   */
  public ModuleUsercenterItemAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView imgAvatar, AppCompatImageView imgCheck,
      LinearLayout llContent, LinearLayout llDel, TextView tvID, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgCheck = imgCheck;
    this.llContent = llContent;
    this.llDel = llDel;
    this.tvID = tvID;
    this.tvNickName = tvNickName;
  }

  /**
   * Inflates detached: the root is not added to any parent and gets no parent-built layout params.
   */
  @NonNull
  public static ModuleUsercenterItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemAccountBinding>inflateInternal(inflater, R.layout.module_usercenter_item_account, null, false, component);
  }

  /**
   * With a parent and attachToRoot false, the root gets that parent's layout params without being
   * added to it.
   */
  @NonNull
  public static ModuleUsercenterItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemAccountBinding>inflateInternal(inflater, R.layout.module_usercenter_item_account, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated account item view instead of inflating a new one.
   */
  public static ModuleUsercenterItemAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (ModuleUsercenterItemAccountBinding)bind(component, view, R.layout.module_usercenter_item_account);
  }
}
