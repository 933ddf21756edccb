/*
 * Wraps the user info list item layout in a typed object with four final view fields: a
 * FrameLayout flAction, an avatar ImageView and two TextViews. The inflate overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The component-taking inflate overloads pass
 * R.layout.module_usercenter_user_info_list_item to ViewDataBinding.inflateInternal. bind(view)
 * casts the superclass binding found for that same layout. In a list adapter, inflate(inflater,
 * parent, false) gives the row its parent's layout parameters without attaching it.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterUserInfoListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Views are assigned in parameter order. Each must be non-null to match the annotations, and
   * _localFieldCount is the number of observable fields the superclass watches.
   */
  public ModuleUsercenterUserInfoListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAction, ImageView avatarImage, TextView titleText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAction = flAction;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static ModuleUsercenterUserInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterUserInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the row joins root or only
    // takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterUserInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterUserInfoListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_user_info_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterUserInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned root has no container layout parameters.
    return ViewDataBinding.<ModuleUsercenterUserInfoListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_user_info_list_item, null, false, component);
  }

  public static ModuleUsercenterUserInfoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterUserInfoListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a module_usercenter_user_info_list_item hierarchy, or the cast
    // fails.
    return (ModuleUsercenterUserInfoListItemBinding)bind(component, view, R.layout.module_usercenter_user_info_list_item);
  }
}
