/*
 * Holds direct references to the eleven views of one row layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout resource, and the bind overloads end in the
 * inherited bind with the same resource. The overloads without a component fill in
 * DataBindingUtil's default component and hand off to the overloads that take one. Callers keep
 * the returned object and write text, images and listeners straight onto the public view fields.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Abstract so the data binding runtime can return its concrete subclass while callers work only
 * with this type and its view fields.
 */
public abstract class ModuleUsercenterItemBuyOrderUnderAppealBinding extends ViewDataBinding {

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
     * The parameter order is not the field order: skillImage and rootLayout come before
     * chatLayout. A subclass must pass views by position exactly as listed here, because a swapped
     * TextView still compiles but fills the wrong field.
     */
    public ModuleUsercenterItemBuyOrderUnderAppealBinding(Object _bindingComponent,
                                                          View _root,
                                                          int _localFieldCount, RadiusImageView avatarImage,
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
        // The component, the root view and the count of observed local fields go to
        // ViewDataBinding before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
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
     * Inflates with no parent, so the layout root gets no layout params from a container. Inside a
     * list or another parent, use the overload that takes a ViewGroup.
     */
    @NonNull
    public static ModuleUsercenterItemBuyOrderUnderAppealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterItemBuyOrderUnderAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterItemBuyOrderUnderAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated row without adding it anywhere.
        return ViewDataBinding.<ModuleUsercenterItemBuyOrderUnderAppealBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_under_appeal, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ModuleUsercenterItemBuyOrderUnderAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. The returned binding still
        // describes the inflated row, not the parent.
        return ViewDataBinding.<ModuleUsercenterItemBuyOrderUnderAppealBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_under_appeal, root, attachToRoot, component);
    }
    /**
     * Wraps a view that already exists, so no inflation happens here. The view must have been
     * inflated from this same layout.
     */
    public static ModuleUsercenterItemBuyOrderUnderAppealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterItemBuyOrderUnderAppealBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind returns a plain ViewDataBinding, which this cast narrows to the row
        // type.
        return (ModuleUsercenterItemBuyOrderUnderAppealBinding)bind(component, view, R.layout.module_usercenter_item_buy_order_under_appeal);
    }
}
