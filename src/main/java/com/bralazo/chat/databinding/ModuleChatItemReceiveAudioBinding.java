/*
 * Base binding type for the module_chat_item_receive_audio layout, holding six views: avatar,
 * voice animation image, unread marker, message container, time and voice length text. The inflate
 * overloads create the layout, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * The subclass finds each view by ID and supplies all six through the constructor in a fixed
 * order.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.bralazo.chat.R;

public abstract class ModuleChatItemReceiveAudioBinding extends ViewDataBinding {
    @NonNull
    public final RadiusImageView avatar;
    @NonNull
    public final AppCompatImageView voiceAnim;
    @NonNull
    public final ImageView voiceUnread;
    @NonNull
    public final LinearLayout msgContent;
    @NonNull
    public final AppCompatTextView time;
    @NonNull
    public final TextView voiceTime;

    /**
     * Fields are assigned by position, so the argument order must match the subclass's casts; two
     * arguments of compatible type in swapped places would compile but bind the wrong views.
     */
    public ModuleChatItemReceiveAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadiusImageView imgAvatar
        , AppCompatImageView imgVoiceAnim
        , ImageView ivVoiceUnread
        , LinearLayout llMsgContent
        , AppCompatTextView tvTime
        , TextView tvVoiceTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = imgAvatar;
        this.voiceAnim = imgVoiceAnim;
        this.voiceUnread = ivVoiceUnread;
        this.msgContent = llMsgContent;
        this.time = tvTime;
        this.voiceTime = tvVoiceTime;
    }

    @NonNull
    public static ModuleChatItemReceiveAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleChatItemReceiveAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast holds only for this layout ID's binding type.
        return (ModuleChatItemReceiveAudioBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chat_item_receive_audio, null, false, component);
    }

    @NonNull
    public static ModuleChatItemReceiveAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout params, and attachToRoot chooses whether the view is added to it now.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleChatItemReceiveAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleChatItemReceiveAudioBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chat_item_receive_audio, root, attachToRoot, component);
    }

    public static ModuleChatItemReceiveAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChatItemReceiveAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be this layout's root, or the cast fails.
        return (ModuleChatItemReceiveAudioBinding) ViewDataBinding.bind(component, view,
                R.layout.module_chat_item_receive_audio);
    }
}
