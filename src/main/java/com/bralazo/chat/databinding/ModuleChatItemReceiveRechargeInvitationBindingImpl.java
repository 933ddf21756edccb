/*
 * Fills the recharge-invitation binding from an inflated tree. A static table assigns slots to the
 * seven id-bearing views, mapBindings fills an 8-slot array, and the second constructor casts
 * slots into the parent's fields. With no variables or observed fields, the only state is
 * mDirtyFlags, guarded by the lock on this. Construction ends with invalidateAll, so
 * hasPendingBindings stays true until executeBindings clears the flag.
 */
package com.bralazo.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralazo.chat.R;

public class ModuleChatItemReceiveRechargeInvitationBindingImpl extends ModuleChatItemReceiveRechargeInvitationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means there are no include tags to resolve.
        sIncludes = null;
        // Slot 0 is the root. For example, imgAvatar sits in slot 2, which the constructor casts
        // to RadiusImageView and passes on as avatarImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.clContentLayout, 3);
        sViewsWithIds.put(R.id.tvInvitationTitle, 4);
        sViewsWithIds.put(R.id.imgChatDiamond, 5);
        sViewsWithIds.put(R.id.tvRoomName, 6);
        sViewsWithIds.put(R.id.llRecharge, 7);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ModuleChatItemReceiveRechargeInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8: root slot 0 plus seven mapped views. It must exceed every slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ModuleChatItemReceiveRechargeInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so there are 0 local fields. Arguments follow the parent
        // constructor order, so bindings[3], the content layout, comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag mapBindings used on the root, then setRootTag records this binding
        // there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 alone marks this layout as needing a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock that guards the writes, so a torn 64-bit value is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
