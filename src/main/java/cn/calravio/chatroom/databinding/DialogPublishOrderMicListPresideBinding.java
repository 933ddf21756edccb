/*
 * Gives typed access to the views of the dialog_publish_order_mic_list_preside layout, which pairs
 * a SlidingTabLayout with a ViewPager. It supplies static factories that either inflate the layout
 * or bind an existing view. Every factory funnels into ViewDataBinding.bind or inflateInternal
 * with this layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.tablayout.SlidingTabLayout;

public abstract class DialogPublishOrderMicListPresideBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView tvInviteAllMic;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the given views as passed; the int goes to ViewDataBinding as the number of observed
     * local fields.
     */
    public DialogPublishOrderMicListPresideBinding(Object obj, View view, int i, AppCompatImageView img, SlidingTabLayout tab, TextView tv, TextView name, ViewPager pager) {
        super(obj, view, i);
        this.imgClose = img;
        this.tabLayout = tab;
        this.tvInviteAllMic = tv;
        this.tvName = name;
        this.viewPager = pager;
    }

    /**
     * The view must come from this layout, because the binding class is looked up by
     * R.layout.dialog_publish_order_mic_list_preside.
     */
    public static DialogPublishOrderMicListPresideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPublishOrderMicListPresideBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogPublishOrderMicListPresideBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_publish_order_mic_list_preside);
    }

    @NonNull
    public static DialogPublishOrderMicListPresideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPublishOrderMicListPresideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the new tree is added to viewGroup; with z false, viewGroup, if given, only
        // provides layout params.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPublishOrderMicListPresideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogPublishOrderMicListPresideBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_publish_order_mic_list_preside, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DialogPublishOrderMicListPresideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as passing a null parent and false: the root is neither attached nor given parent
        // layout params.
        return (DialogPublishOrderMicListPresideBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_publish_order_mic_list_preside, null, false, obj);
    }
}
