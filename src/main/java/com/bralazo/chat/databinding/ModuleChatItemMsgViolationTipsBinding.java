/*
 * Base binding type for the module_chat_item_msg_violation_tips layout, exposing the container
 * LinearLayout and the tip TextView. The inflate overloads create the layout and return its
 * binding, and the bind overloads wrap a view that has already been inflated. Overloads without a
 * component parameter pass DataBindingUtil's default component to the deprecated overloads that
 * take one. The concrete subclass finds both views and supplies them through the constructor.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatItemMsgViolationTipsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout violationTips;
    @NonNull
    public final TextView msgContent;

    /**
     * Argument order is fixed, LinearLayout first and then TextView; the subclass casts its
     * bindings array slots in that same order.
     */
    public ModuleChatItemMsgViolationTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llmoduleChatViolationTips
        , TextView tvMsgContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.violationTips = llmoduleChatViolationTips;
        this.msgContent = tvMsgContent;
    }

    @NonNull
    public static ModuleChatItemMsgViolationTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving the caller to add the view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleChatItemMsgViolationTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast depends on this layout ID mapping to this binding type; passing another layout
        // would throw.
        return (ModuleChatItemMsgViolationTipsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chat_item_msg_violation_tips, null, false, component);
    }

    @NonNull
    public static ModuleChatItemMsgViolationTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot chooses whether the view is added to root
        // right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleChatItemMsgViolationTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleChatItemMsgViolationTipsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chat_item_msg_violation_tips, root, attachToRoot, component);
    }

    public static ModuleChatItemMsgViolationTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChatItemMsgViolationTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a module_chat_item_msg_violation_tips layout, or the cast
        // fails.
        return (ModuleChatItemMsgViolationTipsBinding) ViewDataBinding.bind(component, view,
                R.layout.module_chat_item_msg_violation_tips);
    }
}
