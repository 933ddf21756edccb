/*
 * Holds typed references to the views of the guild member list layout: a back row, a button, a
 * search field with a close image, a tab strip over a pager, and a list. It also has static
 * factories that inflate or bind that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the component overloads build the binding through
 * ViewDataBinding for R.layout.module_usercenter_activity_guild_member_list. The layout declares
 * no bindable variables, so the class only exposes views.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;
import cn.calravio.usercenter.R;

/**
 * Each field is final and is filled once by the constructor with a view from the inflated layout.
 */
public abstract class ModuleUsercenterActivityGuildMemberListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive in the order of this parameter list, not of the layout; the concrete binding
   * picks each one out of its slot array by index.
   */
  public ModuleUsercenterActivityGuildMemberListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRight, ImageView imgClose, LinearLayout llBack,
      RecyclerView recyclerView, SlidingTabLayout tabLayout, EditText txtSearch,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRight = btnRight;
    this.imgClose = imgClose;
    this.llBack = llBack;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.txtSearch = txtSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ModuleUsercenterActivityGuildMemberListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityGuildMemberListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: a null root with attachToRoot false returns the view with no parent.
    return ViewDataBinding.<ModuleUsercenterActivityGuildMemberListBinding>inflateInternal(
      inflater, R.layout.module_usercenter_activity_guild_member_list, null, false, component);
  }

  @NonNull
  public static ModuleUsercenterActivityGuildMemberListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityGuildMemberListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityGuildMemberListBinding>inflateInternal(
      inflater, R.layout.module_usercenter_activity_guild_member_list, root, attachToRoot, component);
  }

  /**
   * The view must be the root of the member list layout, since the result is cast to this binding
   * type.
   */
  public static ModuleUsercenterActivityGuildMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityGuildMemberListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUsercenterActivityGuildMemberListBinding)bind(component, view, R.layout.module_usercenter_activity_guild_member_list);
  }
}
