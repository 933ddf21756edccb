/*
 * Holds a typed reference to each view of the user decoration screen's layout, plus static
 * factories that produce these references. The inflate overloads pass
 * R.layout.module_usercenter_activity_user_decoration to ViewDataBinding.inflateInternal. The bind
 * overloads pass the same layout to ViewDataBinding.bind for a view tree that is already inflated.
 * The concrete subclass looks up each view and passes it to the constructor, which stores it in a
 * final public field, so every reference stays fixed for the life of the binding. Screen code then
 * reads these fields directly instead of searching the tree for views by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;
import cn.calravio.gift.view.mp4player.GiftVideoView;
import cn.calravio.usercenter.R;

import com.opensource.svgaplayer.SVGAImageView;
import com.yy.yyeva.view.EvaAnimViewV3;

/**
 * Abstract, so only the concrete subclass can be constructed, because that subclass knows where
 * each view sits in the resolved tree. The static methods hand back instances typed as this class.
 */
public abstract class ModuleUsercenterActivityUserDecorationBinding extends ViewDataBinding {
  @NonNull
  public final EvaAnimViewV3 animViewDecoration;

  @NonNull
  public final EvaAnimViewV3 animViewDecoration2;

  @NonNull
  public final GiftVideoView animViewDecoration2V2;

  @NonNull
  public final GiftVideoView animViewDecorationV2;

  @NonNull
  public final Button btnPackage;

  @NonNull
  public final Button btnWear;

  @NonNull
  public final ConstraintLayout clApproachNameplate;

  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final FrameLayout flBubble;

  @NonNull
  public final FrameLayout flSvgaSoundWave;

  @NonNull
  public final FrameLayout flWealthLevel;

  @NonNull
  public final AppCompatImageView imgApproachNameplate;

  @NonNull
  public final AppCompatImageView imgAvatarApproachNameplate;

  @NonNull
  public final AppCompatImageView imgAvatarSound;

  @NonNull
  public final AppCompatImageView imgBubble;

  @NonNull
  public final AppCompatImageView imgDecoration;

  @NonNull
  public final AppCompatImageView imgDecorationAnimation;

  @NonNull
  public final AppCompatImageView imgWealthLevel;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llTitle;

  /**
   * Typed as a ConstraintLayout in this layout, while the backpack binding declares a field of the
   * same name as a ShadowLayout, so the two cannot be handled as the same type.
   */
  @NonNull
  public final ConstraintLayout mShadowLayout;

  @NonNull
  public final SVGAImageView svgaSoundWave;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvNickNameApproachNameplate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidDate;

  /**
   * Declared as an AppCompatImageView, not a TextView, so it takes drawables rather than text
   * despite its name.
   */
  @NonNull
  public final AppCompatImageView tvWealthLevel;

  @NonNull
  public final TextView tvWearCondition;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called by the concrete subclass with views it has already resolved from the tree. Each
   * argument must be the view of the matching type, in exactly this parameter order, because the
   * assignments below copy them by position into the final fields. _localFieldCount tells the
   * superclass how many observable fields to track.
   */
  public ModuleUsercenterActivityUserDecorationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EvaAnimViewV3 animViewDecoration, EvaAnimViewV3 animViewDecoration2,
      GiftVideoView animViewDecoration2V2, GiftVideoView animViewDecorationV2, Button btnPackage,
      Button btnWear, ConstraintLayout clApproachNameplate, ConstraintLayout clTopLayout,
      FrameLayout flBubble, FrameLayout flSvgaSoundWave, FrameLayout flWealthLevel,
      AppCompatImageView imgApproachNameplate, AppCompatImageView imgAvatarApproachNameplate,
      AppCompatImageView imgAvatarSound, AppCompatImageView imgBubble,
      AppCompatImageView imgDecoration, AppCompatImageView imgDecorationAnimation,
      AppCompatImageView imgWealthLevel, LinearLayout llBack, RelativeLayout llTitle,
      ConstraintLayout mShadowLayout, SVGAImageView svgaSoundWave, SlidingTabLayout tabLayout,
      TextView tvNickNameApproachNameplate, TextView tvTitle, TextView tvValidDate,
      AppCompatImageView tvWealthLevel, TextView tvWearCondition, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animViewDecoration = animViewDecoration;
    this.animViewDecoration2 = animViewDecoration2;
    this.animViewDecoration2V2 = animViewDecoration2V2;
    this.animViewDecorationV2 = animViewDecorationV2;
    this.btnPackage = btnPackage;
    this.btnWear = btnWear;
    this.clApproachNameplate = clApproachNameplate;
    this.clTopLayout = clTopLayout;
    this.flBubble = flBubble;
    this.flSvgaSoundWave = flSvgaSoundWave;
    this.flWealthLevel = flWealthLevel;
    this.imgApproachNameplate = imgApproachNameplate;
    this.imgAvatarApproachNameplate = imgAvatarApproachNameplate;
    this.imgAvatarSound = imgAvatarSound;
    this.imgBubble = imgBubble;
    this.imgDecoration = imgDecoration;
    this.imgDecorationAnimation = imgDecorationAnimation;
    this.imgWealthLevel = imgWealthLevel;
    this.llBack = llBack;
    this.llTitle = llTitle;
    this.mShadowLayout = mShadowLayout;
    this.svgaSoundWave = svgaSoundWave;
    this.tabLayout = tabLayout;
    this.tvNickNameApproachNameplate = tvNickNameApproachNameplate;
    this.tvTitle = tvTitle;
    this.tvValidDate = tvValidDate;
    this.tvWealthLevel = tvWealthLevel;
    this.tvWearCondition = tvWearCondition;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component and inflates with no parent, so the returned root gets no
   * layout params from a container. This fits a call such as
   * Activity.setContentView(binding.getRoot()).
   */
  @NonNull
  public static ModuleUsercenterActivityUserDecorationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityUserDecorationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached, so the caller must
    // add binding.getRoot() to a window or a parent itself.
    return ViewDataBinding.<ModuleUsercenterActivityUserDecorationBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_user_decoration, null, false, component);
  }

  /**
   * When root is given, its layout params are applied to the inflated root. With attachToRoot true
   * the tree is also added to root. As with LayoutInflater, a null root attaches nothing even when
   * attachToRoot is true.
   */
  @NonNull
  public static ModuleUsercenterActivityUserDecorationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityUserDecorationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityUserDecorationBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_user_decoration, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, for example by an activity,
   * without inflating it again.
   */
  public static ModuleUsercenterActivityUserDecorationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityUserDecorationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the matching binding class. The cast therefore holds
    // only when view came from the decoration layout.
    return (ModuleUsercenterActivityUserDecorationBinding)bind(component, view, R.layout.module_usercenter_activity_user_decoration);
  }
}
