/*
 * Wires the center-tips chat row layout to its binding object. The short constructor scans the
 * inflated root once through mapBindings, collecting the root and the two views whose IDs are
 * registered in sViewsWithIds. The long constructor then hands those views to the superclass by
 * slot. No layout variables are bound, so invalidateAll, hasPendingBindings and executeBindings
 * only set, read and clear a dirty flag.
 */
package com.bralazo.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralazo.chat.R;

public class ModuleChatItemMsgCenterTipsBindingImpl extends ModuleChatItemMsgCenterTipsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTime, 1);
        sViewsWithIds.put(R.id.tvMsgContent, 2);
    }

    public long mDirtyFlags = -1L;

    public ModuleChatItemMsgCenterTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: slot 0 for the root plus the two mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ModuleChatItemMsgCenterTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; the views are passed in constructor order,
        // so bindings[2] comes before bindings[1] here.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tag that mapBindings used to identify this view, so the view no longer
        // carries it.
        this.violationTipsLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once before the first
        // draw.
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
            // There is nothing to push into views, so resetting to 0 is the whole bind step;
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
