/*
 * Holds typed references to the views of the user backpack layout, along with the static factories
 * that create or attach them. The inflate overloads pass
 * R.layout.module_usercenter_activity_user_my_backpack to ViewDataBinding.inflateInternal, and the
 * bind overloads pass it to ViewDataBinding.bind, so both paths yield a binding tied to that one
 * layout. The concrete subclass looks up each view and hands it to the constructor. The
 * constructor keeps each view in a final public field that the screen uses directly.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;
import cn.calravio.usercenter.R;

import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ModuleUsercenterActivityUserMyBackpackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWear;

  @NonNull
  public final FrameLayout flBubble;

  @NonNull
  public final AppCompatImageView imgBubble;

  @NonNull
  public final AppCompatImageView imgDecoration;

  @NonNull
  public final AppCompatImageView imgDecorationAnimation;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llTitle;

  /**
   * Here this is a ShadowLayout, unlike the ConstraintLayout field of the same name in the
   * decoration binding.
   */
  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final SVGAImageView svgaSoundWave;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidDate;

  @NonNull
  public final TextView tvWearCondition;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass must pass views in this parameter order with matching types. _localFieldCount
   * goes to the superclass as the number of observable fields to watch.
   */
  public ModuleUsercenterActivityUserMyBackpackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnWear, FrameLayout flBubble, AppCompatImageView imgBubble,
      AppCompatImageView imgDecoration, AppCompatImageView imgDecorationAnimation, LinearLayout llBack,
      RelativeLayout llTitle, ShadowLayout mShadowLayout, SVGAImageView svgaSoundWave,
      SlidingTabLayout tabLayout, TextView tvTitle, TextView tvValidDate,
      TextView tvWearCondition, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWear = btnWear;
    this.flBubble = flBubble;
    this.imgBubble = imgBubble;
    this.imgDecoration = imgDecoration;
    this.imgDecorationAnimation = imgDecorationAnimation;
    this.llBack = llBack;
    this.llTitle = llTitle;
    this.mShadowLayout = mShadowLayout;
    this.svgaSoundWave = svgaSoundWave;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvValidDate = tvValidDate;
    this.tvWearCondition = tvWearCondition;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component and no parent, so the tree comes back detached and without parent
   * layout params.
   */
  @NonNull
  public static ModuleUsercenterActivityUserMyBackpackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityUserMyBackpackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityUserMyBackpackBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_user_my_backpack, null, false, component);
  }

  /**
   * A non-null root supplies layout params, and attachToRoot true also adds the tree to root.
   */
  @NonNull
  public static ModuleUsercenterActivityUserMyBackpackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityUserMyBackpackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityUserMyBackpackBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_user_my_backpack, root, attachToRoot, component);
  }

  /**
   * For a tree already inflated from this layout, so no second inflation happens.
   */
  public static ModuleUsercenterActivityUserMyBackpackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityUserMyBackpackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from the backpack layout, whose id lets the library
    // choose the matching binding class.
    return (ModuleUsercenterActivityUserMyBackpackBinding)bind(component, view, R.layout.module_usercenter_activity_user_my_backpack);
  }
}
