/*
 * Concrete binding for the message-tips layout. Unlike the other rows in this document, its
 * LinearLayout root is held here in mboundView0, because the parent declares fields only for the
 * time and content views. The constructor maps three slots and splits them between the parent and
 * that field. mDirtyFlags is set by invalidateAll and cleared by executeBindings, both under the
 * instance lock.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public class ModuleChatItemMessageTipsBindingImpl extends ModuleChatItemMessageTipsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvTime takes slot 1 and tvContent slot 2. The root takes slot 0, which is why 3 slots
        // are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTime, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
    }
    /**
     * Root of the layout, kept only in this class because the parent has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ModuleChatItemMessageTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ModuleChatItemMessageTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Content comes from slot 2 and time from slot 1, in the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Assigned after super returns, since the parent constructor does not take this view. The
        // cast fails if the layout root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag reuses the view to hold this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction the value is 0x1, and it stays non-zero until
                // executeBindings runs.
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
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so there is never a rebind request.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
