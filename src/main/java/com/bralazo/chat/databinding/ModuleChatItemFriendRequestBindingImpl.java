/*
 * Concrete binding for the friend-request row. mapBindings fills an eight-slot array from the root
 * plus seven id-mapped views. The constructor reorders those slots into the superclass's
 * alphabetical parameter list and then invalidates itself. A single dirty-flag word carries the
 * pending state: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without writing to any view.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public class ModuleChatItemFriendRequestBindingImpl extends ModuleChatItemFriendRequestBinding {

    /**
     * Null leaves mapBindings with no included layouts to expand.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow layout order, with the avatar at 1 and the status at 7, not the
        // alphabetical order of the superclass fields.
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvNote, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.btnAccept, 5);
        sViewsWithIds.put(R.id.btnReject, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starting at -1 makes hasPendingBindings true even before the constructor's invalidateAll
     * sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public ModuleChatItemFriendRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root at 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ModuleChatItemFriendRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are pulled out of order to match the superclass parameters. btnAccept takes slot
        // 5, btnReject slot 6, and tvTime slot 4, exactly as the puts above assigned them.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings relied on to spot the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from the view find it.
        setRootTag(root);
        // Placed after every assignment so a rebind is never scheduled on a half-built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flag with the binding's own monitor against a concurrent clear in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The base class schedules the rebind rather than performing it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no value and answers true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; the views keep whatever content they already
            // have.
            mDirtyFlags = 0;
        }
    }
}
