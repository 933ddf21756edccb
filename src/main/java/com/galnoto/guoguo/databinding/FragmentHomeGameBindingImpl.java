/*
 * Concrete binding for a home game layout that locates five id'd views plus the root and hands
 * them to its parent class in slot order. The slot types are a draggable SVGA view, empty-state
 * tips, a sliding tab strip, a relative layout and a view pager. mapBindings fills the slot array
 * from the static id table. The constructor casts each slot, tags the root with this binding and
 * then invalidates it. A single dirty flag, guarded by this object's lock, is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings. No expressions are
 * bound.
 */
package com.galnoto.guoguo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnoto.guoguo.R;

public class FragmentHomeGameBindingImpl extends FragmentHomeGameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 5, and slot 0 holds the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.draggableSvgaView, 1);
        sViewsWithIds.put(R.id.emptyTips, 2);
        sViewsWithIds.put(R.id.gameTabLayout, 3);
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus five ids. Growing the table requires a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the actual view class in the layout, or construction throws
        // ClassCastException. The local field count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (com.galnoto.guoguo.view.DraggableSVGAView) bindings[1]
            , (cn.calravio.common.view.CommonEmptyTips) bindings[2]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings used. setRootTag then links this binding to the
        // root view for lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only flag, so setting it marks everything dirty and the
                // rebind request runs executeBindings later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because the field is initialised to all ones, and becomes false once
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no layout variables, so any id and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags atomically with respect to invalidateAll. Nothing else uses
        // the snapshot, since there is nothing to bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
