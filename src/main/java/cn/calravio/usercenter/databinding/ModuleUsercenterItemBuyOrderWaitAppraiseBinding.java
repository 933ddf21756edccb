/*
 * Exposes the thirteen views of one order row as public fields, including a confirm button, a
 * refuse button, avatar and skill images, and chat, price, diamond and status texts. There are two
 * ways in: inflate overloads end in ViewDataBinding.inflateInternal with this row's layout, and
 * bind overloads end in the inherited bind with that layout. Overloads without a component add
 * DataBindingUtil's default component and hand off, so only the component-taking overloads do real
 * work. The concrete subclass assigns every field once in its constructor, and callers then fill
 * them with order data and attach click handling.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

/**
 * Abstract so the runtime can return its concrete subclass. Callers use only this type's fields
 * and factories.
 */
public abstract class ModuleUsercenterItemBuyOrderWaitAppraiseBinding extends ViewDataBinding {

    /**
     * Bound from the layout view with id btnConfirm.
     */
    @NonNull
    public final Button confirmButton;

    /**
     * Bound from the layout view with id btnRefuse.
     */
    @NonNull
    public final Button refuseButton;

    @NonNull
    public final RadiusImageView avatarImage;

    @NonNull
    public final LinearLayout chatLayout;

    @NonNull
    public final TextView chatText;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final TextView payDiamondText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView skillImage;

    @NonNull
    public final TextView skillNameText;

    @NonNull
    public final TextView skillNumberText;

    @NonNull
    public final TextView statusText;

    /**
     * The two buttons come first, then avatarImage, skillImage and rootLayout, and this differs
     * from the field order. A subclass must keep exactly this order, because nine TextView
     * parameters can be swapped without a compile error.
     */
    public ModuleUsercenterItemBuyOrderWaitAppraiseBinding(Object _bindingComponent,
                                                           View _root,
                                                           int _localFieldCount, Button confirmButton,
                                                           Button refuseButton,
                                                           RadiusImageView avatarImage,
                                                           AppCompatImageView skillImage,
                                                           LinearLayout rootLayout,
                                                           LinearLayout chatLayout,
                                                           TextView chatText,
                                                           TextView nickNameText,
                                                           TextView payDiamondText,
                                                           TextView priceText,
                                                           TextView skillNameText,
                                                           TextView skillNumberText,
                                                           TextView statusText) {
        // The base class takes the component, the root and the observed field count before any
        // view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.refuseButton = refuseButton;
        this.avatarImage = avatarImage;
        this.skillImage = skillImage;
        this.rootLayout = rootLayout;
        this.chatLayout = chatLayout;
        this.chatText = chatText;
        this.nickNameText = nickNameText;
        this.payDiamondText = payDiamondText;
        this.priceText = priceText;
        this.skillNameText = skillNameText;
        this.skillNumberText = skillNumberText;
        this.statusText = statusText;
    }

    /**
     * Inflates with no parent, so the XML layout params of the row root are dropped. Use the
     * ViewGroup overload for rows placed in a container.
     */
    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and passes the parent and attach flag through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false yields a detached row.
        return ViewDataBinding.<ModuleUsercenterItemBuyOrderWaitAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_wait_appraise, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated layout is added to root, but the binding still
        // belongs to the row itself.
        return ViewDataBinding.<ModuleUsercenterItemBuyOrderWaitAppraiseBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_wait_appraise, root, attachToRoot, component);
    }
    /**
     * Wraps an existing view without inflating. The view must have been inflated from this layout.
     */
    public static ModuleUsercenterItemBuyOrderWaitAppraiseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterItemBuyOrderWaitAppraiseBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general ViewDataBinding from the inherited bind to the row type.
        return (ModuleUsercenterItemBuyOrderWaitAppraiseBinding)bind(component, view, R.layout.module_usercenter_item_buy_order_wait_appraise);
    }
}
