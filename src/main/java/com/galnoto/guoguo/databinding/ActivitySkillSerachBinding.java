/*
 * Gives typed access to the eight views with ids in the activity_skill_serach layout. These are a
 * close ImageView, two history LinearLayouts, a history RecyclerView, a SlidingTabLayout, a cancel
 * TextView, a search EditText and a ViewPager. The static inflate and bind methods pass
 * R.layout.activity_skill_serach to the data binding runtime, which returns a concrete subclass
 * such as ActivitySkillSerachBindingImpl. That subclass sets each final field once in its
 * constructor. No variables are declared, so callers drive the views directly.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;

import com.galnoto.guoguo.R;

public abstract class ActivitySkillSerachBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llDelHistory;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments arrive in the alphabetical id order the Impl uses for its array; _localFieldCount
   * sizes ViewDataBinding's observed-field table.
   */
  protected ActivitySkillSerachBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgClose, LinearLayout llDelHistory, LinearLayout llHistory, RecyclerView recyclerViewHistory, SlidingTabLayout tabLayout, TextView tvCancel, EditText txtSearch, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.llDelHistory = llDelHistory;
    this.llHistory = llHistory;
    this.recyclerViewHistory = recyclerViewHistory;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.txtSearch = txtSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySkillSerachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent. attachToRoot chooses between adding the tree to
    // root and only borrowing root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillSerachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_skill_serach via ViewDataBinding.inflateInternal and types the result as
    // this binding.
    return ViewDataBinding.<ActivitySkillSerachBinding>inflateInternal(inflater, R.layout.activity_skill_serach, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkillSerachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillSerachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySkillSerachBinding>inflateInternal(inflater, R.layout.activity_skill_serach, null, false, component);
  }

  public static ActivitySkillSerachBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, normally its root, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkillSerachBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the runtime resolves the view to activity_skill_serach.
    return (ActivitySkillSerachBinding)bind(component, view, R.layout.activity_skill_serach);
  }
}
