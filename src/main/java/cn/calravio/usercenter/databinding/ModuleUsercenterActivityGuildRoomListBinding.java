/*
 * Holds typed references to the views of the guild room list layout: a back row, a button, and a
 * tab strip over a view pager. It also has static factories that create the binding. Inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent(), and the component
 * overloads produce the binding for R.layout.module_usercenter_activity_guild_room_list through
 * ViewDataBinding. There are no bindable variables, so the binding exposes views only.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;
import cn.calravio.usercenter.R;

/**
 * The four view fields are final and are set once in the constructor.
 */
public abstract class ModuleUsercenterActivityGuildRoomListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMyTradeUnion;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields to watch; the concrete binding passes 0
   * because the layout has none.
   */
  public ModuleUsercenterActivityGuildRoomListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMyTradeUnion, LinearLayout llBack,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyTradeUnion = btnMyTradeUnion;
    this.llBack = llBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ModuleUsercenterActivityGuildRoomListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityGuildRoomListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached root view.
    return ViewDataBinding.<ModuleUsercenterActivityGuildRoomListBinding>inflateInternal(
      inflater, R.layout.module_usercenter_activity_guild_room_list, null, false, component);
  }

  /**
   * Passing a parent lets the layout root take its layout params from that parent even when
   * attachToRoot is false.
   */
  @NonNull
  public static ModuleUsercenterActivityGuildRoomListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityGuildRoomListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityGuildRoomListBinding>inflateInternal(
      inflater, R.layout.module_usercenter_activity_guild_room_list, root, attachToRoot, component);
  }

  /**
   * The view must be this layout's root, because the result is cast to this binding type.
   */
  public static ModuleUsercenterActivityGuildRoomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityGuildRoomListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUsercenterActivityGuildRoomListBinding)bind(component, view, R.layout.module_usercenter_activity_guild_room_list);
  }
}
