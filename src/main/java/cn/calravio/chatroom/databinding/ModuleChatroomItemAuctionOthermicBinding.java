/*
 * Holds typed references to thirty-two views of R.layout.module_chatroom_item_auction_othermic and
 * static ways to inflate that layout or attach to a view already inflated from it. Each inflate
 * and bind overload ends in ViewDataBinding with that same layout id. The non-deprecated overloads
 * fill in DataBindingUtil.getDefaultComponent(). ModuleChatroomItemAuctionOthermicBindingImpl
 * calls the protected constructor with the views it finds, and because every field is final, a
 * binding points at the same views for its whole lifetime.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusFrameLayout;
import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class ModuleChatroomItemAuctionOthermicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIdImg;

  @NonNull
  public final ImageView bossImage;

  @NonNull
  public final ConstraintLayout clMikBottomLayout;

  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final ImageView emptyWheatImage;

  @NonNull
  public final ImageView giftChest;

  @NonNull
  public final ImageView giftEmote;

  @NonNull
  public final ImageView giftEmote1;

  @NonNull
  public final ImageView huidaoweizuo;

  @NonNull
  public final ImageView identityImg;

  @NonNull
  public final ImageView imgGiftTab;

  @NonNull
  public final ImageView ivGuizu;

  @NonNull
  public final TextView liWuNum;

  @NonNull
  public final TextView liWuNum1;

  @NonNull
  public final LinearLayout liWuNumLayout;

  @NonNull
  public final ImageView likaizuowei;

  /**
   * Typed only as View, so the binding offers no widget-specific methods for it.
   */
  @NonNull
  public final View lowGiftV;

  @NonNull
  public final View lowGiftVV2;

  @NonNull
  public final ConstraintLayout maiInfoLayout;

  @NonNull
  public final TextView maiWei;

  @NonNull
  public final RadiusFrameLayout maiweiImageLayout;

  @NonNull
  public final ImageView micCloseImg;

  @NonNull
  public final ImageView rank1;

  @NonNull
  public final TextView rank2;

  /**
   * An SVGAImageView from the SVGA player library, which plays SVGA animation files rather than
   * only showing a drawable.
   */
  @NonNull
  public final SVGAImageView rippleFill;

  @NonNull
  public final ImageView roomVIPCardLabel;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvMicOrderNum;

  @NonNull
  public final TextView tvMicZhuchiFlag;

  /**
   * A ConstraintLayout Group: setting its visibility also applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group zhuChiGroup;

  /**
   * Its type comes from cn.calravio.common.view.radius.widget, not from a platform ImageView.
   */
  @NonNull
  public final RadiusImageView zhuChiImage;

  @NonNull
  public final TextView zhuChiName;

  /**
   * Parameters follow the field names in case-sensitive order, uppercase first, as in
   * liWuNumLayout before likaizuowei and maiWei before maiweiImageLayout. The Impl passes views
   * from scattered slots in exactly this order, so adding or renaming a view means changing both
   * lists together. Several parameters share a type, such as the many ImageViews, so a misplaced
   * argument compiles and wires the wrong view.
   */
  protected ModuleChatroomItemAuctionOthermicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarIdImg, ImageView bossImage, ConstraintLayout clMikBottomLayout, ConstraintLayout contentParent, ImageView emptyWheatImage, ImageView giftChest, ImageView giftEmote, ImageView giftEmote1, ImageView huidaoweizuo, ImageView identityImg, ImageView imgGiftTab, ImageView ivGuizu, TextView liWuNum, TextView liWuNum1, LinearLayout liWuNumLayout, ImageView likaizuowei, View lowGiftV, View lowGiftVV2, ConstraintLayout maiInfoLayout, TextView maiWei, RadiusFrameLayout maiweiImageLayout, ImageView micCloseImg, ImageView rank1, TextView rank2, SVGAImageView rippleFill, ImageView roomVIPCardLabel, View topView, TextView tvMicOrderNum, TextView tvMicZhuchiFlag, Group zhuChiGroup, RadiusImageView zhuChiImage, TextView zhuChiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIdImg = avatarIdImg;
    this.bossImage = bossImage;
    this.clMikBottomLayout = clMikBottomLayout;
    this.contentParent = contentParent;
    this.emptyWheatImage = emptyWheatImage;
    this.giftChest = giftChest;
    this.giftEmote = giftEmote;
    this.giftEmote1 = giftEmote1;
    this.huidaoweizuo = huidaoweizuo;
    this.identityImg = identityImg;
    this.imgGiftTab = imgGiftTab;
    this.ivGuizu = ivGuizu;
    this.liWuNum = liWuNum;
    this.liWuNum1 = liWuNum1;
    this.liWuNumLayout = liWuNumLayout;
    this.likaizuowei = likaizuowei;
    this.lowGiftV = lowGiftV;
    this.lowGiftVV2 = lowGiftVV2;
    this.maiInfoLayout = maiInfoLayout;
    this.maiWei = maiWei;
    this.maiweiImageLayout = maiweiImageLayout;
    this.micCloseImg = micCloseImg;
    this.rank1 = rank1;
    this.rank2 = rank2;
    this.rippleFill = rippleFill;
    this.roomVIPCardLabel = roomVIPCardLabel;
    this.topView = topView;
    this.tvMicOrderNum = tvMicOrderNum;
    this.tvMicZhuchiFlag = tvMicZhuchiFlag;
    this.zhuChiGroup = zhuChiGroup;
    this.zhuChiImage = zhuChiImage;
    this.zhuChiName = zhuChiName;
  }

  /**
   * Uses the default component; a non-null root with attachToRoot false gives the inflated root
   * layout parameters from that parent without adding it.
   */
  @NonNull
  public static ModuleChatroomItemAuctionOthermicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the component explicitly; the shorter overload supplies the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ModuleChatroomItemAuctionOthermicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomItemAuctionOthermicBinding>inflateInternal(inflater, R.layout.module_chatroom_item_auction_othermic, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatroomItemAuctionOthermicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root-less inflate: the returned view has no parent, and its XML layout attributes are not
   * turned into layout parameters until the caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static ModuleChatroomItemAuctionOthermicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomItemAuctionOthermicBinding>inflateInternal(inflater, R.layout.module_chatroom_item_auction_othermic, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ModuleChatroomItemAuctionOthermicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomItemAuctionOthermicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library to build a binding of this type for the view before the
    // cast.
    return (ModuleChatroomItemAuctionOthermicBinding)bind(component, view, R.layout.module_chatroom_item_auction_othermic);
  }
}
