/*
 * Declares the abstract binding for the module_chatroom_activity_chatroom2 layout, together with
 * static helpers that either inflate that layout or bind a view already inflated from it. Each
 * helper ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleChatroomActivityChatroom2Binding extends ViewDataBinding {

    @NonNull
    public static ModuleChatroomActivityChatroom2Binding inflateChatroom2(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with the default component, so the result is never
        // attached to a parent.
        return inflateChatroom2(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChatroomActivityChatroom2Binding inflateChatroom2(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ModuleChatroomActivityChatroom2Binding) ViewDataBinding.inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chatroom_activity_chatroom2, null, false, bindingComponent);
    }

    @NonNull
    public static ModuleChatroomActivityChatroom2Binding inflateChatroom2(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateChatroom2(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChatroomActivityChatroom2Binding inflateChatroom2(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params for the inflated view, and with attachToRoot true the view
        // is also added to root.
        return (ModuleChatroomActivityChatroom2Binding) ViewDataBinding.inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chatroom_activity_chatroom2, root, attachToRoot, bindingComponent);
    }

    public static ModuleChatroomActivityChatroom2Binding bindChatroom2(@NonNull View view) {
        // Binds an existing view rather than inflating a new one, using the default component.
        return bindChatroom2(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChatroomActivityChatroom2Binding bindChatroom2(@NonNull View view, @Nullable Object bindingComponent) {
        return (ModuleChatroomActivityChatroom2Binding) ViewDataBinding.bind(bindingComponent, view, cn.calravio.chatroom.R.layout.module_chatroom_activity_chatroom2);
    }

    /**
     * _localFieldCount is the number of observed local fields the subclass tracks; the concrete
     * binding passes 0.
     */
    public ModuleChatroomActivityChatroom2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
