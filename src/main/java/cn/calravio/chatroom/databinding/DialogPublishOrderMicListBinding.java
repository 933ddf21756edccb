/*
 * Exposes the views of the dialog_publish_order_mic_list layout as typed fields and offers static
 * factories that either inflate that layout or attach to an already inflated view. Each factory
 * ends in a ViewDataBinding call keyed by this layout id, and the object returned is the concrete
 * subclass that fills these fields. The overloads without a component argument forward to
 * DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class DialogPublishOrderMicListBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRequestMic;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvName;

    /**
     * The int goes to ViewDataBinding as the number of observed local fields. The view arguments
     * are stored unchanged, so the caller decides which view lands in which field.
     */
    public DialogPublishOrderMicListBinding(Object obj, View view, int i, Button btn, AppCompatImageView img, RecyclerView recyc, TextView tv, TextView name) {
        super(obj, view, i);
        this.btnRequestMic = btn;
        this.imgClose = img;
        this.recyclerView = recyc;
        this.tvCancel = tv;
        this.tvName = name;
    }

    /**
     * Expects a view inflated from this layout, because the binding is looked up by
     * R.layout.dialog_publish_order_mic_list.
     */
    public static DialogPublishOrderMicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPublishOrderMicListBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogPublishOrderMicListBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_publish_order_mic_list);
    }

    @NonNull
    public static DialogPublishOrderMicListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPublishOrderMicListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated tree is also added to viewGroup; otherwise viewGroup, if
        // given, only supplies layout params.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPublishOrderMicListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogPublishOrderMicListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_publish_order_mic_list, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DialogPublishOrderMicListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the root gets no parent layout params and is not
        // attached anywhere.
        return (DialogPublishOrderMicListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_publish_order_mic_list, null, false, obj);
    }
}
