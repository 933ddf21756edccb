/*
 * Holds final, typed references to 42 views of the module_chartroom_dialog_gift layout, plus
 * static factories that produce an instance from an existing view or by inflating that layout.
 * Each factory substitutes DataBindingUtil's default component where none is given. It ends in
 * ViewDataBinding's bind or inflateInternal with this layout's id, and those calls pick the
 * binding class registered for that id; the result is cast to this type.
 * ModuleChartroomDialogGiftBindingImpl finds the views and hands them to the constructor here,
 * which only stores them.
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
import cn.calravio.chatroom.relationship.view.RelationshipGiftBannerView;
import cn.calravio.chatroom.relationship.view.WeekRankGiftBannerView;
import cn.calravio.chatroom.view.MaxHeightRecyclerView;
import cn.calravio.chatroom.view.ScrollTextView;
import cn.calravio.common.view.radius.widget.RadiusFrameLayout;
import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.common.view.tablayout.SlidingTabLayout;

public abstract class ModuleChartroomDialogGiftBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so one binding keeps the same
   * view objects for its whole life. Callers reach views through these fields instead of
   * findViewById.
   */
  @NonNull
  public final RadiusFrameLayout bgSelect;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout btnSelectAll;

  @NonNull
  public final CheckBox btnSelectCheckBox;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnUnselect;

  @NonNull
  public final ImageView buttonDesc;

  @NonNull
  public final ImageView buttonSyntheticGit;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View flGiftTypeGuide;

  @NonNull
  public final FrameLayout flRule;

  @NonNull
  public final ConstraintLayout giftClLayout;

  /**
   * Declared as MaxHeightRecyclerView rather than RecyclerView, so its own API is reachable
   * directly from this field.
   */
  @NonNull
  public final MaxHeightRecyclerView giftCombines;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final RecyclerView giftTypeRecyclerView;

  @NonNull
  public final RecyclerView gitTopRecyclerView;

  @NonNull
  public final ConstraintLayout giveGiftContainer;

  @NonNull
  public final ImageView howToPlayImage;

  @NonNull
  public final ConstraintLayout howToPlayLayout;

  @NonNull
  public final ImageView imageGuiZuZS;

  @NonNull
  public final ImageView imageZS;

  @NonNull
  public final AppCompatImageView ivFirstFullOfCourtesy;

  @NonNull
  public final ImageView ivGiftTypeGuide;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final RadiusLinearLayout llGZZSCount;

  @NonNull
  public final RadiusLinearLayout llZSCount;

  @NonNull
  public final NumKeyPopupView numKeyView;

  @NonNull
  public final RelationshipGiftBannerView relativesGiftBannerView;

  @NonNull
  public final LinearLayout singlePerson;

  @NonNull
  public final ImageView singlePersonImage;

  @NonNull
  public final TextView singlePersonName;

  @NonNull
  public final Space space;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ScrollTextView textDec;

  @NonNull
  public final TextView textDecV2;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textSongGei;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textZSCount;

  @NonNull
  public final TextView tvGZZSCount;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View vtransition;

  @NonNull
  public final WeekRankGiftBannerView weeRankCoBrandingGiftBannerView;

  /**
   * Parameters arrive in the same order as the fields are declared, so a caller must pass views in
   * exactly this sequence. A swapped pair of the same type, such as two TextViews, would compile
   * but point fields at the wrong views. _localFieldCount sizes ViewDataBinding's table of
   * observed fields; ModuleChartroomDialogGiftBindingImpl passes 0.
   */
  public ModuleChartroomDialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusFrameLayout bgSelect, ConstraintLayout bottomLayout, FrameLayout btnSelectAll,
      CheckBox btnSelectCheckBox, TextView btnSend, TextView btnUnselect, ImageView buttonDesc,
      ImageView buttonSyntheticGit, View flGiftTypeGuide, FrameLayout flRule,
      ConstraintLayout giftClLayout, MaxHeightRecyclerView giftCombines, ImageView giftImage,
      RecyclerView giftTypeRecyclerView, RecyclerView gitTopRecyclerView,
      ConstraintLayout giveGiftContainer, ImageView howToPlayImage,
      ConstraintLayout howToPlayLayout, ImageView imageGuiZuZS, ImageView imageZS,
      AppCompatImageView ivFirstFullOfCourtesy, ImageView ivGiftTypeGuide,
      ConstraintLayout leftLayout, RadiusLinearLayout llGZZSCount, RadiusLinearLayout llZSCount,
      NumKeyPopupView numKeyView, RelationshipGiftBannerView relativesGiftBannerView,
      LinearLayout singlePerson, ImageView singlePersonImage, TextView singlePersonName,
      Space space, SlidingTabLayout tabLayout, ScrollTextView textDec, TextView textDecV2,
      TextView textNum, TextView textSongGei, TextView textTime, TextView textZSCount,
      TextView tvGZZSCount, ViewPager viewPager, View vtransition,
      WeekRankGiftBannerView weeRankCoBrandingGiftBannerView) {
    // The base class records the component and root first, as Java requires, before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSelect = bgSelect;
    this.bottomLayout = bottomLayout;
    this.btnSelectAll = btnSelectAll;
    this.btnSelectCheckBox = btnSelectCheckBox;
    this.btnSend = btnSend;
    this.btnUnselect = btnUnselect;
    this.buttonDesc = buttonDesc;
    this.buttonSyntheticGit = buttonSyntheticGit;
    this.flGiftTypeGuide = flGiftTypeGuide;
    this.flRule = flRule;
    this.giftClLayout = giftClLayout;
    this.giftCombines = giftCombines;
    this.giftImage = giftImage;
    this.giftTypeRecyclerView = giftTypeRecyclerView;
    this.gitTopRecyclerView = gitTopRecyclerView;
    this.giveGiftContainer = giveGiftContainer;
    this.howToPlayImage = howToPlayImage;
    this.howToPlayLayout = howToPlayLayout;
    this.imageGuiZuZS = imageGuiZuZS;
    this.imageZS = imageZS;
    this.ivFirstFullOfCourtesy = ivFirstFullOfCourtesy;
    this.ivGiftTypeGuide = ivGiftTypeGuide;
    this.leftLayout = leftLayout;
    this.llGZZSCount = llGZZSCount;
    this.llZSCount = llZSCount;
    this.numKeyView = numKeyView;
    this.relativesGiftBannerView = relativesGiftBannerView;
    this.singlePerson = singlePerson;
    this.singlePersonImage = singlePersonImage;
    this.singlePersonName = singlePersonName;
    this.space = space;
    this.tabLayout = tabLayout;
    this.textDec = textDec;
    this.textDecV2 = textDecV2;
    this.textNum = textNum;
    this.textSongGei = textSongGei;
    this.textTime = textTime;
    this.textZSCount = textZSCount;
    this.tvGZZSCount = tvGZZSCount;
    this.viewPager = viewPager;
    this.vtransition = vtransition;
    this.weeRankCoBrandingGiftBannerView = weeRankCoBrandingGiftBannerView;
  }

  /**
   * Wraps a view that was already inflated from module_chartroom_dialog_gift, using whatever
   * default component DataBindingUtil currently holds, which may be null.
   */
  public static ModuleChartroomDialogGiftBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogGiftBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to build for the view. The cast holds as
    // long as that class extends this one.
    return (ModuleChartroomDialogGiftBinding)bind(bindingComponent, view, R.layout.module_chartroom_dialog_gift);
  }

  @NonNull
  public static ModuleChartroomDialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, so the returned root is
    // detached and has no parent layout params.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChartroomDialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout params. When
    // attachToRoot is true, the new tree is also added to root.
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogGiftBinding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates module_chartroom_dialog_gift through the inflater and binds the
    // resulting root in one step.
    return (ModuleChartroomDialogGiftBinding)inflateInternal(inflater, R.layout.module_chartroom_dialog_gift, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogGiftBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passing a null parent and false means the inflated root is returned unattached, with the
    // layout's own root attributes but no parent-derived layout params.
    return (ModuleChartroomDialogGiftBinding)inflateInternal(inflater, R.layout.module_chartroom_dialog_gift, null, false, bindingComponent);
  }
}
