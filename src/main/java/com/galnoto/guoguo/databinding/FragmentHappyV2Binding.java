/*
 * Gives typed access to the views of the fragment_happy_v2 layout: three image buttons, a header
 * image, a sliding tab strip and a view pager. Inflating goes through
 * ViewDataBinding.inflateInternal with R.layout.fragment_happy_v2. Binding an existing tree goes
 * through ViewDataBinding.bind with the same id. Either way the concrete subclass's constructor
 * fills these final fields. The overloads that omit a component pass DataBindingUtil's default
 * component.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;

import com.galnoto.guoguo.R;

public abstract class FragmentHappyV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEntertainment;

  @NonNull
  public final ImageView btnEntertainmentSearch;

  @NonNull
  public final ImageView btnPersonalRoom;

  @NonNull
  public final ImageView happyPageHeadBg;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order sets which view lands in which field. Four consecutive parameters are
   * ImageView, so a reordered call would compile but would mix up the buttons and header image.
   */
  protected FragmentHappyV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnEntertainment, ImageView btnEntertainmentSearch, ImageView btnPersonalRoom, ImageView happyPageHeadBg, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEntertainment = btnEntertainment;
    this.btnEntertainmentSearch = btnEntertainmentSearch;
    this.btnPersonalRoom = btnPersonalRoom;
    this.happyPageHeadBg = happyPageHeadBg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHappyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHappyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root lends layout params only, and the caller attaches the
    // result.
    return ViewDataBinding.<FragmentHappyV2Binding>inflateInternal(inflater, R.layout.fragment_happy_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHappyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHappyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated with no parent and is not attached.
    return ViewDataBinding.<FragmentHappyV2Binding>inflateInternal(inflater, R.layout.fragment_happy_v2, null, false, component);
  }

  public static FragmentHappyV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHappyV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_happy_v2, whose layout id is passed to the
    // lookup.
    return (FragmentHappyV2Binding)bind(component, view, R.layout.fragment_happy_v2);
  }
}
