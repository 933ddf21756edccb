/*
 * Implements the friend-apply binding for a layout with no variables or expressions. Construction
 * locates the views, and the rebind cycle only clears a dirty flag. The two-argument constructor
 * asks mapBindings to walk the view tree into a 15-slot array. The three-argument constructor
 * casts each slot and passes it up in field order. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public class ModuleChatDialogFriendApplyBindingImpl extends ModuleChatDialogFriendApplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 left for the root. For
     * example, R.id.avatar goes to slot 1 and reaches the parent cast as a RadiusImageView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.charmImageL, 2);
        sViewsWithIds.put(R.id.charmImageLNum, 3);
        sViewsWithIds.put(R.id.clRooLayout, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.imgGender, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.note, 8);
        sViewsWithIds.put(R.id.noteContainer, 9);
        sViewsWithIds.put(R.id.noteCount, 10);
        sViewsWithIds.put(R.id.submit, 11);
        sViewsWithIds.put(R.id.wcLayout, 12);
        sViewsWithIds.put(R.id.wealthImageL, 13);
        sViewsWithIds.put(R.id.wealthImageNum, 14);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * A nonzero value means a rebind is pending; it starts at -1, and the constructor's
     * invalidateAll call sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ModuleChatDialogFriendApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the 14 mapped ids, one more than the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ModuleChatDialogFriendApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[14]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag links root to this binding so a later lookup from
        // that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, but requestRebind is called after the lock is
            // released.
            mDirtyFlags = 0x1L;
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
        // This layout declares no variables, so nothing is stored; the method returns true for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and this never asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions need evaluating, so executing only clears the flag;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
