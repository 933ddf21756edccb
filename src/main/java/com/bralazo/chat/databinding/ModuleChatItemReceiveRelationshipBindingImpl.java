/*
 * Fills the relationship binding from an inflated tree. A static table assigns slots 1 to 10 to
 * the id-bearing views, mapBindings fills an 11-slot array, and the second constructor casts each
 * slot into the parent's fields. No variables or observed fields exist, so mDirtyFlags, guarded by
 * the lock on this, is the only state. Construction ends with invalidateAll, so hasPendingBindings
 * is true until executeBindings runs.
 */
package com.bralazo.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralazo.chat.R;

public class ModuleChatItemReceiveRelationshipBindingImpl extends ModuleChatItemReceiveRelationshipBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means there are no include tags to resolve.
        sIncludes = null;
        // Slot numbers here must match the constructor's casts. For example, ivAccept takes slot 8
        // and ivRefuse slot 7; the constructor passes bindings[8] before bindings[7], matching the
        // parent's parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.clContentLayout, 3);
        sViewsWithIds.put(R.id.tvChatRelasionshipTitle, 4);
        sViewsWithIds.put(R.id.imgChatRelastionshipGift, 5);
        sViewsWithIds.put(R.id.tvChatRelasionshipDesc, 6);
        sViewsWithIds.put(R.id.ivRefuse, 7);
        sViewsWithIds.put(R.id.ivAccept, 8);
        sViewsWithIds.put(R.id.vChatRelasionshipLine, 9);
        sViewsWithIds.put(R.id.tvChatRelasionshipStatus, 10);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ModuleChatItemReceiveRelationshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 11: root slot 0 plus ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ModuleChatItemReceiveRelationshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields since nothing is observed. bindings[9] is cast only to View,
        // matching lineView's declared type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag mapBindings read from the root, then setRootTag records this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses to mark a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Shares the lock with the writers so the 64-bit flag is read whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to run, a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
