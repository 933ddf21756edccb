/*
 * Gives typed access to the root and two text views of the diamond account statement title row and
 * offers static factories keyed by
 * R.layout.module_usercenter_item_diamond_account_statement_title. Overloads without a component
 * use DataBindingUtil's default component, the parent overload forwards root and attachToRoot, and
 * every path casts the ViewDataBinding result to this type. The constructor is the only place the
 * three final fields are set.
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

import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemDiamondAccountStatementTitleBinding extends ViewDataBinding {
    /**
     * Unlike the statement row, the root here is a field of this abstract type, typed as
     * RadiusLinearLayout, so callers reach it without a cast.
     */
    @NonNull
    public final RadiusLinearLayout rootLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * firstTextView and secondTextView share a type, so argument order alone decides which view
     * lands in which field.
     */
    public ModuleUsercenterItemDiamondAccountStatementTitleBinding(Object _bindingComponent,
            View _root, int _localFieldCount, RadiusLinearLayout rootLayout, TextView firstTextView,
            TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    public static ModuleUsercenterItemDiamondAccountStatementTitleBinding inflateView(
            @NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterItemDiamondAccountStatementTitleBinding inflateViewWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass attachToRoot false when the container adds the view itself; root still builds the
        // layout params.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterItemDiamondAccountStatementTitleBinding inflateViewWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // The cast holds because this layout id maps to this binding type.
        return (ModuleUsercenterItemDiamondAccountStatementTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_diamond_account_statement_title, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterItemDiamondAccountStatementTitleBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ModuleUsercenterItemDiamondAccountStatementTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_diamond_account_statement_title, null, false, _bindingComponent);
    }

    public static ModuleUsercenterItemDiamondAccountStatementTitleBinding bindView(
            @NonNull View view) {
        // Wraps an existing view instead of inflating one; the view should be this layout's root,
        // because the lookup is keyed by its id.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterItemDiamondAccountStatementTitleBinding bindViewWithComponent(
            @NonNull View view, @Nullable Object _bindingComponent) {
        return (ModuleUsercenterItemDiamondAccountStatementTitleBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_usercenter_item_diamond_account_statement_title);
    }
}
