/*
 * Gives typed access to the sixteen views of the wait-confirm buy-order list item and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in a ViewDataBinding call keyed by
 * R.layout.module_usercenter_item_buy_order_wait_confirm and casts the result to this type. The
 * subclass ModuleUsercenterItemBuyOrderWaitConfirmBindingImpl fills the fields through the
 * constructor. Overloads without a component pass DataBindingUtil's default component, and since
 * the fields are final, each binding keeps the same views for its whole life.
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

public abstract class ModuleUsercenterItemBuyOrderWaitConfirmBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnRefuse;

    /**
     * Countdown widget from the cn.iwgang library; in the subclass's id table its slot 5 sits
     * between slot 4 for tvCountDownPrefix and slot 6 for tvCountDownSuffix.
     */
    @NonNull
    public final CountdownView countDownView;

    @NonNull
    public final RadiusImageView imgAvatar;

    @NonNull
    public final AppCompatImageView imgSkill;

    /**
     * Root of the inflated item; the subclass fills it from slot 0 of the mapped array, the slot
     * reserved for the root view.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llToChat;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvCountDownPrefix;

    @NonNull
    public final TextView tvCountDownSuffix;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvPayDiamond;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSkillName;

    @NonNull
    public final TextView tvSkillNumber;

    @NonNull
    public final TextView tvStatus;

    /**
     * The subclass passes 0 for _localFieldCount because nothing observable is tracked. Arguments
     * must keep this order: nine of them are TextViews, so swapping two still compiles but wires
     * each field to the other's view.
     */
    public ModuleUsercenterItemBuyOrderWaitConfirmBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnConfirm, Button btnRefuse,
            CountdownView countDownView, RadiusImageView imgAvatar, AppCompatImageView imgSkill,
            LinearLayout llRoot, LinearLayout llToChat, TextView tvChat,
            TextView tvCountDownPrefix, TextView tvCountDownSuffix, TextView tvNickName,
            TextView tvPayDiamond, TextView tvPrice, TextView tvSkillName, TextView tvSkillNumber,
            TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnRefuse = btnRefuse;
        this.countDownView = countDownView;
        this.imgAvatar = imgAvatar;
        this.imgSkill = imgSkill;
        this.llRoot = llRoot;
        this.llToChat = llToChat;
        this.tvChat = tvChat;
        this.tvCountDownPrefix = tvCountDownPrefix;
        this.tvCountDownSuffix = tvCountDownSuffix;
        this.tvNickName = tvNickName;
        this.tvPayDiamond = tvPayDiamond;
        this.tvPrice = tvPrice;
        this.tvSkillName = tvSkillName;
        this.tvSkillNumber = tvSkillNumber;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitConfirmBinding inflateView(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the item's root have no parent to
        // build layout params from; prefer inflateViewWithParent when a container is at hand.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitConfirmBinding inflateViewWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // later; with true, the view is added to root at once.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitConfirmBinding inflateViewWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // inflateInternal inflates the layout through DataBindingUtil and returns its binding; the
        // cast holds because this layout id maps to this binding type.
        return (ModuleUsercenterItemBuyOrderWaitConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_wait_confirm, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitConfirmBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ModuleUsercenterItemBuyOrderWaitConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_wait_confirm, null, false, _bindingComponent);
    }

    public static ModuleUsercenterItemBuyOrderWaitConfirmBinding bindView(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than inflating a new one; the
        // lookup is keyed by the layout id, so the view must be this layout's root.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterItemBuyOrderWaitConfirmBinding bindViewWithComponent(
            @NonNull View view, @Nullable Object _bindingComponent) {
        return (ModuleUsercenterItemBuyOrderWaitConfirmBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_usercenter_item_buy_order_wait_confirm);
    }
}
