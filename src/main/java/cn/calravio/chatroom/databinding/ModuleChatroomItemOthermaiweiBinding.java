/*
 * Holds typed references to the 23 identified views of R.layout.module_chatroom_item_othermaiwei,
 * with static factories that inflate that layout or bind a view already inflated from it. Each
 * factory passes this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * casts the result to this type. The data binding mapper chooses the concrete subclass that
 * locates the views and fills the fields.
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
 * Abstract base: only a subclass that has located every view can build it, and its final fields
 * are never reassigned afterwards.
 */
public abstract class ModuleChatroomItemOthermaiweiBinding extends ViewDataBinding {


    @NonNull
    public final ImageView avatarIdImg;

    @NonNull
    public final ImageView bossImage;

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
    public final TextView liWuNum;

    @NonNull
    public final TextView liWuNum1;

    @NonNull
    public final LinearLayout liWuNumLayout;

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

    /**
     * A ConstraintLayout Group, so its visibility is applied to every view it references in the
     * layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group zhuChiGroup;

    @NonNull
    public final ImageView zhuChiImage;

    @NonNull
    public final TextView zhuChiName;

    /**
     * Parameters follow the alphabetical order of the field names; neighbours of the same type,
     * such as giftEmote and giftEmote1, compile even if swapped, so a subclass must keep the order
     * exactly.
     */
    public ModuleChatroomItemOthermaiweiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarIdImg, ImageView bossImage, ImageView emptyWheatImage,
        ImageView giftChest, ImageView giftEmote, ImageView giftEmote1, ImageView identityImg,
        ImageView imgGiftTab, TextView liWuNum, TextView liWuNum1, LinearLayout liWuNumLayout,
        View lowGiftV, View lowGiftVV2, ConstraintLayout maiInfoLayout, TextView maiWei,
        RadiusFrameLayout maiweiImageLayout, ImageView micCloseImg, SVGAImageView rippleFill,
        ImageView roomVIPCardLabel, View topView, Group zhuChiGroup, ImageView zhuChiImage,
        TextView zhuChiName) {
        // The count passed through is the number of observable fields the base class watches for
        // this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIdImg = avatarIdImg;
        this.bossImage = bossImage;
        this.emptyWheatImage = emptyWheatImage;
        this.giftChest = giftChest;
        this.giftEmote = giftEmote;
        this.giftEmote1 = giftEmote1;
        this.identityImg = identityImg;
        this.imgGiftTab = imgGiftTab;
        this.liWuNum = liWuNum;
        this.liWuNum1 = liWuNum1;
        this.liWuNumLayout = liWuNumLayout;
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
     * Relies on DataBindingUtil's default component, which is null until setDefaultComponent is
     * called.
     */
    public static ModuleChatroomItemOthermaiweiBinding bind(@NonNull View r) {
        return bind(r, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChatroomItemOthermaiweiBinding bind(@NonNull View r, @Nullable Object bindingComponent) {
        // The mapper is keyed by this layout id, so r must come from
        // module_chatroom_item_othermaiwei for the cast to hold.
        return (ModuleChatroomItemOthermaiweiBinding)bind(bindingComponent, r, R.layout.module_chatroom_item_othermaiwei);
    }

    /**
     * Inflates with no parent and no attachment, via the two-argument overload.
     */
    @NonNull
    public static ModuleChatroomItemOthermaiweiBinding inflate(@NonNull LayoutInflater r) {
        return inflate(r, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A given root supplies LayoutParams; attachToRoot true also adds the inflated tree to it.
     */
    @NonNull
    public static ModuleChatroomItemOthermaiweiBinding inflate(@NonNull LayoutInflater r, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(r, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChatroomItemOthermaiweiBinding inflate(@NonNull LayoutInflater r, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // One inflateInternal call both inflates the layout and builds the binding over it.
        return (ModuleChatroomItemOthermaiweiBinding)ViewDataBinding.inflateInternal(r, R.layout.module_chatroom_item_othermaiwei, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleChatroomItemOthermaiweiBinding inflate(@NonNull LayoutInflater r, @Nullable Object bindingComponent) {
        // With a null parent, layout_ attributes on the layout's root element wait until the view
        // is added to a parent.
        return (ModuleChatroomItemOthermaiweiBinding)ViewDataBinding.inflateInternal(r, R.layout.module_chatroom_item_othermaiwei, null, false, bindingComponent);
    }
}
