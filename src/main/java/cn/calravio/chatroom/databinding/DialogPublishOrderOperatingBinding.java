/*
 * Binds the views of the dialog_publish_order_operating layout and offers static factories to
 * inflate or bind that layout. The views include a top row, a list, a PushOrderMicListView, the
 * text views tvLastStep and tvNextStep, and a RadiusFrameLayout named tvRoomWheatUnRead. Unlike
 * the other dialog bindings here, the root view is itself a field, rootLayout, so the concrete
 * class reaches it through the superclass. Each factory ends in ViewDataBinding.bind or
 * inflateInternal with this layout's id.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.orderv2.PushOrderMicListView;
import cn.calravio.common.view.radius.RadiusConstraintLayout;
import cn.calravio.common.view.radius.RadiusFrameLayout;

public abstract class DialogPublishOrderOperatingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoomWheat;
    @NonNull
    public final PushOrderMicListView clmicOPeratingLayout;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llTopLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Receives slot 0 of the mapped bindings, which is the layout root, so it is the same view as
     * getRoot().
     */
    @NonNull
    public final RadiusConstraintLayout rootLayout;
    @NonNull
    public final TextView tvLastStep;
    @NonNull
    public final TextView tvNextStep;
    @NonNull
    public final TextView tvRoomAssistant;
    @NonNull
    public final TextView tvRoomWheat;
    @NonNull
    public final RadiusFrameLayout tvRoomWheatUnRead;

    /**
     * The eleven views are stored as passed; the int is the local field count for ViewDataBinding.
     */
    public DialogPublishOrderOperatingBinding(Object obj, View view, int i, ConstraintLayout layout, PushOrderMicListView clmic, View lineView, LinearLayout ll, RecyclerView list, RadiusConstraintLayout root, TextView last, TextView next, TextView assist, TextView wheat, RadiusFrameLayout unreadView) {
        super(obj, view, i);
        this.clRoomWheat = layout;
        this.clmicOPeratingLayout = clmic;
        this.line = lineView;
        this.llTopLayout = ll;
        this.recyclerView = list;
        this.rootLayout = root;
        this.tvLastStep = last;
        this.tvNextStep = next;
        this.tvRoomAssistant = assist;
        this.tvRoomWheat = wheat;
        this.tvRoomWheatUnRead = unreadView;
    }

    /**
     * Expects a view inflated from dialog_publish_order_operating, since the binding is resolved
     * by that layout id.
     */
    public static DialogPublishOrderOperatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPublishOrderOperatingBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogPublishOrderOperatingBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_publish_order_operating);
    }

    @NonNull
    public static DialogPublishOrderOperatingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPublishOrderOperatingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Pass z as true to add the inflated root to viewGroup; with false, viewGroup only
        // provides layout params.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPublishOrderOperatingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogPublishOrderOperatingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_publish_order_operating, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DialogPublishOrderOperatingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Uses a null parent and false, so the caller must attach the returned root.
        return (DialogPublishOrderOperatingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_publish_order_operating, null, false, obj);
    }
}
