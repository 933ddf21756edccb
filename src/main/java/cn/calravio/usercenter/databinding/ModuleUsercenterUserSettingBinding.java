/*
 * Typed handle over the views of the module_usercenter_user_setting layout. It keeps the nine
 * child views that carry ids, along with the settings click listener, and offers static inflate
 * and bind entry points. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one. Every inflate
 * path ends in ViewDataBinding.inflateInternal, and every bind path ends in ViewDataBinding.bind,
 * both with this layout id. ModuleUsercenterUserSettingBindingImpl supplies setOnSettingViewClick
 * and attaches the click callbacks to the rows.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.UserSettingActivity;

public abstract class ModuleUsercenterUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogOut;

  @NonNull
  public final SwitchCompat btnSwitchCompat;

  @NonNull
  public final SwitchCompat btnSwitchCompat1;

  @NonNull
  public final ImageView imgRedDot;

  @NonNull
  public final ImageView imgVersionRedDot;

  @NonNull
  public final View lineMp4;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llMp4;

  @NonNull
  public final TextView tvUserTips;

  /**
   * Stays null until setOnSettingViewClick runs. The Impl subclass reads it when each click
   * happens and ignores the click while it is null.
   */
  @Bindable
  public UserSettingActivity.OnViewClickListener mOnSettingViewClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments are already found inside
   * _root and are stored unchanged, so each field points into that tree.
   */
  public ModuleUsercenterUserSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLogOut, SwitchCompat btnSwitchCompat,
      SwitchCompat btnSwitchCompat1, ImageView imgRedDot, ImageView imgVersionRedDot,
      View lineMp4, LinearLayout llBack, LinearLayout llMp4, TextView tvUserTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogOut = btnLogOut;
    this.btnSwitchCompat = btnSwitchCompat;
    this.btnSwitchCompat1 = btnSwitchCompat1;
    this.imgRedDot = imgRedDot;
    this.imgVersionRedDot = imgVersionRedDot;
    this.lineMp4 = lineMp4;
    this.llBack = llBack;
    this.llMp4 = llMp4;
    this.tvUserTips = tvUserTips;
  }

  /**
   * The Impl stores the listener, marks it dirty and requests a rebind. Passing null leaves every
   * row click with no receiver.
   */
  public abstract void setOnSettingViewClick(
      @Nullable UserSettingActivity.OnViewClickListener onSettingViewClick);

  @Nullable
  public UserSettingActivity.OnViewClickListener getOnSettingViewClick() {
    return mOnSettingViewClick;
  }

  /**
   * Inflates with no parent and attachToRoot false, via the component overload, so the caller must
   * add the returned root view to a container itself.
   */
  @NonNull
  public static ModuleUsercenterUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. R.layout.module_usercenter_user_setting fixes which layout
    // is inflated, so this type only fits that layout.
    return ViewDataBinding.<ModuleUsercenterUserSettingBinding>inflateInternal(inflater, R.layout.module_usercenter_user_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterUserSettingBinding>inflateInternal(inflater, R.layout.module_usercenter_user_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static ModuleUsercenterUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterUserSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the result is cast to this
    // type. A view from another layout would not yield this type.
    return (ModuleUsercenterUserSettingBinding)bind(component, view, R.layout.module_usercenter_user_setting);
  }
}
