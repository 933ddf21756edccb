/*
 * Binds layout fragment_home, exposing a header background image, a LinearLayout holding a
 * SlidingTabLayout, a search text view, a second image view named llEntertainmentList, and a
 * ViewPager. The static inflate methods create the tree from that layout, and bind wraps one
 * already inflated. Overloads without a component fall through to the deprecated ones with
 * DataBindingUtil's default component. FragmentHomeBindingImpl maps the views and passes them into
 * the constructor.
 */
package com.galnoto.guoguo.databinding;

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
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;

import com.galnoto.guoguo.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView homePageHeadBg;

  @NonNull
  public final AppCompatImageView llEntertainmentList;

  @NonNull
  public final TextView llEntertainmentSearch;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order must match the casts in FragmentHomeBindingImpl. The first two arguments are
   * both AppCompatImageView, so swapping homePageHeadBg and llEntertainmentList would still
   * compile but would bind the wrong views.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView homePageHeadBg, AppCompatImageView llEntertainmentList,
      TextView llEntertainmentSearch, LinearLayout llTabContainer, SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePageHeadBg = homePageHeadBg;
    this.llEntertainmentList = llEntertainmentList;
    this.llEntertainmentSearch = llEntertainmentSearch;
    this.llTabContainer = llTabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent, not attached: the root's layout parameters are dropped.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true, the returned binding's root is already a child of parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, bindingComponent);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // bind receives fragment_home's id, so a view inflated from another layout does not yield this
    // type.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
