/*
 * Holds typed references to twenty-five views of R.layout.module_chatroom_item_othermaiwei_game
 * and static factories that inflate the layout or bind a view inflated from it. The
 * default-component overloads forward to deprecated overloads that reach ViewDataBinding with that
 * single layout id, so every entry point yields this binding type for this layout. Many field
 * names repeat those of the auction_othermic binding, but not always with the same type. For
 * example, zhuChiImage here is a plain ImageView, not a RadiusImageView, so a caller handling both
 * bindings must not treat those fields as the same class.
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

import com.opensource.svgaplayer.SVGAImageView;

public abstract class ModuleChatroomItemOthermaiweiGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIdImg;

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

  /**
   * Present here but absent from the auction_othermic binding, which has no field of this name.
   */
  @NonNull
  public final LinearLayout llzhuChiName;

  @NonNull
  public final View lowGiftV;

  @NonNull
  public final View lowGiftVV2;

  @NonNull
  public final ConstraintLayout maiInfoLayout;

  @NonNull
  public final TextView maiWei;

  /**
   * Its type comes from cn.calravio.common.view.radius.widget, as in the auction_othermic binding.
   */
  @NonNull
  public final RadiusFrameLayout maiweiImageLayout;

  @NonNull
  public final ImageView micCloseImg;

  /**
   * An SVGAImageView from the SVGA player library, which plays SVGA animation files.
   */
  @NonNull
  public final SVGAImageView rippleFill;

  @NonNull
  public final ImageView roomVIPCardLabel;

  @NonNull
  public final View topView;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes every view it references in
   * the layout.
   */
  @NonNull
  public final Group zhuChiGroup;

  @NonNull
  public final ImageView zhuChiImage;

  @NonNull
  public final TextView zhuChiName;

  /**
   * Parameters follow the field names in case-sensitive order, uppercase first, as in
   * liWuNumLayout before llzhuChiName and maiWei before maiweiImageLayout. A subclass must pass
   * views in this order. Many parameters share the ImageView or TextView type, so a misplaced
   * argument still compiles but wires the wrong view.
   */
  protected ModuleChatroomItemOthermaiweiGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarIdImg, ConstraintLayout contentParent, ImageView emptyWheatImage, ImageView giftChest, ImageView giftEmote, ImageView giftEmote1, ImageView identityImg, ImageView imgGiftTab, ImageView ivGuizu, TextView liWuNum, TextView liWuNum1, LinearLayout liWuNumLayout, LinearLayout llzhuChiName, View lowGiftV, View lowGiftVV2, ConstraintLayout maiInfoLayout, TextView maiWei, RadiusFrameLayout maiweiImageLayout, ImageView micCloseImg, SVGAImageView rippleFill, ImageView roomVIPCardLabel, View topView, Group zhuChiGroup, ImageView zhuChiImage, TextView zhuChiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIdImg = avatarIdImg;
    this.contentParent = contentParent;
    this.emptyWheatImage = emptyWheatImage;
    this.giftChest = giftChest;
    this.giftEmote = giftEmote;
    this.giftEmote1 = giftEmote1;
    this.identityImg = identityImg;
    this.imgGiftTab = imgGiftTab;
    this.ivGuizu = ivGuizu;
    this.liWuNum = liWuNum;
    this.liWuNum1 = liWuNum1;
    this.liWuNumLayout = liWuNumLayout;
    this.llzhuChiName = llzhuChiName;
    this.lowGiftV = lowGiftV;
    this.lowGiftVV2 = lowGiftVV2;
    this.maiInfoLayout = maiInfoLayout;
    this.maiWei = maiWei;
    this.maiweiImageLayout = maiweiImageLayout;
    this.micCloseImg = micCloseImg;
    this.rippleFill = rippleFill;
    this.roomVIPCardLabel = roomVIPCardLabel;
    this.topView = topView;
    this.zhuChiGroup = zhuChiGroup;
    this.zhuChiImage = zhuChiImage;
    this.zhuChiName = zhuChiName;
  }

  /**
   * With a null root, attachToRoot is ignored and the view comes back detached.
   */
  @NonNull
  public static ModuleChatroomItemOthermaiweiGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomItemOthermaiweiGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomItemOthermaiweiGameBinding>inflateInternal(inflater, R.layout.module_chatroom_item_othermaiwei_game, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatroomItemOthermaiweiGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent; until the caller adds the root view, its XML layout attributes stay
   * unresolved.
   */
  @NonNull
  @Deprecated
  public static ModuleChatroomItemOthermaiweiGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomItemOthermaiweiGameBinding>inflateInternal(inflater, R.layout.module_chatroom_item_othermaiwei_game, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ModuleChatroomItemOthermaiweiGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomItemOthermaiweiGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library create this binding type for the view before the cast.
    return (ModuleChatroomItemOthermaiweiGameBinding)bind(component, view, R.layout.module_chatroom_item_othermaiwei_game);
  }
}
