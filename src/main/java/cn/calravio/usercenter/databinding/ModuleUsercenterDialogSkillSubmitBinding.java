/*
 * Holds a typed reference to the single submit text of the skill submit dialog layout, and
 * provides static calls that bind an inflated view or inflate that layout. Every overload ends in
 * the inherited bind or inflateInternal with this layout's id. When no component is given,
 * DataBindingUtil's default component is used. The concrete subclass fills tvSubmit, and callers
 * receive it cast to this type.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterDialogSkillSubmitBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSubmit;

    /**
     * The superclass records the component, the root and the observed-field count before tvSubmit
     * is stored.
     */
    public ModuleUsercenterDialogSkillSubmitBinding(Object _bindingComponent, View _root,
                                                       int _localFieldCount, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSubmit = tvSubmit;
    }

    /**
     * Binds a view already inflated from module_usercenter_dialog_skill_submit, using the default
     * component.
     */
    public static ModuleUsercenterDialogSkillSubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ModuleUsercenterDialogSkillSubmitBinding bind(@NonNull View view,
                                                                @Nullable Object bindingComponent) {
        // Passes the layout id so the base class knows which layout the view came from; the result
        // is cast to this type.
        return (ModuleUsercenterDialogSkillSubmitBinding)bind(bindingComponent, view, R.layout.module_usercenter_dialog_skill_submit);
    }

    @NonNull
    public static ModuleUsercenterDialogSkillSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterDialogSkillSubmitBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout parameters, and the view is added to it only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ModuleUsercenterDialogSkillSubmitBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflating overloads end here with the same layout id.
        return (ModuleUsercenterDialogSkillSubmitBinding)inflateInternal(inflater, R.layout.module_usercenter_dialog_skill_submit, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterDialogSkillSubmitBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (ModuleUsercenterDialogSkillSubmitBinding)inflateInternal(inflater, R.layout.module_usercenter_dialog_skill_submit, null, false, bindingComponent);
    }
}
