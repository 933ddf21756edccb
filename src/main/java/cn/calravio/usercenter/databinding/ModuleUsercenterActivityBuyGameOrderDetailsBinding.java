/*
 * Holds the views of the buy-game order-details layout for data binding: the constructor stores
 * one final reference per view, a @Bindable field keeps the click listener, and static factories
 * inflate or bind the layout by its resource id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and both bind overloads in ViewDataBinding.bind, which return
 * the concrete subclass that implements setViewClick. Callers get a binding from one of these
 * factories and then hand it the listener through setViewClick.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.BuyGameOrderDetailsActivity;

import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleUsercenterActivityBuyGameOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout statusFrame;

  @NonNull
  public final FrameLayout priceFrame;

  @NonNull
  public final FrameLayout couponFrame;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final AppCompatImageView copyImage;

  @NonNull
  public final AppCompatImageView callImage;

  @NonNull
  public final AppCompatImageView chatImage;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatImageView editImage;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout serverLayout;

  @NonNull
  public final LinearLayout roleLayout;

  @NonNull
  public final LinearLayout accountLayout;

  /**
   * cardLayout and shadowCard use custom view types, RadiusLinearLayout from the common module and
   * ShadowLayout from a library, so the layout must declare those classes for the field types to
   * match.
   */
  @NonNull
  public final RadiusLinearLayout cardLayout;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final ShadowLayout shadowCard;

  /**
   * No adapter is attached to this RecyclerView here; whatever fills the goods list sets it on
   * this field.
   */
  @NonNull
  public final RecyclerView goodsRecycler;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView serverNameText;

  @NonNull
  public final TextView roleNameText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final AppCompatImageView tipImage;

  @Bindable
  public BuyGameOrderDetailsActivity.OnClickListener mClickListener;

  /**
   * The first three arguments go to ViewDataBinding and the rest are views in the same order as
   * the fields; since many arguments share a type, such as the TextViews, a change in that order
   * would store views under the wrong names without any error.
   */
  public ModuleUsercenterActivityBuyGameOrderDetailsBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button actionButton, LinearLayout contentLayout,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout, FrameLayout statusFrame,
      FrameLayout priceFrame, FrameLayout couponFrame, AppCompatImageView iconImage,
      CircleImageView avatarImage, AppCompatImageView arrowImage, AppCompatImageView shareImage,
      ImageView closeImage, AppCompatImageView copyImage, AppCompatImageView callImage,
      AppCompatImageView chatImage, ImageView gameImage, AppCompatImageView deleteImage,
      ImageView logoImage, AppCompatImageView editImage, AppCompatImageView moreImage,
      AppCompatImageView backImage, ConstraintLayout orderLayout, LinearLayout infoLayout,
      LinearLayout payLayout, LinearLayout timeLayout, LinearLayout serverLayout,
      LinearLayout roleLayout, LinearLayout accountLayout, RadiusLinearLayout cardLayout,
      LinearLayout remarkLayout, ShadowLayout shadowCard, RecyclerView goodsRecycler,
      FrameLayout bottomFrame, RelativeLayout titleLayout, TextView gameNameText,
      AppCompatImageView statusImage, TextView priceText, TextView countText, TextView totalText,
      TextView orderNoText, TextView createTimeText, TextView payTimeText,
      TextView serverNameText, TextView roleNameText, TextView accountText, TextView remarkText,
      TextView statusText, TextView actionText, AppCompatImageView tipImage) {
    // _localFieldCount tells the base class how many observable variables the layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.statusFrame = statusFrame;
    this.priceFrame = priceFrame;
    this.couponFrame = couponFrame;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.arrowImage = arrowImage;
    this.shareImage = shareImage;
    this.closeImage = closeImage;
    this.copyImage = copyImage;
    this.callImage = callImage;
    this.chatImage = chatImage;
    this.gameImage = gameImage;
    this.deleteImage = deleteImage;
    this.logoImage = logoImage;
    this.editImage = editImage;
    this.moreImage = moreImage;
    this.backImage = backImage;
    this.orderLayout = orderLayout;
    this.infoLayout = infoLayout;
    this.payLayout = payLayout;
    this.timeLayout = timeLayout;
    this.serverLayout = serverLayout;
    this.roleLayout = roleLayout;
    this.accountLayout = accountLayout;
    this.cardLayout = cardLayout;
    this.remarkLayout = remarkLayout;
    this.shadowCard = shadowCard;
    this.goodsRecycler = goodsRecycler;
    this.bottomFrame = bottomFrame;
    this.titleLayout = titleLayout;
    this.gameNameText = gameNameText;
    this.statusImage = statusImage;
    this.priceText = priceText;
    this.countText = countText;
    this.totalText = totalText;
    this.orderNoText = orderNoText;
    this.createTimeText = createTimeText;
    this.payTimeText = payTimeText;
    this.serverNameText = serverNameText;
    this.roleNameText = roleNameText;
    this.accountText = accountText;
    this.remarkText = remarkText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.tipImage = tipImage;
  }

  /**
   * Abstract, so the subclass decides how the listener is stored and applied; a null argument is
   * accepted.
   */
  public abstract void setViewClick(@Nullable BuyGameOrderDetailsActivity.OnClickListener clickListener);

  @Nullable
  public BuyGameOrderDetailsActivity.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Delegates to the component overload below with no parent and attachToRoot false, so the root
   * view starts without a parent and its layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ModuleUsercenterActivityBuyGameOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * LayoutParams for the layout's top view.
   */
  @NonNull
  public static ModuleUsercenterActivityBuyGameOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityBuyGameOrderDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout id and returns the typed binding; the component is passed through for
    // binding adapters that need one.
    return ViewDataBinding.<ModuleUsercenterActivityBuyGameOrderDetailsBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_buy_game_order_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityBuyGameOrderDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<ModuleUsercenterActivityBuyGameOrderDetailsBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_buy_game_order_details, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as one set by setContentView; uses the
   * default component.
   */
  public static ModuleUsercenterActivityBuyGameOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityBuyGameOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type holds only when the returned binding belongs to this layout id.
    return (ModuleUsercenterActivityBuyGameOrderDetailsBinding)bind(component, view, R.layout.module_usercenter_activity_buy_game_order_details);
  }
}
