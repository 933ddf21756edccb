/*
 * Declares the typed binding for R.layout.dialog_tip_bag_buy and exposes thirteen of its views as
 * final fields: four AppCompatImageViews, four AppCompatButtons (levelA to levelC plus
 * confirmBuy), an AppCompatEditText, a LinearLayoutCompat and three TextViews. Callers either bind
 * a view that is already inflated or inflate the layout through the static methods, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies the views from its slot array in the constructor's parameter order, so any change to
 * the field list must be mirrored there.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogTipBagBuyBinding extends ViewDataBinding {

    public static DialogTipBagBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the base class's result to this type. It relies on the view having been inflated from
     * this layout, so that the library yields the matching binding.
     */
    @Deprecated

    public static DialogTipBagBuyBinding bind(@NonNull View view, @Nullable Object local_component) {


        return (DialogTipBagBuyBinding)bind(local_component, view, R.layout.dialog_tip_bag_buy);
    }

    @NonNull
    public static DialogTipBagBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogTipBagBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object local_component) {

        // With no parent, the inflated root gets no LayoutParams from a container. The overload
        // that takes root is the one that provides a parent.
        return (DialogTipBagBuyBinding)inflateInternal(inflater, R.layout.dialog_tip_bag_buy, null, false, local_component);
    }

    @NonNull
    public static DialogTipBagBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogTipBagBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object local_component) {

        // When attachToRoot is true, the layout is added to root during inflation; the binding
        // still refers to the views of the inflated layout.
        return (DialogTipBagBuyBinding)inflateInternal(inflater, R.layout.dialog_tip_bag_buy, root, attachToRoot, local_component);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView close;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmBuy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dialogBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dialogTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTransform;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton levelA;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton levelB;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton levelC;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat levelContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText levelOther;
    @NonNull
    public final android.widget.TextView tvBuyDiamond;
    @NonNull
    public final android.widget.TextView tvBuyKey;
    @NonNull
    public final android.widget.TextView tvBuyKeyTips;

    /**
     * The parameter order is the contract with the subclass, which passes its casts in exactly
     * this sequence. Inserting a parameter shifts every later argument.
     */
    public DialogTipBagBuyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView close
        , androidx.appcompat.widget.AppCompatButton confirmBuy
        , androidx.appcompat.widget.AppCompatImageView dialogBg
        , androidx.appcompat.widget.AppCompatImageView dialogTitle
        , androidx.appcompat.widget.AppCompatImageView ivTransform
        , androidx.appcompat.widget.AppCompatButton levelA
        , androidx.appcompat.widget.AppCompatButton levelB
        , androidx.appcompat.widget.AppCompatButton levelC
        , androidx.appcompat.widget.LinearLayoutCompat levelContainer
        , androidx.appcompat.widget.AppCompatEditText levelOther
        , android.widget.TextView tvBuyDiamond
        , android.widget.TextView tvBuyKey
        , android.widget.TextView tvBuyKeyTips
        ) {
        // A local field count of 0 from the subclass means no observable objects are watched.
        super(_bindingComponent, _root, _localFieldCount);


        this.close = close;


        this.confirmBuy = confirmBuy;


        this.dialogBg = dialogBg;


        this.dialogTitle = dialogTitle;


        this.ivTransform = ivTransform;


        this.levelA = levelA;


        this.levelB = levelB;


        this.levelC = levelC;


        this.levelContainer = levelContainer;


        this.levelOther = levelOther;


        this.tvBuyDiamond = tvBuyDiamond;


        this.tvBuyKey = tvBuyKey;


        this.tvBuyKeyTips = tvBuyKeyTips;

    }
}
