/*
 * Concrete binding for the shared-room row. mapBindings builds a nine-slot array, with the
 * LinearLayout root at 0 and eight id-mapped views at 1 to 8. The constructor passes those eight
 * in order to the superclass and then invalidates itself. One dirty-flag word drives the pending
 * state: invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * writing to any view.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public class ModuleChatItemReceiveShareRoomBindingImpl extends ModuleChatItemReceiveShareRoomBinding {

    /**
     * Null means mapBindings has no included layouts to walk.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 follow the alphabetical field order, so the arguments below read straight
        // across.
        sViewsWithIds.put(R.id.clContentLayout, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.imgRoom, 3);
        sViewsWithIds.put(R.id.llJoin, 4);
        sViewsWithIds.put(R.id.tvRoomID, 5);
        sViewsWithIds.put(R.id.tvRoomName, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Every bit set means pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ModuleChatItemReceiveShareRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight ids above, with viewLine at slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ModuleChatItemReceiveShareRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout: slot 4 a LinearLayout, slot 8 any View. A mismatch
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag that mapBindings used for discovery.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        // Invoked last so the first rebind is requested on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the binding's monitor with executeBindings so setting and clearing cannot
        // overlap.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The base class schedules the rebind rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, signals pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
}
