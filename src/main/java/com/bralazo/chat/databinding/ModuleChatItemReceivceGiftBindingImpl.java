/*
 * Concrete binding for the module_chat_item_receivce_gift layout. One mapBindings pass fills an
 * eight-slot array: the root LinearLayout in slot 0, then the seven IDed views in slots 1 to 7 as
 * listed in sViewsWithIds. The constructor reorders those slots into the base class's parameter
 * order and keeps the root itself. With no variables, the dirty flag is the only state: the
 * constructor sets it, and executeBindings clears it.
 */
package com.bralazo.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralazo.chat.R;

public class ModuleChatItemReceivceGiftBindingImpl extends ModuleChatItemReceivceGiftBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.llMsgContent, 3);
        sViewsWithIds.put(R.id.imgGift, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvGiftName, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ModuleChatItemReceivceGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one slot for the root plus seven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ModuleChatItemReceivceGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the slot map: tv_time is slot 1 and becomes time, imgAvatar is slot 2 and
        // becomes avatar, llMsgContent is slot 3, imgGift slot 4, tvTitle slot 5, tvGiftName slot
        // 6 and tvPrice slot 7. The indices below therefore run 2, 4, 3, 6, 7, 1, 5 to fit the
        // base parameter order.
        super(bindingComponent, root, 0
                , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognize the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs before the first
        // draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to views; clearing the flag ends the pending state until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
