/*
 * Binds this layout's nine identified views to the parent's fields: a static table assigns them
 * slots 1 to 9, mapBindings collects them with the root into a ten-slot array, and the second
 * constructor casts each slot to the field's type. The root, a LinearLayout, is kept separately in
 * mboundView0. With no variables and no observed fields, the only state is mDirtyFlags, set by
 * invalidateAll and cleared by executeBindings, which writes nothing to the views.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityGiftSendBindingImpl extends ModuleUsercenterActivityGiftSendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the index the constructor reads: ivAvatar at 6 becomes bindings[6] cast
        // to RadiusImageView, so renumbering here without changing the constructor would throw
        // ClassCastException or bind the wrong view.
        sViewsWithIds.put(R.id.emptyLayout, 1);
        sViewsWithIds.put(R.id.giftNumText, 2);
        sViewsWithIds.put(R.id.giftRecyclerView, 3);
        sViewsWithIds.put(R.id.giftSendText, 4);
        sViewsWithIds.put(R.id.giftValueText, 5);
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.userIdText, 8);
        sViewsWithIds.put(R.id.userNameText, 9);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * -1 marks the binding dirty from creation, so hasPendingBindings is true at once.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterActivityGiftSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root and 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterActivityGiftSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        // The root has no entry in sViewsWithIds, so it lives in slot 0 rather than in a parent
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag mapBindings relied on to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be retrieved from that view.
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, which here only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same lock as hasPendingBindings and executeBindings, so the flag is read and written
            // as one unit.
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
        // Accepts every variable id with true although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
