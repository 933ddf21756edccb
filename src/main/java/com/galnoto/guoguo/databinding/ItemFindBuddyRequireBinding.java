/*
 * Holds a root LinearLayout and a TextView from the item_find_buddy_require layout. Its static
 * factories either cast the result of ViewDataBinding inflate or bind for that layout id, or
 * forward to another overload with the default binding component.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

/**
 * The root layout is exposed as a field here, unlike bindings that keep their root in the
 * subclass.
 */
public abstract class ItemFindBuddyRequireBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    /**
     * Views are stored in the order given; a subclass passes them already cast from its mapped
     * array.
     */
    public ItemFindBuddyRequireBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Deprecated
    @NonNull
    public static ItemFindBuddyRequireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemFindBuddyRequireBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_find_buddy_require, null, false, component);
    }

    @NonNull
    public static ItemFindBuddyRequireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemFindBuddyRequireBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFindBuddyRequireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFindBuddyRequireBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_find_buddy_require, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFindBuddyRequireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFindBuddyRequireBinding bind(@NonNull View root, @Nullable Object component) {
        // Gets or creates the binding for this layout id on root and casts it to this type.
        return (ItemFindBuddyRequireBinding)ViewDataBinding.bind(component, root, R.layout.item_find_buddy_require);
    }
}
