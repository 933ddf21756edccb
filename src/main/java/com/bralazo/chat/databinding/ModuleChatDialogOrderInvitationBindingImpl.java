/*
 * Concrete binding for the order invitation layout. One pass of mapBindings over the inflated tree
 * fills a 22-slot array: the root goes in slot 0 and the 21 views with ids go in slots 1 to 21.
 * The constructor casts these slots into the parent's fields. No variables or observables exist,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags,
 * and views are never written during a rebind.
 */
package com.bralazo.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public class ModuleChatDialogOrderInvitationBindingImpl extends ModuleChatDialogOrderInvitationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the view order in the layout: title 1, profile block 2–5, skills
        // panel 6–10, duration and counter 11–16, bottom bar 17–21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvOrderInvitationTitle, 1);
        sViewsWithIds.put(R.id.orderInvitationProfile, 2);
        sViewsWithIds.put(R.id.ivOrderInvitationAvatar, 3);
        sViewsWithIds.put(R.id.tvOrderInvitationNickname, 4);
        sViewsWithIds.put(R.id.ivOrderInvitationGender, 5);
        sViewsWithIds.put(R.id.orderInvitationSkillsPanel, 6);
        sViewsWithIds.put(R.id.tvOrderInvitationSkillLabel, 7);
        sViewsWithIds.put(R.id.rvOrderInvitationSkills, 8);
        sViewsWithIds.put(R.id.ivStartMask, 9);
        sViewsWithIds.put(R.id.ivLastMask, 10);
        sViewsWithIds.put(R.id.tvOrderInvitationDurationLabel, 11);
        sViewsWithIds.put(R.id.orderInvitationCounter, 12);
        sViewsWithIds.put(R.id.llSub, 13);
        sViewsWithIds.put(R.id.ivSub, 14);
        sViewsWithIds.put(R.id.tvGameUpNumber, 15);
        sViewsWithIds.put(R.id.llAdd, 16);
        sViewsWithIds.put(R.id.orderInvitationBottomBar, 17);
        sViewsWithIds.put(R.id.tvOrderInvitationTotalLabel, 18);
        sViewsWithIds.put(R.id.tvOrderInvitationTotal, 19);
        sViewsWithIds.put(R.id.tvOrderInvitationDiamondUnit, 20);
        sViewsWithIds.put(R.id.btnSendOrderInvitation, 21);
    }

    public ModuleChatDialogOrderInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus 21 views with ids. Adding a view with an id to the map needs
        // this count raised, or the new slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ModuleChatDialogOrderInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. For example, slot 3 must hold a
        // CircleImageView, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // orderInvitationRoot is bindings[0], the root. Its mapping tag is cleared before
        // setRootTag stores this binding on the same view.
        this.orderInvitationRoot.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, and executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because mDirtyFlags starts
            // with all bits set and invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields were passed to the parent, so nothing is observed here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
