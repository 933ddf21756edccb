/*
 * Finds the root ConstraintLayout and the ivGame image in an inflated random game item, passes
 * them to the abstract binding, and tracks pending work with one dirty flag. The layout has no
 * variables or observed fields, so executeBindings sets no view properties and only clears the
 * flag.
 */
package com.galnoto.guoguo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnoto.guoguo.R;

public class ListItemRandomGameViewBindingImpl extends ListItemRandomGameViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivGame takes index 1 of the bindings array; index 0 is kept for the root, which
        // mapBindings finds by its layout tag rather than by id.
        sViewsWithIds.put(R.id.ivGame, 1);
    }

    /**
     * Starts at -1 so every bit counts as dirty; the constructor's invalidateAll narrows it to 1,
     * and any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public ListItemRandomGameViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers index 0 for the root and index 1 for ivGame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ListItemRandomGameViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing the root's layout tag and then calling setRootTag leaves this binding stored on
        // the root view, where a later bind call can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
