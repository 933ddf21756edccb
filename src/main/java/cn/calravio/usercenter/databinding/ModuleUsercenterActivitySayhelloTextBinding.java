/*
 * Declares the views of the say-hello text list layout and gives callers ways to create or attach
 * a binding for it. Its inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.module_usercenter_activity_sayhello_text. Its bind overloads end in
 * ViewDataBinding.bind with the same layout. The concrete subclass supplies the view references
 * through the constructor, which stores them in final fields.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

@SuppressWarnings("unchecked")
public abstract class ModuleUsercenterActivitySayhelloTextBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addButton;

    @NonNull
    public final LinearLayout addLayout;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView editButton;

    /**
     * A subclass passes views it has already located, and this only stores them. _localFieldCount
     * goes to the base class to size its table of observed fields.
     */
    public ModuleUsercenterActivitySayhelloTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addButton
        , LinearLayout addLayout
        , LinearLayout backLayout
        , RecyclerView recyclerView
        , TextView editButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.addLayout = addLayout;
        this.backLayout = backLayout;
        this.recyclerView = recyclerView;
        this.editButton = editButton;
    }

    /**
     * Uses DataBindingUtil's default component and inflates with no parent, so the returned root
     * is detached.
     */
    @NonNull
    public static ModuleUsercenterActivitySayhelloTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to the four-argument overload with the default component. A non-null root supplies
     * layout parameters, and attachToRoot decides whether the view is also added to it.
     */
    @NonNull
    public static ModuleUsercenterActivitySayhelloTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterActivitySayhelloTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding that belongs to its root.
        return ViewDataBinding.<ModuleUsercenterActivitySayhelloTextBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_sayhello_text, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterActivitySayhelloTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ModuleUsercenterActivitySayhelloTextBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_sayhello_text, null, false, bindingComponent);
    }

    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    public static ModuleUsercenterActivitySayhelloTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterActivitySayhelloTextBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from module_usercenter_activity_sayhello_text.
        return (ModuleUsercenterActivitySayhelloTextBinding)bind(bindingComponent, view, R.layout.module_usercenter_activity_sayhello_text);
    }
}
