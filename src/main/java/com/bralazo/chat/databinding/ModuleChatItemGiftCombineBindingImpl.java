/*
 * Concrete binding for the gift-combine row. Its constructor gathers three views into slots and
 * forwards them to the parent. mDirtyFlags tracks whether a binding pass is pending. There are no
 * variables and no observed fields, so executeBindings only clears the flags, under the same lock
 * that invalidateAll uses.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public class ModuleChatItemGiftCombineBindingImpl extends ModuleChatItemGiftCombineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the number view and slot 2 the name view. The root takes slot 0, which gives
        // the 3 passed to mapBindings.
        sViewsWithIds.put(R.id.tvCombineNum, 1);
        sViewsWithIds.put(R.id.tvCombineName, 2);
    }

    public ModuleChatItemGiftCombineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Adding an id to sViewsWithIds means growing this count too; otherwise the new slot falls
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ModuleChatItemGiftCombineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootView, so that field is the same view getRoot returns. The name comes
        // from slot 2 before the number from slot 1, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Drops the root's lookup tag once the views are found; setRootTag then stores this
        // binding on that same view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit in use; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing, since no variables exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock so it cannot interleave with invalidateAll on another thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
