/*
 * Typed access to the views of the set_yin_si layout: the back LinearLayout and three SwitchCompat
 * switches. The static inflate overloads and the one-argument bind all supply the default binding
 * component. They end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the
 * concrete subclass. Callers then read the public final fields instead of looking views up.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivitySetYinSiBinding extends ViewDataBinding {
    /**
     * Holds the view with id llBack; the field name differs from the id.
     */
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final SwitchCompat switchCompat1;
    @NonNull
    public final SwitchCompat switchCompat2;
    @NonNull
    public final SwitchCompat switchCompat3;

    /**
     * Only stores the views it is given; the subclass passes the three switches in order first and
     * the back layout last.
     */
    public ModuleUsercenterActivitySetYinSiBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat switchCompat1, SwitchCompat switchCompat2, SwitchCompat switchCompat3, LinearLayout backLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchCompat1 = switchCompat1;
        this.switchCompat2 = switchCompat2;
        this.switchCompat3 = switchCompat3;
        this.backLayout = backLayout;
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ModuleUsercenterActivitySetYinSiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; when false, root only
     * supplies layout params.
     */
    @NonNull
    public static ModuleUsercenterActivitySetYinSiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleUsercenterActivitySetYinSiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleUsercenterActivitySetYinSiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_activity_set_yin_si, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleUsercenterActivitySetYinSiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModuleUsercenterActivitySetYinSiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_activity_set_yin_si, null, false, component);
    }

    /**
     * Expects a view inflated from this layout and returns the binding built over it.
     */
    public static ModuleUsercenterActivitySetYinSiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterActivitySetYinSiBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleUsercenterActivitySetYinSiBinding) bind(component, view, R.layout.module_usercenter_activity_set_yin_si);
    }
}
