/*
 * Declares the views of the say-hello text edit layout: a switch, a RadiusImageView, two
 * LinearLayouts and three TextViews. It also offers static helpers that create or attach a binding
 * for that layout. The inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.module_usercenter_activity_sayhello_text_edit. The bind overloads funnel into
 * ViewDataBinding.bind with the same layout. The concrete subclass locates the views and passes
 * them to the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

@SuppressWarnings("unchecked")
public abstract class ModuleUsercenterActivitySayhelloTextEditBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat switchButton;

    @NonNull
    public final RadiusImageView helloImage;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final TextView adeptTimbreStatus;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView textIntroduction;

    /**
     * Only stores the views it is given, in declaration order. The base class uses
     * _localFieldCount to size its observer slots.
     */
    public ModuleUsercenterActivitySayhelloTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat switchButton
        , RadiusImageView helloImage
        , LinearLayout backLayout
        , LinearLayout textLayout
        , TextView adeptTimbreStatus
        , TextView statusText
        , TextView textIntroduction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchButton = switchButton;
        this.helloImage = helloImage;
        this.backLayout = backLayout;
        this.textLayout = textLayout;
        this.adeptTimbreStatus = adeptTimbreStatus;
        this.statusText = statusText;
        this.textIntroduction = textIntroduction;
    }

    /**
     * Uses the default component and no parent, so the inflated root is returned unattached.
     */
    @NonNull
    public static ModuleUsercenterActivitySayhelloTextEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to the four-argument overload with DataBindingUtil's default component. The parent
     * root gives layout parameters, and attachToRoot decides whether the view is also added to it.
     */
    @NonNull
    public static ModuleUsercenterActivitySayhelloTextEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterActivitySayhelloTextEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding tied to the new root.
        return ViewDataBinding.<ModuleUsercenterActivitySayhelloTextEditBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_sayhello_text_edit, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterActivitySayhelloTextEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same as the overload above, with no parent and no attaching.
        return ViewDataBinding.<ModuleUsercenterActivitySayhelloTextEditBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_sayhello_text_edit, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static ModuleUsercenterActivitySayhelloTextEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterActivitySayhelloTextEditBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast is valid only for views inflated from
        // module_usercenter_activity_sayhello_text_edit.
        return (ModuleUsercenterActivitySayhelloTextEditBinding)bind(bindingComponent, view, R.layout.module_usercenter_activity_sayhello_text_edit);
    }
}
