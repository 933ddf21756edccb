/*
 * Holds typed references to the views of R.layout.module_chatroom_item_othermaiwei2, with static
 * factories that inflate the layout or bind a view already inflated from it. The factories pass
 * this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result.
 * The data binding mapper decides the concrete class, such as
 * ModuleChatroomItemOthermaiwei2BindingImpl below. Code using the item reads and changes views
 * only through these final fields.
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

/**
 * Abstract base whose 27 view fields are set once by a subclass constructor and never reassigned.
 */
public abstract class ModuleChatroomItemOthermaiwei2Binding extends ViewDataBinding {


    @NonNull
    public final ImageView avatarIdImg;

    @NonNull
    public final ImageView bossImage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentParent;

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

    @NonNull
    public final LinearLayout llzhuChiName;

    /**
     * Declared as plain View, as are lowGiftVV2 and topView, so only View methods are available on
     * it without a further cast.
     */
    @NonNull
    public final View lowGiftV;

    @NonNull
    public final View lowGiftVV2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout maiInfoLayout;

    @NonNull
    public final TextView maiWei;

    @NonNull
    public final cn.calravio.common.view.radius.widget.RadiusFrameLayout maiweiImageLayout;

    @NonNull
    public final ImageView micCloseImg;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView rippleFill;

    @NonNull
    public final ImageView roomVIPCardLabel;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvMicOrderNum;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references in the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group zhuChiGroup;

    @NonNull
    public final ImageView zhuChiImage;

    @NonNull
    public final TextView zhuChiName;

    /**
     * Parameters follow the alphabetical order of the field names; liWuNum and liWuNum1, or
     * lowGiftV and lowGiftVV2, share a type, so a swapped argument compiles and puts views in the
     * wrong fields.
     */
    public ModuleChatroomItemOthermaiwei2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarIdImg, ImageView bossImage, ConstraintLayout contentParent,
        ImageView emptyWheatImage, ImageView giftChest, ImageView giftEmote, ImageView giftEmote1,
        ImageView identityImg, ImageView imgGiftTab, ImageView ivGuizu, TextView liWuNum,
        TextView liWuNum1, LinearLayout liWuNumLayout, LinearLayout llzhuChiName, View lowGiftV,
        View lowGiftVV2, ConstraintLayout maiInfoLayout, TextView maiWei,
        RadiusFrameLayout maiweiImageLayout, ImageView micCloseImg, SVGAImageView rippleFill,
        ImageView roomVIPCardLabel, View topView, TextView tvMicOrderNum, Group zhuChiGroup,
        ImageView zhuChiImage, TextView zhuChiName) {
        // ModuleChatroomItemOthermaiwei2BindingImpl passes 0 here, so the base class watches no
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIdImg = avatarIdImg;
        this.bossImage = bossImage;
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
        this.tvMicOrderNum = tvMicOrderNum;
        this.zhuChiGroup = zhuChiGroup;
        this.zhuChiImage = zhuChiImage;
        this.zhuChiName = zhuChiName;
    }

    /**
     * Uses the default component from DataBindingUtil, null unless one was set with
     * setDefaultComponent.
     */
    public static ModuleChatroomItemOthermaiwei2Binding bind(@NonNull View r) {
        return bind(r, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChatroomItemOthermaiwei2Binding bind(@NonNull View r, @Nullable Object bindingComponent) {
        // The lookup uses the layout id, so r must have been inflated from
        // module_chatroom_item_othermaiwei2 for the cast to succeed.
        return (ModuleChatroomItemOthermaiwei2Binding)bind(bindingComponent, r, R.layout.module_chatroom_item_othermaiwei2);
    }

    /**
     * Inflates detached, with no parent, via the two-argument overload.
     */
    @NonNull
    public static ModuleChatroomItemOthermaiwei2Binding inflate(@NonNull LayoutInflater r) {
        return inflate(r, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root, when given, supplies LayoutParams; attachToRoot decides whether the new tree is also
     * added to root.
     */
    @NonNull
    public static ModuleChatroomItemOthermaiwei2Binding inflate(@NonNull LayoutInflater r, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(r, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChatroomItemOthermaiwei2Binding inflate(@NonNull LayoutInflater r, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflating and binding happen in one inflateInternal call, so the returned binding
        // already holds every view.
        return (ModuleChatroomItemOthermaiwei2Binding)ViewDataBinding.inflateInternal(r, R.layout.module_chatroom_item_othermaiwei2, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleChatroomItemOthermaiwei2Binding inflate(@NonNull LayoutInflater r, @Nullable Object bindingComponent) {
        // No parent is passed, so layout_ attributes on the root element are not applied until the
        // view is added to a parent.
        return (ModuleChatroomItemOthermaiwei2Binding)ViewDataBinding.inflateInternal(r, R.layout.module_chatroom_item_othermaiwei2, null, false, bindingComponent);
    }
}
