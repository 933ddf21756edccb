/*
 * Gives typed access to the title, date and amount text views of one diamond account statement row
 * and offers static factories keyed by R.layout.module_usercenter_item_diamond_account_statement.
 * The inflate and bind overloads without a component pass DataBindingUtil's default, and each path
 * casts the ViewDataBinding result to this type.
 * ModuleUsercenterItemDiamondAccountStatementBindingImpl supplies the fields. The root view is not
 * a field here and is reached through getRoot().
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

public abstract class ModuleUsercenterItemDiamondAccountStatementBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    /**
     * All three arguments are TextViews, so only their order ties each view to its field; the
     * subclass passes slots 3, 2 and 1 in that order.
     */
    public ModuleUsercenterItemDiamondAccountStatementBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvAmount, TextView tvDate, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ModuleUsercenterItemDiamondAccountStatementBinding inflateView(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterItemDiamondAccountStatementBinding inflateViewWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; attachToRoot says whether the row is added to it
        // immediately.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterItemDiamondAccountStatementBinding inflateViewWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return (ModuleUsercenterItemDiamondAccountStatementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_diamond_account_statement, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterItemDiamondAccountStatementBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ModuleUsercenterItemDiamondAccountStatementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_item_diamond_account_statement, null, false, _bindingComponent);
    }

    public static ModuleUsercenterItemDiamondAccountStatementBinding bindView(@NonNull View view) {
        // Attaches to an already inflated row; the lookup uses this layout id, so the view should
        // be that layout's root.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterItemDiamondAccountStatementBinding bindViewWithComponent(
            @NonNull View view, @Nullable Object _bindingComponent) {
        return (ModuleUsercenterItemDiamondAccountStatementBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_usercenter_item_diamond_account_statement);
    }
}
