/*
 * Holds references to four views of the module_chartroom_item_order_checkstand layout: two
 * ImageViews and two TextViews. Unlike the header and expression bindings, this type has no field
 * for the root layout; only the concrete subclass keeps it. The factories inflate the layout or
 * bind an existing root through ViewDataBinding with this layout id, and the short overloads
 * supply DataBindingUtil's default component.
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

public abstract class ModuleChartroomItemOrderCheckstandBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivShouYinTai;

    @NonNull
    public final ImageView ivShouYinTaiTips;

    @NonNull
    public final TextView liWuNum;

    @NonNull
    public final TextView tvStepContent;

    /**
     * Takes only the four child views. The root travels through _root to ViewDataBinding, where
     * callers holding this type reach it through getRoot().
     */
    public ModuleChartroomItemOrderCheckstandBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivShouYinTai, ImageView ivShouYinTaiTips,
            TextView liWuNum, TextView tvStepContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShouYinTai = ivShouYinTai;
        this.ivShouYinTaiTips = ivShouYinTaiTips;
        this.liWuNum = liWuNum;
        this.tvStepContent = tvStepContent;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static ModuleChartroomItemOrderCheckstandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomItemOrderCheckstandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ModuleChartroomItemOrderCheckstandBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chartroom_item_order_checkstand, null, false, component);
    }

    /**
     * Passing the parent lets the root's layout_ attributes be resolved against it; with
     * attachToRoot true the view is also added to it.
     */
    @NonNull
    public static ModuleChartroomItemOrderCheckstandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomItemOrderCheckstandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast relies on this layout resource mapping to this binding type.
        return (ModuleChartroomItemOrderCheckstandBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chartroom_item_order_checkstand, root, attachToRoot, component);
    }

    /**
     * view must be the root of this layout; uses the default binding component.
     */
    public static ModuleChartroomItemOrderCheckstandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChartroomItemOrderCheckstandBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ModuleChartroomItemOrderCheckstandBinding)bind(bindingComponent, view, R.layout.module_chartroom_item_order_checkstand);
    }
}
