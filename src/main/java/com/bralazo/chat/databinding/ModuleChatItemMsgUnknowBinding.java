/*
 * Base binding type for the module_chat_item_msg_unknow layout, exposing its single TextView.
 * Callers get an instance through the inflate overloads, which inflate the layout, or through
 * bind, which wraps a view that has already been inflated. Overloads without a component fall back
 * to DataBindingUtil's default component. The concrete subclass finds the view and passes it
 * through the constructor.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatItemMsgUnknowBinding extends ViewDataBinding {
    @NonNull
    public final TextView msgContent;

    /**
     * _localFieldCount is the number of observed fields handed to ViewDataBinding; the subclass in
     * this package passes 0.
     */
    public ModuleChatItemMsgUnknowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMsgContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msgContent = tvMsgContent;
    }

    @NonNull
    public static ModuleChatItemMsgUnknowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout_ attributes have no parent
        // to resolve against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleChatItemMsgUnknowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast holds only because this layout's binding class is this type; a different layout
        // ID would fail at the cast.
        return (ModuleChatItemMsgUnknowBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chat_item_msg_unknow, null, false, component);
    }

    @NonNull
    public static ModuleChatItemMsgUnknowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the new view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleChatItemMsgUnknowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleChatItemMsgUnknowBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chat_item_msg_unknow, root, attachToRoot, component);
    }

    public static ModuleChatItemMsgUnknowBinding bind(@NonNull View view) {
        // Use this when the view was inflated elsewhere, for example by a plain LayoutInflater.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChatItemMsgUnknowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a module_chat_item_msg_unknow layout for the cast to
        // succeed.
        return (ModuleChatItemMsgUnknowBinding) ViewDataBinding.bind(component, view,
                R.layout.module_chat_item_msg_unknow);
    }
}
