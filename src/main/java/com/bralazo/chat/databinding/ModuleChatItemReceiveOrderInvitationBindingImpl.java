/*
 * Fills the order-invitation binding from an inflated tree. A static table gives each id-bearing
 * view a slot, mapBindings fills a 12-slot array from the tree, and the second constructor casts
 * each slot into the parent's fields. The layout has no variables and observes nothing, so the
 * only state is mDirtyFlags. invalidateAll raises it, hasPendingBindings reads it and
 * executeBindings clears it, all under the lock on this. Construction ends with invalidateAll, so
 * a new binding reports pending work until executeBindings runs.
 */
package com.bralazo.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralazo.chat.R;

public class ModuleChatItemReceiveOrderInvitationBindingImpl extends ModuleChatItemReceiveOrderInvitationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no include tags for mapBindings to resolve.
        sIncludes = null;
        // Slot 0 is kept for the root and the eleven id-bearing views take 1 to 11. For example,
        // tvOrderCardTitle goes to slot 5, which the constructor casts to TextView and passes on
        // as titleText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.orderInvitationMessageRow, 2);
        sViewsWithIds.put(R.id.ivOrderCardAvatar, 3);
        sViewsWithIds.put(R.id.clOrderInvitationCard, 4);
        sViewsWithIds.put(R.id.tvOrderCardTitle, 5);
        sViewsWithIds.put(R.id.ivOrderCardSkillIcon, 6);
        sViewsWithIds.put(R.id.tvOrderCardSkillName, 7);
        sViewsWithIds.put(R.id.tvOrderCardPrice, 8);
        sViewsWithIds.put(R.id.tvOrderCardCount, 9);
        sViewsWithIds.put(R.id.tvOrderCardTotal, 10);
        sViewsWithIds.put(R.id.btnOrderCardPlaceOrder, 11);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ModuleChatItemReceiveOrderInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 12: the root in slot 0 plus eleven mapped views. It must exceed the
        // largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ModuleChatItemReceiveOrderInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Arguments follow the parent
        // constructor rather than slot order, so bindings[11], the place-order view, comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag mapBindings read from the root; setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; this layout uses only bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under; without
            // it a 64-bit long write is not guaranteed atomic.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
