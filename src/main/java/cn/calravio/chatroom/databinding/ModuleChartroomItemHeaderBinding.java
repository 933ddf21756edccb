/*
 * Holds typed references to the views of the module_chartroom_item_header layout, so callers reach
 * each view through a field instead of looking it up by id. The static inflate and bind methods go
 * through ViewDataBinding to obtain the concrete subclass, whose constructor fills every final
 * field once. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to the longer form. The class declares no binding variables, so callers
 * set view content directly through the fields after inflating.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.RadiusImageView;
import cn.calravio.common.view.radius.widget.RadiusFrameLayout;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * 麦位头部UI
 */
public abstract class ModuleChartroomItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarIdImg;

    @NonNull
    public final ImageView avatarPkLevelImg;

    @NonNull
    public final ImageView bossImage;

    /**
     * Root of the inflated layout; the subclass fills it from slot 0 of its mapped view array, not
     * from a view id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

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
    public final ImageView likaizuowei;

    @NonNull
    public final View lowGiftV;

    @NonNull
    public final View lowGiftVV2;

    @NonNull
    public final RadiusFrameLayout maiweiImageLayout;

    @NonNull
    public final ImageView micCloseImg;

    @NonNull
    public final TextView mikeNum;

    @NonNull
    public final ImageView rank1;

    @NonNull
    public final TextView rank2;

    @NonNull
    public final ImageView relastionshipImg;

    /**
     * An SVGAImageView from the SVGA player library, so this view plays SVGA animations rather
     * than only showing a static image.
     */
    @NonNull
    public final SVGAImageView rippleFill;

    @NonNull
    public final FrameLayout seatEffectContainer;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvMicOrderNum;

    @NonNull
    public final ImageView tvMicOrderaudition;

    @NonNull
    public final TextView tvMicZhuchiFlag;

    @NonNull
    public final RadiusImageView zhuChiImage;

    /**
     * Receives the views already resolved by the subclass and stores each in a final field, so the
     * set of views cannot change for the life of the binding. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its tracking of observed fields; the subclass passes
     * 0.
     */
    public ModuleChartroomItemHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView avatarIdImg, ImageView avatarPkLevelImg,
            ImageView bossImage, ConstraintLayout rootLayout, ImageView emptyWheatImage,
            ImageView giftChest, ImageView giftEmote, ImageView giftEmote1, ImageView huidaoweizuo,
            ImageView likaizuowei, View lowGiftV, View lowGiftVV2,
            RadiusFrameLayout maiweiImageLayout, ImageView micCloseImg, TextView mikeNum,
            ImageView rank1, TextView rank2, ImageView relastionshipImg, SVGAImageView rippleFill,
            FrameLayout seatEffectContainer, View topView, TextView tvMicOrderNum,
            ImageView tvMicOrderaudition, TextView tvMicZhuchiFlag, RadiusImageView zhuChiImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIdImg = avatarIdImg;
        this.avatarPkLevelImg = avatarPkLevelImg;
        this.bossImage = bossImage;
        this.rootLayout = rootLayout;
        this.emptyWheatImage = emptyWheatImage;
        this.giftChest = giftChest;
        this.giftEmote = giftEmote;
        this.giftEmote1 = giftEmote1;
        this.huidaoweizuo = huidaoweizuo;
        this.likaizuowei = likaizuowei;
        this.lowGiftV = lowGiftV;
        this.lowGiftVV2 = lowGiftVV2;
        this.maiweiImageLayout = maiweiImageLayout;
        this.micCloseImg = micCloseImg;
        this.mikeNum = mikeNum;
        this.rank1 = rank1;
        this.rank2 = rank2;
        this.relastionshipImg = relastionshipImg;
        this.rippleFill = rippleFill;
        this.seatEffectContainer = seatEffectContainer;
        this.topView = topView;
        this.tvMicOrderNum = tvMicOrderNum;
        this.tvMicOrderaudition = tvMicOrderaudition;
        this.tvMicZhuchiFlag = tvMicZhuchiFlag;
        this.zhuChiImage = zhuChiImage;
    }

    /**
     * Inflates a new layout with no parent and the default binding component.
     */
    @NonNull
    public static ModuleChartroomItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and attachToRoot false, so the returned root has no parent, its layout_
     * attributes are not resolved against one, and the caller must add it to a view tree.
     */
    @Deprecated
    @NonNull
    public static ModuleChartroomItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ModuleChartroomItemHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chartroom_item_header, null, false, component);
    }

    /**
     * Passing the parent lets the inflater resolve the root's layout_ attributes against it; with
     * attachToRoot true the root is also added to that parent.
     */
    @NonNull
    public static ModuleChartroomItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on inflateInternal returning the binding registered for this layout
     * resource.
     */
    @Deprecated
    @NonNull
    public static ModuleChartroomItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ModuleChartroomItemHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chartroom_item_header, root, attachToRoot, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default binding
     * component.
     */
    public static ModuleChartroomItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of module_chartroom_item_header; the result of ViewDataBinding.bind
     * for this layout id is cast to this type.
     */
    @Deprecated
    public static ModuleChartroomItemHeaderBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ModuleChartroomItemHeaderBinding)bind(bindingComponent, view, R.layout.module_chartroom_item_header);
    }
}
