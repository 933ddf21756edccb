/*
 * Concrete binding for the module_chat_item_msg_unknow layout. It finds the root LinearLayout and
 * the message TextView in one mapBindings pass, and passes the TextView up to the base class. The
 * layout has no variables, so the dirty flag is its only state: the constructor sets the flag and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.bralazo.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralazo.chat.R;

public class ModuleChatItemMsgUnknowBindingImpl extends ModuleChatItemMsgUnknowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvMsgContent, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 (all bits set) and is replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ModuleChatItemMsgUnknowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 2 covers the root plus one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ModuleChatItemMsgUnknowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognize the root, so it no longer carries that
        // marker.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                // Any non-zero value means a rebind is still pending.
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
            // Clearing to 0 is the whole bind step; hasPendingBindings turns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
