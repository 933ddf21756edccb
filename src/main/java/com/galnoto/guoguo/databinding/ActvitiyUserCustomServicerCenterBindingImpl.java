/*
 * Ties the views of the layout R.id entries listed below to the fields of
 * ActvitiyUserCustomServicerCenterBinding. The static id table gives each of nine views a slot, 1
 * to 9, in the array that mapBindings fills from the root view. The private constructor casts each
 * slot to its view type and passes them to the superclass, keeping slot 0, the root
 * ConstraintLayout, in a private field. One dirty-flag word, guarded by this object's lock, is set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings. No variable or
 * observable field is bound, so a rebind writes to no view.
 */
package com.galnoto.guoguo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnoto.guoguo.R;

public class ActvitiyUserCustomServicerCenterBindingImpl extends ActvitiyUserCustomServicerCenterBinding  {

    /**
     * Null because the layout nests no included layouts that carry their own bindings, so
     * mapBindings has nothing to descend into.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put gives a view id its slot in the bindings array; for example R.id.txtMsgContent
        // goes to slot 9, which the constructor casts to EditText and passes as the last view
        // argument, so a slot change here needs the matching cast and argument position changed
        // too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.centerTitleBar, 1);
        sViewsWithIds.put(R.id.chatRecyclerView, 2);
        sViewsWithIds.put(R.id.ivAccountSecurity, 3);
        sViewsWithIds.put(R.id.ivOnlineService, 4);
        sViewsWithIds.put(R.id.ivReport, 5);
        sViewsWithIds.put(R.id.ivServiceCenterTopBg, 6);
        sViewsWithIds.put(R.id.ivServiceCenterUser, 7);
        sViewsWithIds.put(R.id.rclToolsLayout, 8);
        sViewsWithIds.put(R.id.txtMsgContent, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActvitiyUserCustomServicerCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the root in slot 0 plus the nine ids in slots 1 to 9; it must
        // exceed the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActvitiyUserCustomServicerCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; the cast views must follow the superclass
        // constructor's parameter order, because each lands in the field at its position.
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.TitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            );
        // Slot 0 holds the layout root, which has no entry in sViewsWithIds and is kept only here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only bit 0, the single flag listed in the mapping below, and drops any other bits; the
     * lock keeps a concurrent executeBindings from clearing the write halfway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, read under the same lock that invalidateAll and
     * executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The class holds no variable fields, so nothing is stored and any id and value are reported
     * as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so an invalidateAll that races with it either
     * lands before the read or stays pending for the next pass; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
