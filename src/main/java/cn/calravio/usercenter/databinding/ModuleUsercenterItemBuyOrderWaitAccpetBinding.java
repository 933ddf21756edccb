/*
 * Gives typed access to the sixteen views of one order row, among them two buttons, a countdown
 * view with prefix and suffix labels, avatar and skill images, and chat, price and status texts.
 * The static factories either inflate this row's layout through ViewDataBinding.inflateInternal or
 * wrap a view already inflated from it through the inherited bind. The overloads without a
 * component pass DataBindingUtil's default component and delegate to the overloads that take one,
 * so all four inflate variants reach the same call. The concrete subclass fills the final fields
 * once at construction, and afterwards callers read those fields to show data and attach
 * listeners.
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

import cn.iwgang.countdownview.CountdownView;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

/**
 * Abstract so the runtime can return its concrete subclass. Code that shows a row depends only on
 * this type and its public view fields.
 */
public abstract class ModuleUsercenterItemBuyOrderWaitAccpetBinding extends ViewDataBinding {

    @NonNull
    public final Button btnInvite;

    @NonNull
    public final Button btnRefuse;

    /**
     * A countdown widget placed between countDownPrefixText and countDownSuffixText in the row's
     * view order.
     */
    @NonNull
    public final CountdownView countDownView;

    @NonNull
    public final RadiusImageView avatarImage;

    @NonNull
    public final LinearLayout chatLayout;

    @NonNull
    public final TextView chatText;

    @NonNull
    public final TextView countDownPrefixText;

    @NonNull
    public final TextView countDownSuffixText;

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
     * The order here is not the field order: btnInvite, btnRefuse and countDownView lead, and
     * skillImage and rootLayout come before the layouts and texts. A subclass must pass its views
     * in exactly this order, because eleven TextView parameters are easy to swap without any
     * compile error.
     */
    public ModuleUsercenterItemBuyOrderWaitAccpetBinding(Object _bindingComponent,
                                                         View _root,
                                                         int _localFieldCount, Button btnInvite,
                                                         Button btnRefuse,
                                                         CountdownView countDownView,
                                                         RadiusImageView avatarImage,
                                                         AppCompatImageView skillImage,
                                                         LinearLayout rootLayout,
                                                         LinearLayout chatLayout,
                                                         TextView chatText,
                                                         TextView countDownPrefixText,
                                                         TextView countDownSuffixText,
                                                         TextView nickNameText,
                                                         TextView payDiamondText,
                                                         TextView priceText,
                                                         TextView skillNameText,
                                                         TextView skillNumberText,
                                                         TextView statusText) {
        // The base class receives the component, the root and the observed field count before the
        // views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInvite = btnInvite;
        this.btnRefuse = btnRefuse;
        this.countDownView = countDownView;
        this.avatarImage = avatarImage;
        this.skillImage = skillImage;
        this.rootLayout = rootLayout;
        this.chatLayout = chatLayout;
        this.chatText = chatText;
        this.countDownPrefixText = countDownPrefixText;
        this.countDownSuffixText = countDownSuffixText;
        this.nickNameText = nickNameText;
        this.payDiamondText = payDiamondText;
        this.priceText = priceText;
        this.skillNameText = skillNameText;
        this.skillNumberText = skillNumberText;
        this.statusText = statusText;
    }

    /**
     * No parent is given, so XML layout params on the row root are not applied. Use the ViewGroup
     * overload when the row goes into a container.
     */
    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitAccpetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitAccpetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards the parent and attach flag unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitAccpetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false returns the row inflated but not attached.
        return ViewDataBinding.<ModuleUsercenterItemBuyOrderWaitAccpetBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_wait_accpet, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitAccpetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is also added to root, and the binding returned
        // still belongs to the inflated row.
        return ViewDataBinding.<ModuleUsercenterItemBuyOrderWaitAccpetBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_wait_accpet, root, attachToRoot, component);
    }
    /**
     * Binds to an existing view without inflating anything. The view must come from this same
     * layout.
     */
    public static ModuleUsercenterItemBuyOrderWaitAccpetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterItemBuyOrderWaitAccpetBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the general ViewDataBinding returned by the inherited bind to this row type.
        return (ModuleUsercenterItemBuyOrderWaitAccpetBinding)bind(component, view, R.layout.module_usercenter_item_buy_order_wait_accpet);
    }
}
