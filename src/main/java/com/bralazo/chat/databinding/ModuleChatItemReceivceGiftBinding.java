/*
 * Base binding type for the module_chat_item_receivce_gift layout, holding seven views: avatar,
 * gift image, message container, gift name, price, time and title. The inflate overloads build the
 * layout and return this type, and the bind overloads wrap a view that has already been inflated.
 * Overloads without a component use DataBindingUtil's default component. The subclass locates each
 * view by ID and passes all seven to the constructor in a fixed order.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.bralazo.chat.R;

public abstract class ModuleChatItemReceivceGiftBinding extends ViewDataBinding {
    @NonNull
    public final RadiusImageView avatar;
    @NonNull
    public final AppCompatImageView gift;
    @NonNull
    public final ConstraintLayout msgContent;
    @NonNull
    public final TextView giftName;
    @NonNull
    public final TextView price;
    @NonNull
    public final AppCompatTextView time;
    @NonNull
    public final TextView title;

    /**
     * The seven view parameters must arrive in this order, because each is assigned by position
     * below; swapping two arguments of the same type, such as tvGiftName and tvPrice, would
     * compile but cross the fields.
     */
    public ModuleChatItemReceivceGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadiusImageView imgAvatar
        , AppCompatImageView imgGift
        , ConstraintLayout llMsgContent
        , TextView tvGiftName
        , TextView tvPrice
        , AppCompatTextView tvTime
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = imgAvatar;
        this.gift = imgGift;
        this.msgContent = llMsgContent;
        this.giftName = tvGiftName;
        this.price = tvPrice;
        this.time = tvTime;
        this.title = tvTitle;
    }

    @NonNull
    public static ModuleChatItemReceivceGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds the view to a parent later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleChatItemReceivceGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast succeeds only for this layout ID's binding type.
        return (ModuleChatItemReceivceGiftBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chat_item_receivce_gift, null, false, component);
    }

    @NonNull
    public static ModuleChatItemReceivceGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout params, and attachToRoot decides whether the view joins root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleChatItemReceivceGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleChatItemReceivceGiftBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chat_item_receivce_gift, root, attachToRoot, component);
    }

    public static ModuleChatItemReceivceGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChatItemReceivceGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root, or the cast fails.
        return (ModuleChatItemReceivceGiftBinding) ViewDataBinding.bind(component, view,
                R.layout.module_chat_item_receivce_gift);
    }
}
