/*
 * Gathers thirty-six views of the dialog_password_red_envelope layout into final fields, the root
 * included, and provides static factories that inflate the layout or bind an existing root. The
 * views include three EditText inputs, three RecyclerView lists, one ProgressBar and two
 * RadiusTextView labels, plus several layout containers. Every factory ends in ViewDataBinding's
 * bind or inflateInternal with this layout id. The subclass for that layout supplies the views to
 * the constructor by position, and the constructor only stores them.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusTextView;

public abstract class DialogPasswordRedEnvelopeBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id is bottomLayout, not from an id named after this field.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * This is the layout's root view itself rather than a child, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Filled from the view whose id is giftModeHeaderGradient.
   */
  @NonNull
  public final ImageView ivGiftModeHeaderGradient;

  /**
   * Set from the constructor parameter ivGiftModeLeftUnselected. The next field likewise drops the
   * iv prefix of its parameter.
   */
  @NonNull
  public final ImageView giftModeLeftUnselected;

  @NonNull
  public final ImageView giftModeRightUnselected;

  @NonNull
  public final LinearLayout giftModeTabs;

  @NonNull
  public final ImageView ivBottomCusron;

  /**
   * A TextView despite the iv prefix, filled from the view whose id is ivSendPassworRedBag.
   */
  @NonNull
  public final TextView ivSendPasswordRedBag;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout llParticipationMethod;

  @NonNull
  public final LinearLayout llRedNum;

  @NonNull
  public final TextView monText;

  /**
   * Typed as a plain View, so only View methods, such as setting a click listener, apply to it
   * without a cast.
   */
  @NonNull
  public final View outSide;

  @NonNull
  public final TextView pinPasswordText;

  @NonNull
  public final TextView pinPasswordTextRecoder;

  @NonNull
  public final TextView pinText;

  /**
   * One of three EditText fields; the other two are redNum and systemDiamondAmount.
   */
  @NonNull
  public final EditText redDesignatedChat;

  @NonNull
  public final ConstraintLayout redLayout;

  @NonNull
  public final EditText redNum;

  @NonNull
  public final RecyclerView ryGiftList;

  @NonNull
  public final RecyclerView ryLotteryDrawTime;

  @NonNull
  public final RecyclerView ryRecommendPlans;

  @NonNull
  public final ConstraintLayout selfGiftContainer;

  @NonNull
  public final EditText systemDiamondAmount;

  @NonNull
  public final LinearLayout systemGiftContainer;

  @NonNull
  public final TextView systemRecommendHint;

  /**
   * The only ProgressBar in this binding.
   */
  @NonNull
  public final ProgressBar systemRecommendLoading;

  @NonNull
  public final TextView tvConsumptionMonText;

  @NonNull
  public final TextView tvDesignatedChat;

  /**
   * RadiusTextView comes from the cn.calravio.common.view.radius.widget package, not from the
   * platform widgets.
   */
  @NonNull
  public final RadiusTextView tvFollowSendDesignatedChat;

  @NonNull
  public final TextView tvLotteryDrawTime;

  @NonNull
  public final TextView tvSelectGift;

  @NonNull
  public final TextView tvSelfGiftMode;

  @NonNull
  public final RadiusTextView tvSendDesignatedChat;

  @NonNull
  public final TextView tvSystemGiftMode;

  @NonNull
  public final TextView tvUserParticipationMethod;

  /**
   * Takes thirty-six view parameters in a fixed order that the subclass matches slot by slot.
   * Inserting or reordering one parameter shifts every field after it.
   */
  public DialogPasswordRedEnvelopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutBottom, LinearLayout rootLayout,
      ImageView ivGiftModeHeaderGradient, ImageView ivGiftModeLeftUnselected,
      ImageView ivGiftModeRightUnselected, LinearLayout giftModeTabs, ImageView ivBottomCusron,
      TextView ivSendPasswordRedBag, LinearLayout layoutInput, LinearLayout llParticipationMethod,
      LinearLayout llRedNum, TextView monText, View outSide, TextView pinPasswordText,
      TextView pinPasswordTextRecoder, TextView pinText, EditText redDesignatedChat,
      ConstraintLayout redLayout, EditText redNum, RecyclerView ryGiftList,
      RecyclerView ryLotteryDrawTime, RecyclerView ryRecommendPlans,
      ConstraintLayout selfGiftContainer, EditText systemDiamondAmount,
      LinearLayout systemGiftContainer, TextView systemRecommendHint,
      ProgressBar systemRecommendLoading, TextView tvConsumptionMonText,
      TextView tvDesignatedChat, RadiusTextView tvFollowSendDesignatedChat,
      TextView tvLotteryDrawTime, TextView tvSelectGift, TextView tvSelfGiftMode,
      RadiusTextView tvSendDesignatedChat, TextView tvSystemGiftMode,
      TextView tvUserParticipationMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.rootLayout = rootLayout;
    this.ivGiftModeHeaderGradient = ivGiftModeHeaderGradient;
    this.giftModeLeftUnselected = ivGiftModeLeftUnselected;
    this.giftModeRightUnselected = ivGiftModeRightUnselected;
    this.giftModeTabs = giftModeTabs;
    this.ivBottomCusron = ivBottomCusron;
    this.ivSendPasswordRedBag = ivSendPasswordRedBag;
    this.layoutInput = layoutInput;
    this.llParticipationMethod = llParticipationMethod;
    this.llRedNum = llRedNum;
    this.monText = monText;
    this.outSide = outSide;
    this.pinPasswordText = pinPasswordText;
    this.pinPasswordTextRecoder = pinPasswordTextRecoder;
    this.pinText = pinText;
    this.redDesignatedChat = redDesignatedChat;
    this.redLayout = redLayout;
    this.redNum = redNum;
    this.ryGiftList = ryGiftList;
    this.ryLotteryDrawTime = ryLotteryDrawTime;
    this.ryRecommendPlans = ryRecommendPlans;
    this.selfGiftContainer = selfGiftContainer;
    this.systemDiamondAmount = systemDiamondAmount;
    this.systemGiftContainer = systemGiftContainer;
    this.systemRecommendHint = systemRecommendHint;
    this.systemRecommendLoading = systemRecommendLoading;
    this.tvConsumptionMonText = tvConsumptionMonText;
    this.tvDesignatedChat = tvDesignatedChat;
    this.tvFollowSendDesignatedChat = tvFollowSendDesignatedChat;
    this.tvLotteryDrawTime = tvLotteryDrawTime;
    this.tvSelectGift = tvSelectGift;
    this.tvSelfGiftMode = tvSelfGiftMode;
    this.tvSendDesignatedChat = tvSendDesignatedChat;
    this.tvSystemGiftMode = tvSystemGiftMode;
    this.tvUserParticipationMethod = tvUserParticipationMethod;
  }

  /**
   * The view must be the root of an inflated dialog_password_red_envelope layout, or the cast of
   * the result will not hold.
   */
  public static DialogPasswordRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasswordRedEnvelopeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPasswordRedEnvelopeBinding)bind(component, view, R.layout.dialog_password_red_envelope);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static DialogPasswordRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the container and attachToRoot to have the tree added to it during inflation.
   */
  @NonNull
  public static DialogPasswordRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPasswordRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads funnel into this call or the one below, both with the same layout id.
    return (DialogPasswordRedEnvelopeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_password_red_envelope, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPasswordRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogPasswordRedEnvelopeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_password_red_envelope, null, false, component);
  }
}
