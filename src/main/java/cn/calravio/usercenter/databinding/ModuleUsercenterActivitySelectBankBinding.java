/*
 * Declares the views of the bank selection layout: two Buttons, a title bar with back and edit
 * controls and a title, and a RecyclerView. It also provides static helpers to inflate or attach a
 * binding for it. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads in ViewDataBinding.bind, both with R.layout.module_usercenter_activity_select_bank.
 * The concrete subclass finds the views and passes them to the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

@SuppressWarnings("unchecked")
public abstract class ModuleUsercenterActivitySelectBankBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final TextView editButton;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final RecyclerView bankRecyclerView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views supplied by the subclass. _localFieldCount tells the base class how many
     * observable fields to track.
     */
    public ModuleUsercenterActivitySelectBankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , Button deleteButton
        , TextView editButton
        , LinearLayout backLayout
        , RecyclerView bankRecyclerView
        , RelativeLayout titleBar
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.backLayout = backLayout;
        this.bankRecyclerView = bankRecyclerView;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    /**
     * Inflates with the default component and no parent, so the root comes back detached.
     */
    @NonNull
    public static ModuleUsercenterActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component. The parent root gives layout parameters, and attachToRoot
     * decides whether the view is added to it.
     */
    @NonNull
    public static ModuleUsercenterActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding for the new root.
        return ViewDataBinding.<ModuleUsercenterActivitySelectBankBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_select_bank, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same as the overload above, with no parent and no attaching.
        return ViewDataBinding.<ModuleUsercenterActivitySelectBankBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_select_bank, null, false, bindingComponent);
    }

    /**
     * Attaches a binding to a view already inflated from this layout, with the default component.
     */
    public static ModuleUsercenterActivitySelectBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterActivitySelectBankBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from module_usercenter_activity_select_bank.
        return (ModuleUsercenterActivitySelectBankBinding)bind(bindingComponent, view, R.layout.module_usercenter_activity_select_bank);
    }
}
