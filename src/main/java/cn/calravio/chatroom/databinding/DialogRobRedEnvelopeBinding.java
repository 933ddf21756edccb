/*
 * Gives typed access to fourteen views of the dialog_rob_red_envelope layout. They include three
 * ConstraintLayouts, a RecyclerView, a RadiusImageView, and several ImageViews and TextViews. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, while bind wraps a
 * view already inflated from it. Any overload without a component passes
 * DataBindingUtil.getDefaultComponent() on to the deprecated variant that accepts one. Callers
 * then use the final fields in place of view lookups.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.radius.widget.RadiusImageView;

/**
 * 红包抢红包
 */
public abstract class DialogRobRedEnvelopeBinding extends ViewDataBinding {
    /**
     * Fields are final and set once in the constructor. Note that topLayout is typed ImageView,
     * not a container, so code that treats it as a ViewGroup will not compile.
     */
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView btnRob;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView currency;
    @NonNull
    public final TextView redEnvelopeNum;
    @NonNull
    public final ConstraintLayout redLayout;
    @NonNull
    public final ConstraintLayout redRobedLayout;
    @NonNull
    public final TextView resultDec;
    @NonNull
    public final RecyclerView resultRecyclerView;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView sendOneRedText;
    @NonNull
    public final RadiusImageView sendUserImage;
    @NonNull
    public final TextView sendUserName;
    @NonNull
    public final ImageView topLayout;

    /**
     * The subclass supplies views by position, btnClose first and topLayout last. Reordering these
     * parameters without changing its cast list would put views in the wrong fields, and some
     * casts would fail at run time.
     */
    public DialogRobRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnClose, ImageView btnRob, ConstraintLayout container, TextView currency,
            TextView redEnvelopeNum, ConstraintLayout redLayout, ConstraintLayout redRobedLayout,
            TextView resultDec, RecyclerView resultRecyclerView, TextView resultText,
            TextView sendOneRedText, RadiusImageView sendUserImage, TextView sendUserName,
            ImageView topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnRob = btnRob;
        this.container = container;
        this.currency = currency;
        this.redEnvelopeNum = redEnvelopeNum;
        this.redLayout = redLayout;
        this.redRobedLayout = redRobedLayout;
        this.resultDec = resultDec;
        this.resultRecyclerView = resultRecyclerView;
        this.resultText = resultText;
        this.sendOneRedText = sendOneRedText;
        this.sendUserImage = sendUserImage;
        this.sendUserName = sendUserName;
        this.topLayout = topLayout;
    }

    @NonNull
    public static DialogRobRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached: the component overload passes a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRobRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRobRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params; attachToRoot true also adds the inflated view to it.
        return ViewDataBinding.<DialogRobRedEnvelopeBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.dialog_rob_red_envelope, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogRobRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogRobRedEnvelopeBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.dialog_rob_red_envelope, null, false, component);
    }

    public static DialogRobRedEnvelopeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRobRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base helper returns ViewDataBinding, so the result is cast to this type. The view
        // passed in should come from dialog_rob_red_envelope.
        return (DialogRobRedEnvelopeBinding)bind(component, view, cn.calravio.chatroom.R.layout.dialog_rob_red_envelope);
    }
}
