/*
 * Gives typed access to the fifteen views of the dialog_red_envelope layout, among them two
 * EditText inputs, several TextView labels, a ConstraintLayout and an ImageView named sendRed. The
 * static inflate overloads build that layout through ViewDataBinding.inflateInternal, while bind
 * wraps a view already inflated from it. Every overload that omits a binding component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that takes one. Once
 * callers hold the binding, they read the final view fields directly.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 发红包
 */
public abstract class DialogRedEnvelopeBinding extends ViewDataBinding {
    /**
     * Every view field is final and is set exactly once by the constructor from views the subclass
     * has already located, so callers use these fields instead of findViewById.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView bottomCursorImage;
    @NonNull
    public final LinearLayout layoutInput;
    @NonNull
    public final TextView monText;
    @NonNull
    public final View outSide;
    @NonNull
    public final TextView pinPasswordText;
    @NonNull
    public final TextView pinText;
    @NonNull
    public final EditText redAmount;
    @NonNull
    public final ConstraintLayout redLayout;
    @NonNull
    public final EditText redNum;
    @NonNull
    public final TextView redNumText;
    @NonNull
    public final TextView redText;
    @NonNull
    public final TextView redTip;
    @NonNull
    public final ImageView sendRed;

    /**
     * Subclasses pass the views by position in this parameter order. Any change to the order must
     * be mirrored in the subclass cast list, or views land in the wrong fields. _localFieldCount
     * goes to the base class as the number of observed fields.
     */
    public DialogRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomLayout, LinearLayout rootLayout, ImageView bottomCursorImage,
            LinearLayout layoutInput, TextView monText, View outSide, TextView pinPasswordText,
            TextView pinText, EditText redAmount, ConstraintLayout redLayout, EditText redNum,
            TextView redNumText, TextView redText, TextView redTip, ImageView sendRed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.bottomCursorImage = bottomCursorImage;
        this.layoutInput = layoutInput;
        this.monText = monText;
        this.outSide = outSide;
        this.pinPasswordText = pinPasswordText;
        this.pinText = pinText;
        this.redAmount = redAmount;
        this.redLayout = redLayout;
        this.redNum = redNum;
        this.redNumText = redNumText;
        this.redText = redText;
        this.redTip = redTip;
        this.sendRed = sendRed;
    }

    @NonNull
    public static DialogRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the component overload inflates with a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root only lends its layout params unless attachToRoot is true, in which case
        // the inflated view is also added to it.
        return ViewDataBinding.<DialogRedEnvelopeBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.dialog_red_envelope, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogRedEnvelopeBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.dialog_red_envelope, null, false, component);
    }

    public static DialogRedEnvelopeBinding bind(@NonNull View view) {
        // Meant for a view already inflated from dialog_red_envelope; the overload below casts
        // because the inherited helper returns the base ViewDataBinding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRedEnvelopeBinding)bind(component, view, cn.calravio.chatroom.R.layout.dialog_red_envelope);
    }
}
