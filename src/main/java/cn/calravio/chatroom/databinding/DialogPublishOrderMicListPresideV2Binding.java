/*
 * Holds the views of the dialog_publish_order_mic_list_preside_v2 layout and provides static
 * factories to inflate that layout or bind a view already built from it. The views include
 * ivHeader, tvUserName and ivGuizu, a list, a request button and tvTips. Every factory resolves
 * through ViewDataBinding with this layout id and casts the result to this type. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.UserHeaderView;

public abstract class DialogPublishOrderMicListPresideV2Binding extends ViewDataBinding {

    @NonNull
    public final Button btnRequestMic;
    @NonNull
    public final ConstraintLayout clUserHead;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final ImageView ivGuizu;
    @NonNull
    public final UserHeaderView ivHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvUserName;

    /**
     * The nine views are stored exactly as passed. The int is forwarded to ViewDataBinding as the
     * local field count, and the concrete class supplies 0.
     */
    public DialogPublishOrderMicListPresideV2Binding(Object obj, View view, int i, Button btn, ConstraintLayout layout, AppCompatImageView img, ImageView iv, UserHeaderView header, RecyclerView recyc, TextView tv, TextView tvTip, TextView userName) {
        super(obj, view, i);
        this.btnRequestMic = btn;
        this.clUserHead = layout;
        this.imgClose = img;
        this.ivGuizu = iv;
        this.ivHeader = header;
        this.recyclerView = recyc;
        this.tvName = tv;
        this.tvTips = tvTip;
        this.tvUserName = userName;
    }

    /**
     * Expects a view inflated from dialog_publish_order_mic_list_preside_v2, since the binding is
     * found by that layout id.
     */
    public static DialogPublishOrderMicListPresideV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPublishOrderMicListPresideV2Binding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogPublishOrderMicListPresideV2Binding) ViewDataBinding.bind(obj, view, R.layout.dialog_publish_order_mic_list_preside_v2);
    }

    @NonNull
    public static DialogPublishOrderMicListPresideV2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPublishOrderMicListPresideV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is added to viewGroup; when false, viewGroup only
        // shapes layout params.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPublishOrderMicListPresideV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Returns the binding attached to the newly inflated root, cast to this abstract type.
        return (DialogPublishOrderMicListPresideV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_publish_order_mic_list_preside_v2, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DialogPublishOrderMicListPresideV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return (DialogPublishOrderMicListPresideV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_publish_order_mic_list_preside_v2, null, false, obj);
    }
}
