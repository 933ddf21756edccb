/*
 * Concrete binding for layout_game_top_item that has no variables or observable fields, so its
 * binding state is a single dirty bit. The constructor maps the root's views through sViewsWithIds
 * into a four-slot array, passes them to the parent constructor, adjusts view tags and marks
 * everything dirty. executeBindings then only clears the flag, because there are no expressions to
 * evaluate.
 */
package com.galnoto.guoguo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnoto.guoguo.R;

public class LayoutGameTopItemBindingImpl extends LayoutGameTopItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id picks a slot in the array that mapBindings fills: icon 1, title 2, description
        // 3; slot 0 holds the RelativeLayout that becomes container.
        sViewsWithIds.put(R.id.ivTopItemIcon, 1);
        sViewsWithIds.put(R.id.tvTopItemTitle, 2);
        sViewsWithIds.put(R.id.tvTopItemDes, 3);
    }

    public LayoutGameTopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutGameTopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (description) is passed before slot 2 (title) to match the parent constructor's
        // parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the container's own tag before setRootTag attaches this binding to the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, since the layout has no variables; this replaces the
                // all-ones start value during construction.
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
            // Accepts any variable id and reports it as set without storing anything.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
