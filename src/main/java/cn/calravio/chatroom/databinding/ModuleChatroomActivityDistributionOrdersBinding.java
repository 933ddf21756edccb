/*
 * Holds typed references to the views of the layout module_chatroom_activity_distribution_orders,
 * so callers can reach them directly instead of looking each one up by id. The static inflate
 * overloads build a new view tree from that layout, and the bind overloads wrap a view tree that
 * already exists. Every one of these factories passes the same layout id to ViewDataBinding.
 * Overloads that take no component fill it in with DataBindingUtil.getDefaultComponent(). The
 * constructor stores each view once in a final field, and nothing in this class reassigns those
 * fields afterwards.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.databinding.CommonBannerLayoutBinding;
import cn.calravio.common.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.calravio.common.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.common.view.tablayout.MsgView;
import cn.calravio.gift.view.CommonMp4PlayView;

import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * The class is abstract, so inflate and bind never create it directly. They return whatever
 * subclass the data binding library maps to this layout id and cast it to this type.
 */
public abstract class ModuleChatroomActivityDistributionOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final Banner bannerPager;

  /**
   * This field holds another binding object, not a View. Reach the views inside it through that
   * object's own fields, not by looking them up under this binding's root.
   */
  @NonNull
  public final CommonBannerLayoutBinding commonBannerBinding;

  /**
   * A ConstraintLayout Barrier draws nothing itself. It takes its position from the views it
   * references, so views constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierBottom;

  /**
   * A ConstraintLayout Group applies the visibility and elevation set on it to every view it
   * references. Changing one of those views directly can therefore be overridden the next time the
   * group is updated.
   */
  @NonNull
  public final Group groupContent;

  /**
   * This CheckBox and secondCheckBox are separate widgets. Nothing in this class links their
   * checked states.
   */
  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final ImageView imageSixth;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final ImageView imageSeventh;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final FrameLayout frameFourth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final ConstraintLayout constraintThird;

  @NonNull
  public final ImageView imageEighth;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final ImageView imageNinth;

  @NonNull
  public final CommonMp4PlayView mp4PlayViewFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final Banner bannerSecond;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconFifth;

  /**
   * Like commonBannerBinding, this field is a nested binding object rather than a view. Its views
   * are reached through its own fields.
   */
  @NonNull
  public final ChatInputLayoutBinding chatInputBinding;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final KPSwitchFSPanelLinearLayout panelLinear;

  @NonNull
  public final FrameLayout frameFifth;

  @NonNull
  public final AppCompatImageView iconSixth;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final LinearLayout linearFourth;

  @NonNull
  public final LinearLayout linearFifth;

  @NonNull
  public final LinearLayout linearSixth;

  @NonNull
  public final FrameLayout frameSixth;

  @NonNull
  public final FrameLayout frameSeventh;

  @NonNull
  public final FrameLayout frameEighth;

  @NonNull
  public final RecyclerView recyclerThird;

  @NonNull
  public final KPSwitchPanelRelativeLayout panelRelative;

  @NonNull
  public final RecyclerView recyclerFourth;

  /**
   * This field is typed as a plain View, so only the base View API is available on it without a
   * cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageTenth;

  @NonNull
  public final LinearLayout linearSeventh;

  @NonNull
  public final ConstraintLayout constraintFourth;

  @NonNull
  public final ConstraintLayout constraintFifth;

  @NonNull
  public final ConstraintLayout constraintSixth;

  @NonNull
  public final ConstraintLayout constraintSeventh;

  @NonNull
  public final CommonMp4PlayView mp4PlayViewSecond;

  @NonNull
  public final RecyclerView recyclerFifth;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final MsgView messageBadge;

  @NonNull
  public final ImageView imageEleventh;

  @NonNull
  public final ConstraintLayout constraintEighth;

  @NonNull
  public final ImageView imageTwelfth;

  @NonNull
  public final ConstraintLayout constraintNinth;

  @NonNull
  public final ImageView imageThirteenth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final ImageView imageFourteenth;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout linearEighth;

  /**
   * Like dividerView and dividerThird, this field is a plain View with no widget-specific API.
   */
  @NonNull
  public final View dividerSecond;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final RadiusImageView avatarSecond;

  @NonNull
  public final ConstraintLayout constraintTenth;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final TextView textEleventh;

  @NonNull
  public final TextView textTwelfth;

  @NonNull
  public final TextView textThirteenth;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final TextView textFourteenth;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final LinearLayout linearNinth;

  /**
   * The parameters must come in exactly the same order as the fields they fill. Many parameters
   * share a type (TextView, ImageView, ConstraintLayout), so passing two of them in swapped order
   * still compiles but silently puts the wrong view in each field.
   */
  public ModuleChatroomActivityDistributionOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageFirst, ImageView imageSecond,
      RecyclerView recyclerSecond, Banner bannerPager, CommonBannerLayoutBinding commonBannerBinding,
      Barrier barrierBottom, Group groupContent, CheckBox firstCheckBox, ImageView imageThird,
      FrameLayout frameFirst, ImageView imageFourth, FrameLayout frameSecond, ImageView imageFifth,
      ImageView imageSixth, TextView captionText, AppCompatImageView iconFirst,
      ImageView imageSeventh, CheckBox secondCheckBox, ConstraintLayout constraintSecond,
      FrameLayout frameThird, TextView labelText, RelativeLayout relativeRoot,
      FrameLayout frameFourth, TextView textFirst, ConstraintLayout constraintThird,
      ImageView imageEighth, LinearLayout linearFirst, TextView textSecond,
      RadiusImageView avatarImage, ImageView imageNinth, CommonMp4PlayView mp4PlayViewFirst,
      LinearLayout linearSecond, Banner bannerSecond, RelativeLayout relativeSecond,
      TextView textThird, TextView textFourth, TextView textFifth, AppCompatImageView iconSecond,
      AppCompatImageView iconImage, AppCompatImageView iconThird, AppCompatImageView iconFourth,
      AppCompatImageView iconFifth, ChatInputLayoutBinding chatInputBinding,
      CircleIndicator circleIndicator, KPSwitchFSPanelLinearLayout panelLinear,
      FrameLayout frameFifth, AppCompatImageView iconSixth, LinearLayout linearThird,
      LinearLayout linearFourth, LinearLayout linearFifth, LinearLayout linearSixth,
      FrameLayout frameSixth, FrameLayout frameSeventh, FrameLayout frameEighth,
      RecyclerView recyclerThird, KPSwitchPanelRelativeLayout panelRelative,
      RecyclerView recyclerFourth, View dividerView, ImageView imageTenth,
      LinearLayout linearSeventh, ConstraintLayout constraintFourth,
      ConstraintLayout constraintFifth, ConstraintLayout constraintSixth,
      ConstraintLayout constraintSeventh, CommonMp4PlayView mp4PlayViewSecond,
      RecyclerView recyclerFifth, RecyclerView recyclerList, MsgView messageBadge,
      ImageView imageEleventh, ConstraintLayout constraintEighth, ImageView imageTwelfth,
      ConstraintLayout constraintNinth, ImageView imageThirteenth, TextView textSixth,
      ImageView imageFourteenth, ScrollView scrollContainer, LinearLayout linearEighth,
      View dividerSecond, TextView textSeventh, TextView textEighth, RadiusImageView avatarSecond,
      ConstraintLayout constraintTenth, ConstraintLayout rootConstraint, TextView textNinth,
      TextView textTenth, TextView textEleventh, TextView textTwelfth, TextView textThirteenth,
      ImageView topLeftImage, TextView textFourteenth, TextView subtitleText,
      SVGAImageView svgaImage, TextView titleText, View dividerThird, LinearLayout linearNinth) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
    // fields. _root becomes the binding's root view, and _bindingComponent is kept for binding
    // adapters that need it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.recyclerSecond = recyclerSecond;
    this.bannerPager = bannerPager;
    this.commonBannerBinding = commonBannerBinding;
    this.barrierBottom = barrierBottom;
    this.groupContent = groupContent;
    this.firstCheckBox = firstCheckBox;
    this.imageThird = imageThird;
    this.frameFirst = frameFirst;
    this.imageFourth = imageFourth;
    this.frameSecond = frameSecond;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.captionText = captionText;
    this.iconFirst = iconFirst;
    this.imageSeventh = imageSeventh;
    this.secondCheckBox = secondCheckBox;
    this.constraintSecond = constraintSecond;
    this.frameThird = frameThird;
    this.labelText = labelText;
    this.relativeRoot = relativeRoot;
    this.frameFourth = frameFourth;
    this.textFirst = textFirst;
    this.constraintThird = constraintThird;
    this.imageEighth = imageEighth;
    this.linearFirst = linearFirst;
    this.textSecond = textSecond;
    this.avatarImage = avatarImage;
    this.imageNinth = imageNinth;
    this.mp4PlayViewFirst = mp4PlayViewFirst;
    this.linearSecond = linearSecond;
    this.bannerSecond = bannerSecond;
    this.relativeSecond = relativeSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.iconSecond = iconSecond;
    this.iconImage = iconImage;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.chatInputBinding = chatInputBinding;
    this.circleIndicator = circleIndicator;
    this.panelLinear = panelLinear;
    this.frameFifth = frameFifth;
    this.iconSixth = iconSixth;
    this.linearThird = linearThird;
    this.linearFourth = linearFourth;
    this.linearFifth = linearFifth;
    this.linearSixth = linearSixth;
    this.frameSixth = frameSixth;
    this.frameSeventh = frameSeventh;
    this.frameEighth = frameEighth;
    this.recyclerThird = recyclerThird;
    this.panelRelative = panelRelative;
    this.recyclerFourth = recyclerFourth;
    this.dividerView = dividerView;
    this.imageTenth = imageTenth;
    this.linearSeventh = linearSeventh;
    this.constraintFourth = constraintFourth;
    this.constraintFifth = constraintFifth;
    this.constraintSixth = constraintSixth;
    this.constraintSeventh = constraintSeventh;
    this.mp4PlayViewSecond = mp4PlayViewSecond;
    this.recyclerFifth = recyclerFifth;
    this.recyclerList = recyclerList;
    this.messageBadge = messageBadge;
    this.imageEleventh = imageEleventh;
    this.constraintEighth = constraintEighth;
    this.imageTwelfth = imageTwelfth;
    this.constraintNinth = constraintNinth;
    this.imageThirteenth = imageThirteenth;
    this.textSixth = textSixth;
    this.imageFourteenth = imageFourteenth;
    this.scrollContainer = scrollContainer;
    this.linearEighth = linearEighth;
    this.dividerSecond = dividerSecond;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.avatarSecond = avatarSecond;
    this.constraintTenth = constraintTenth;
    this.rootConstraint = rootConstraint;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.textThirteenth = textThirteenth;
    this.topLeftImage = topLeftImage;
    this.textFourteenth = textFourteenth;
    this.subtitleText = subtitleText;
    this.svgaImage = svgaImage;
    this.titleText = titleText;
    this.dividerThird = dividerThird;
    this.linearNinth = linearNinth;
  }

  /**
   * When attachToRoot is true, the new tree is added to root. When it is false, root is used only
   * to build layout params for the top view, and the tree stays detached.
   */
  @NonNull
  public static ModuleChatroomActivityDistributionOrdersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component. A component
    // set through DataBindingUtil therefore applies here without the caller passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomActivityDistributionOrdersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding registered for that id.
    // The cast holds only while that id maps to a subclass of this type; any other mapping fails
    // here with a ClassCastException.
    return (ModuleChatroomActivityDistributionOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_chatroom_activity_distribution_orders, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view's layout_ attributes cannot be resolved against a container. The
   * caller must attach the returned root and give it layout params when adding it.
   */
  @NonNull
  public static ModuleChatroomActivityDistributionOrdersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload runs through the component overload below, so it shares the same null parent
    // and no-attach behaviour.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomActivityDistributionOrdersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent combined with attachToRoot false gives a detached tree. For example, an
    // activity can pass getRoot() to setContentView after inflating it this way.
    return (ModuleChatroomActivityDistributionOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_chatroom_activity_distribution_orders, null, false, component);
  }

  /**
   * Use this for a view that was inflated from this layout without a binding. The view should be
   * the root of that layout so that every field above can be filled.
   */
  public static ModuleChatroomActivityDistributionOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomActivityDistributionOrdersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This call resolves to ViewDataBinding's static bind(Object, View, int), not to the overloads
    // in this class, because none of them take those arguments. The layout id tells the library
    // which binding type to create.
    return (ModuleChatroomActivityDistributionOrdersBinding)bind(component, view, R.layout.module_chatroom_activity_distribution_orders);
  }
}
