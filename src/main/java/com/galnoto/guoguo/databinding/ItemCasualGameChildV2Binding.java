/*
 * Holds the seven views of the item_casual_game_child_v2 layout and offers static factories that
 * inflate that layout or bind an already inflated view. Each factory either casts the result of
 * ViewDataBinding's own inflate or bind for this layout id, or delegates to another overload using
 * the default binding component.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusTextView;

import com.galnoto.guoguo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are final and set once in the constructor. The concrete subclass supplies the views cast
 * from its mapped array.
 */
public abstract class ItemCasualGameChildV2Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView ivUserAvtar;

    @NonNull
    public final RadiusTextView gameType;

    @NonNull
    public final TextView tvOnlineRoomMember;

    @NonNull
    public final AppCompatImageView userGender;

    @NonNull
    public final TextView goPlay;

    @NonNull
    public final TextView userName;

    /**
     * Parameter order differs from field order, and two parameters are renamed: userAvatar goes to
     * ivUserAvtar and onlineRoomMember goes to tvOnlineRoomMember. A caller must pass views in
     * parameter order.
     */
    public ItemCasualGameChildV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , CircleImageView userAvatar
        , AppCompatImageView userGender
        , RadiusTextView gameType
        , TextView goPlay
        , TextView onlineRoomMember
        , TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivUserAvtar = userAvatar;
        this.gameType = gameType;
        this.tvOnlineRoomMember = onlineRoomMember;
        this.userGender = userGender;
        this.goPlay = goPlay;
        this.userName = userName;
    }

    /**
     * Inflates with no parent and without attaching, so layout params from a parent are not
     * applied.
     */
    @Deprecated
    @NonNull
    public static ItemCasualGameChildV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCasualGameChildV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_casual_game_child_v2, null, false, component);
    }

    /**
     * Same as the deprecated overload, but uses the globally set default component.
     */
    @NonNull
    public static ItemCasualGameChildV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemCasualGameChildV2Binding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCasualGameChildV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCasualGameChildV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_casual_game_child_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCasualGameChildV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCasualGameChildV2Binding bind(@NonNull View root, @Nullable Object component) {
        // Looks up or creates the binding for this layout id on the given root and casts it to
        // this type.
        return (ItemCasualGameChildV2Binding)ViewDataBinding.bind(component, root, R.layout.item_casual_game_child_v2);
    }
}
