/*
 * Holds direct references to the views of the module_chartroom_dialog_gift3 layout and offers
 * static entry points to inflate that layout or bind an existing root view. Each view field is
 * final and is set once in the constructor from views a concrete subclass has already found in the
 * tree. The layout mixes platform widgets with project widgets: rounded containers, a number-key
 * popup view, a scrolling text view, and a sliding tab strip beside a ViewPager. The
 * non-deprecated bind and inflate overloads supply DataBindingUtil's default component and
 * delegate to the deprecated ones, which name the layout resource.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.popup.NumKeyPopupView;
import cn.calravio.chatroom.view.ScrollTextView;
import cn.calravio.common.view.radius.widget.RadiusFrameLayout;
import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.common.view.tablayout.SlidingTabLayout;

public abstract class ModuleChartroomDialogGift3Binding extends ViewDataBinding {

  /**
   * Project container type; the layout must declare this class for the matching view, or the
   * subclass cast fails.
   */
  @NonNull
  public final RadiusFrameLayout radiusFrame;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the layout view must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatImageView appImage;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final RadiusLinearLayout firstRadiusLinear;

  @NonNull
  public final RadiusLinearLayout secondRadiusLinear;

  /**
   * Project view held as a plain layout child; this binding only keeps the reference and never
   * configures the view.
   */
  @NonNull
  public final NumKeyPopupView numKeyPopup;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final TextView thirdText;

  /**
   * androidx.legacy Space, not android.widget.Space; the layout must use the matching class for
   * the cast to succeed.
   */
  @NonNull
  public final Space space;

  /**
   * Sliding tab strip from the common module, declared alongside viewPager; this binding does not
   * link the two, so any pairing must be set up by the caller.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Project text view type; it is kept separate from the plain TextView fields.
   */
  @NonNull
  public final ScrollTextView scrollText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final View firstView;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * Each argument is stored in the field of the same name, so subclasses must pass views in
   * exactly this order. Many parameters share a type: eight are TextView, seven are ImageView and
   * three are plain View. A swapped pair among them still compiles and silently binds the wrong
   * view. _localFieldCount is the number of observable fields the base class tracks.
   */
  public ModuleChartroomDialogGift3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusFrameLayout radiusFrame, ConstraintLayout constraintLayout,
      FrameLayout frameLayout, CheckBox checkBox, TextView firstText, TextView secondText,
      ImageView firstImage, ImageView secondImage, FrameLayout secondFrame,
      RecyclerView firstRecycler, ImageView thirdImage, RecyclerView secondRecycler,
      ConstraintLayout thirdLayout, ImageView fourthImage, ConstraintLayout fourthLayout,
      ConstraintLayout fifthLayout, ImageView fifthImage, ImageView sixthImage,
      AppCompatImageView appImage, ConstraintLayout sixthLayout,
      RadiusLinearLayout firstRadiusLinear, RadiusLinearLayout secondRadiusLinear,
      NumKeyPopupView numKeyPopup, LinearLayout linearLayout, ImageView seventhImage,
      TextView thirdText, Space space, SlidingTabLayout tabLayout, ScrollTextView scrollText,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
      View firstView, TextView eighthText, ViewPager viewPager, View secondView, View thirdView) {
    // The base class is initialised with the component, root and field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.radiusFrame = radiusFrame;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.checkBox = checkBox;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.secondFrame = secondFrame;
    this.firstRecycler = firstRecycler;
    this.thirdImage = thirdImage;
    this.secondRecycler = secondRecycler;
    this.thirdLayout = thirdLayout;
    this.fourthImage = fourthImage;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.appImage = appImage;
    this.sixthLayout = sixthLayout;
    this.firstRadiusLinear = firstRadiusLinear;
    this.secondRadiusLinear = secondRadiusLinear;
    this.numKeyPopup = numKeyPopup;
    this.linearLayout = linearLayout;
    this.seventhImage = seventhImage;
    this.thirdText = thirdText;
    this.space = space;
    this.tabLayout = tabLayout;
    this.scrollText = scrollText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.firstView = firstView;
    this.eighthText = eighthText;
    this.viewPager = viewPager;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  public static ModuleChartroomDialogGift3Binding bind(@NonNull View view) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent has been called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogGift3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of module_chartroom_dialog_gift3; the cast assumes the
    // binding built for that layout id is this type.
    return (ModuleChartroomDialogGift3Binding)bind(component, view, R.layout.module_chartroom_dialog_gift3);
  }

  @NonNull
  public static ModuleChartroomDialogGift3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogGift3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout_ attributes are not resolved against a
    // parent, and the caller must add the returned view itself.
    return inflateInternal(inflater, R.layout.module_chartroom_dialog_gift3, null, false, component);
  }

  @NonNull
  public static ModuleChartroomDialogGift3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false resolves the root's layout params against parent
    // while leaving the adding of the view to the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogGift3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here: the layout id is fixed, so callers only choose the inflater,
    // parent, attach flag and component.
    return inflateInternal(inflater, R.layout.module_chartroom_dialog_gift3, root, attachToRoot, component);
  }
}
