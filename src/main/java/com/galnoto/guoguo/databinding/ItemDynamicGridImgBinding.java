/*
 * Holds the single image view of the item_dynamic_grid_img layout. Its static factories either
 * cast ViewDataBinding's inflate or bind result for that layout id, or forward to another overload
 * with the default binding component.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.RadiusImageView;

import com.galnoto.guoguo.R;

/**
 * The layout's root is not exposed here; only the image view is a field.
 */
public abstract class ItemDynamicGridImgBinding extends ViewDataBinding {
    @NonNull
    public final RadiusImageView image;

    /**
     * Receives the image view already cast by the concrete subclass from its mapped array.
     */
    public ItemDynamicGridImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadiusImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @Deprecated
    @NonNull
    public static ItemDynamicGridImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemDynamicGridImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_grid_img, null, false, component);
    }

    @NonNull
    public static ItemDynamicGridImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicGridImgBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDynamicGridImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDynamicGridImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_grid_img, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDynamicGridImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDynamicGridImgBinding bind(@NonNull View root, @Nullable Object component) {
        // Gets or creates the binding registered for this layout id on root and casts it.
        return (ItemDynamicGridImgBinding)ViewDataBinding.bind(component, root, R.layout.item_dynamic_grid_img);
    }
}
