/*
 * Concrete binding for the module_chat_item_msg_violation_tips layout. One mapBindings pass over
 * the root fills a two-slot array: the root LinearLayout in slot 0 and the TextView in slot 1.
 * Both views go to the base class in that order. No variables are bound, so the dirty flag alone
 * tracks rebind state: invalidateAll sets it and executeBindings clears it.
 */
package com.bralazo.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralazo.chat.R;

public class ModuleChatItemMsgViolationTipsBindingImpl extends ModuleChatItemMsgViolationTipsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the TextView needs an ID entry, because the root always lands in slot 0.
        sViewsWithIds.put(R.id.tvMsgContent, 1);
    }

    /**
     * -1 before construction finishes; the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ModuleChatItemMsgViolationTipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 2 is the array length: the root plus tvMsgContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ModuleChatItemMsgViolationTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // violationTips is the root here; clearing its tag removes the marker mapBindings relied
        // on.
        this.violationTips.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings so the binding reports no pending work after the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view values are computed; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
