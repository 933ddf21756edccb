/*
 * Concrete binding for the order confirmation layout. mapBindings fills a 15-slot array from the
 * inflated tree, with the root in slot 0 and the 14 views with ids in slots 1 to 14. The
 * constructor casts each slot into the parent's fields. The layout has no variables or observed
 * fields, so the rebind methods only set, test and clear mDirtyFlags and never write to a view.
 */
package com.bralazo.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public class ModuleChatDialogOrderInvitationConfirmBindingImpl extends ModuleChatDialogOrderInvitationConfirmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the view order in the layout: title 1, profile 2–5, details panel 6–11,
        // bottom bar 12–14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvConfirmOrderTitle, 1);
        sViewsWithIds.put(R.id.confirmOrderProfile, 2);
        sViewsWithIds.put(R.id.ivConfirmOrderAvatar, 3);
        sViewsWithIds.put(R.id.tvConfirmOrderNickname, 4);
        sViewsWithIds.put(R.id.ivConfirmOrderGender, 5);
        sViewsWithIds.put(R.id.confirmOrderDetailsPanel, 6);
        sViewsWithIds.put(R.id.tvConfirmOrderSkillLabel, 7);
        sViewsWithIds.put(R.id.ivConfirmOrderSkillIcon, 8);
        sViewsWithIds.put(R.id.tvConfirmOrderSkillName, 9);
        sViewsWithIds.put(R.id.tvConfirmOrderPrice, 10);
        sViewsWithIds.put(R.id.tvConfirmOrderCount, 11);
        sViewsWithIds.put(R.id.confirmOrderBottomBar, 12);
        sViewsWithIds.put(R.id.tvConfirmOrderTotal, 13);
        sViewsWithIds.put(R.id.btnConfirmOrderNow, 14);
    }

    public ModuleChatDialogOrderInvitationConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, one for the root plus one for each of the 14 views with ids. Adding an id to
        // the map means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ModuleChatDialogOrderInvitationConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type. confirmOrderRoot comes from bindings[0],
        // the root itself.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root's mapping tag, and setRootTag then ties this binding to that view so it
        // can be found from it later.
        this.confirmOrderRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit, and any nonzero value reports pending work.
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
        // Accepts any id as set and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable was registered (0 local fields).
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since nothing is written to the views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
