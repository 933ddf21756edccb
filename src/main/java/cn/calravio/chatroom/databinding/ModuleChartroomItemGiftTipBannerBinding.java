/*
 * Declares the two view handles of the module_chartroom_item_gift_tip_banner layout, a TextView
 * and the ConstraintLayout root. It also provides the static inflate and bind methods that produce
 * them. Each path ends in ViewDataBinding.inflateInternal or bind with this layout id and the
 * default component unless one is given.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleChartroomItemGiftTipBannerBinding extends ViewDataBinding {
    @NonNull
    public final TextView giftTipText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The concrete subclass passes bindings[1] as giftTipText and bindings[0], the root, as
     * rootLayout. The base class receives a local field count of 0, so it tracks no observables.
     */
    public ModuleChartroomItemGiftTipBannerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView giftTipText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftTipText = giftTipText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ModuleChartroomItemGiftTipBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attach flag leave the returned root outside any ViewGroup.
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleChartroomItemGiftTipBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        // The parent's layout params apply to the root, but attaching is left to the caller.
        return inflateAttachedWith(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomItemGiftTipBannerBinding inflateAttachedWith(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
        @Nullable Object extraBindingComponent) {
        return (ModuleChartroomItemGiftTipBannerBinding)ViewDataBinding.inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_item_gift_tip_banner, root, attachToParent, extraBindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomItemGiftTipBannerBinding inflateWith(@NonNull LayoutInflater inflater,
        @Nullable Object extraBindingComponent) {
        return (ModuleChartroomItemGiftTipBannerBinding)ViewDataBinding.inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_item_gift_tip_banner, null, false, extraBindingComponent);
    }

    public static ModuleChartroomItemGiftTipBannerBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout; the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChartroomItemGiftTipBannerBinding bind(@NonNull View view,
        @Nullable Object extraBindingComponent) {
        return (ModuleChartroomItemGiftTipBannerBinding)bind(extraBindingComponent, view, cn.calravio.chatroom.R.layout.module_chartroom_item_gift_tip_banner);
    }
}
