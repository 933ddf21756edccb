/*
 * Declares the view fields for the view_password_red_packet_entry layout and the static factories
 * that inflate or wrap it. The fields hold a message badge view, a text view, a rounded image, a
 * rounded frame and a plain icon. Each inflate overload resolves to inflateInternal with that
 * layout id. Each bind overload resolves to ViewDataBinding's bind helper, and the overloads
 * without a component use DataBindingUtil's default component. Subclasses pass the looked-up views
 * to the constructor, which stores them in final fields of the same names.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusFrameLayout;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.common.view.tablayout.MsgView;

public abstract class ViewPasswordRedPacketEntryBinding extends ViewDataBinding {
    @NonNull
    public final MsgView msgView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final RadiusImageView imageView;
    @NonNull
    public final RadiusFrameLayout frameLayout;
    @NonNull
    public final ImageView iconView;

    /**
     * Views must be passed in this exact order: msgView, contentText, imageView, frameLayout,
     * iconView. The stored fields are final and set only here.
     */
    public ViewPasswordRedPacketEntryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MsgView msgView, TextView contentText, RadiusImageView imageView,
        RadiusFrameLayout frameLayout, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msgView = msgView;
        this.contentText = contentText;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.iconView = iconView;
    }

    @NonNull
    public static ViewPasswordRedPacketEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root view is not attached until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPasswordRedPacketEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With a non-null root and attachToRoot true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPasswordRedPacketEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates view_password_red_packet_entry and returns the binding made for
        // it, typed as this class.
        return ViewDataBinding.<ViewPasswordRedPacketEntryBinding>inflateInternal(inflater, R.layout.view_password_red_packet_entry, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewPasswordRedPacketEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached and without parent layout
        // params.
        return ViewDataBinding.<ViewPasswordRedPacketEntryBinding>inflateInternal(inflater, R.layout.view_password_red_packet_entry, null, false, bindingComponent);
    }

    public static ViewPasswordRedPacketEntryBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, supplying the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPasswordRedPacketEntryBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's bind helper with this layout id and casts the result to
        // this class.
        return (ViewPasswordRedPacketEntryBinding)bind(bindingComponent, view, R.layout.view_password_red_packet_entry);
    }
}
