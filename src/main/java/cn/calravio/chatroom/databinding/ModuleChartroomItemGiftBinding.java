/*
 * Declares the typed view handles for the module_chartroom_item_gift layout and the static entry
 * points that produce them. Both inflate overloads pass the default binding component to a method
 * that calls ViewDataBinding.inflateInternal with that layout. bind instead wraps a view tree that
 * was already inflated from it. The concrete subclass locates the views, and the fields here are
 * final and set once in the constructor, so they stay fixed for the binding's life.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class ModuleChartroomItemGiftBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCoBranding;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final TextView giftName;
    @NonNull
    public final TextView giftPrice;
    @NonNull
    public final ImageView giftType;
    @NonNull
    public final ImageView ivCoBranding;
    @NonNull
    public final RadiusImageView ivCoBrandingUser;
    @NonNull
    public final TextView packGiftNum;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvActiveDownTime;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * passes 0. The view parameters come in name order, so a caller must match views by name:
     * giftImage and giftType are both ImageViews, and swapping them would compile but bind the
     * wrong views.
     */
    public ModuleChartroomItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clCoBranding, ImageView giftImage, TextView giftName, TextView giftPrice,
        ImageView giftType, ImageView ivCoBranding, RadiusImageView ivCoBrandingUser,
        TextView packGiftNum, ConstraintLayout rootLayout, TextView tvActiveDownTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCoBranding = clCoBranding;
        this.giftImage = giftImage;
        this.giftName = giftName;
        this.giftPrice = giftPrice;
        this.giftType = giftType;
        this.ivCoBranding = ivCoBranding;
        this.ivCoBrandingUser = ivCoBrandingUser;
        this.packGiftNum = packGiftNum;
        this.rootLayout = rootLayout;
        this.tvActiveDownTime = tvActiveDownTime;
    }

    @NonNull
    public static ModuleChartroomItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through a null parent with attach false, so the returned root is detached and
        // carries no layout params from any ViewGroup.
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleChartroomItemGiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        // With a root and attachToParent false, the parent supplies layout params for the inflated
        // root while the caller still decides when to add it.
        return inflateAttachedWith(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomItemGiftBinding inflateAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent, @Nullable Object extraBindingComponent) {
        return (ModuleChartroomItemGiftBinding)ViewDataBinding.inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_item_gift, root, attachToParent, extraBindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomItemGiftBinding inflateWith(@NonNull LayoutInflater inflater,
        @Nullable Object extraBindingComponent) {
        return (ModuleChartroomItemGiftBinding)ViewDataBinding.inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_item_gift, null, false, extraBindingComponent);
    }

    public static ModuleChartroomItemGiftBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated instead of creating one. The view must come
        // from module_chartroom_item_gift, because the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChartroomItemGiftBinding bind(@NonNull View view,
        @Nullable Object extraBindingComponent) {
        return (ModuleChartroomItemGiftBinding)bind(extraBindingComponent, view, cn.calravio.chatroom.R.layout.module_chartroom_item_gift);
    }
}
