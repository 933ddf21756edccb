/*
 * Binds layout fragment_home_game, exposing a DraggableSVGAView, a CommonEmptyTips view, a
 * SlidingTabLayout, a RelativeLayout and a ViewPager. Inflate methods build the tree from that
 * layout, and bind wraps an existing one. The component-less overloads forward DataBindingUtil's
 * default component to the deprecated variants, which pass the layout id to ViewDataBinding.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.CommonEmptyTips;
import cn.calravio.common.view.tablayout.SlidingTabLayout;

import com.galnoto.guoguo.R;
import com.galnoto.guoguo.view.DraggableSVGAView;

public abstract class FragmentHomeGameBinding extends ViewDataBinding {
  @NonNull
  public final DraggableSVGAView draggableSvgaView;

  @NonNull
  public final CommonEmptyTips emptyTips;

  @NonNull
  public final SlidingTabLayout gameTabLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The tabLayout parameter is stored in the gameTabLayout field; the caller's argument order
   * alone decides which view ends up in each field.
   */
  public FragmentHomeGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraggableSVGAView draggableSvgaView, CommonEmptyTips emptyTips, SlidingTabLayout tabLayout,
      RelativeLayout relativeLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draggableSvgaView = draggableSvgaView;
    this.emptyTips = emptyTips;
    this.gameTabLayout = tabLayout;
    this.relativeLayout = relativeLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and attachToParent false return the root detached, without layout parameters
    // from a container.
    return ViewDataBinding.<FragmentHomeGameBinding>inflateInternal(inflater, R.layout.fragment_home_game, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // A non-null parent supplies layout parameters, and attachToParent true also adds the root to
    // it.
    return ViewDataBinding.<FragmentHomeGameBinding>inflateInternal(inflater, R.layout.fragment_home_game, parent, attachToParent, bindingComponent);
  }

  public static FragmentHomeGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeGameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // bind is given fragment_home_game's id, so the cast holds only for a view inflated from that
    // layout.
    return (FragmentHomeGameBinding)bind(bindingComponent, view, R.layout.fragment_home_game);
  }
}
