/*
 * Gives typed access to the seventeen views of the wait-pay buy-order list item. These are the
 * same views as in the wait-confirm item plus the llUser container. Static factories are keyed by
 * R.layout.module_usercenter_item_buy_order_wait_pay. Inflate and bind calls without a component
 * use DataBindingUtil's default component and end in ViewDataBinding lookups whose result is cast
 * to this type. ModuleUsercenterItemBuyOrderWaitPayBindingImpl supplies the views through the
 * constructor, and the final fields fix them for the binding's lifetime.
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

public abstract class ModuleUsercenterItemBuyOrderWaitPayBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnRefuse;

    @NonNull
    public final CountdownView countDownView;

    @NonNull
    public final RadiusImageView imgAvatar;

    @NonNull
    public final AppCompatImageView imgSkill;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llToChat;

    /**
     * Container that the subclass takes from slot 1, ahead of imgAvatar at slot 2; every slot
     * after it sits one higher than in the wait-confirm binding.
     */
    @NonNull
    public final LinearLayout llUser;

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
     * llUser comes between llToChat and tvChat. Because nine arguments are TextViews, a reordered
     * call still compiles but binds fields to the wrong views.
     */
    public ModuleUsercenterItemBuyOrderWaitPayBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnConfirm, Button btnRefuse,
            CountdownView countDownView, RadiusImageView imgAvatar, AppCompatImageView imgSkill,
            LinearLayout llRoot, LinearLayout llToChat, LinearLayout llUser, TextView tvChat,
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
        this.llUser = llUser;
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
    public static ModuleUsercenterItemBuyOrderWaitPayBinding inflateView(
            @NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so no layout params are built from the root's
        // layout_ attributes; prefer the parent overload when a container exists.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitPayBinding inflateViewWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, it shapes the layout params; attachToRoot decides whether the view
        // is also added to it right away.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitPayBinding inflateViewWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // Marked deprecated. inflateInternal inflates through DataBindingUtil, and the cast relies
        // on this layout id mapping to this binding type.
        return (ModuleUsercenterItemBuyOrderWaitPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_wait_pay, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterItemBuyOrderWaitPayBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ModuleUsercenterItemBuyOrderWaitPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_wait_pay, null, false, _bindingComponent);
    }

    public static ModuleUsercenterItemBuyOrderWaitPayBinding bindView(@NonNull View view) {
        // Reuses an inflated view instead of inflating one. Because the lookup is keyed by this
        // layout id, pass the root of a view inflated from this layout.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterItemBuyOrderWaitPayBinding bindViewWithComponent(
            @NonNull View view, @Nullable Object _bindingComponent) {
        return (ModuleUsercenterItemBuyOrderWaitPayBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_usercenter_item_buy_order_wait_pay);
    }
}
