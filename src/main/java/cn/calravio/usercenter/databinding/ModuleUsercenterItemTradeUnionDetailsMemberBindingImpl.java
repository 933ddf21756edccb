/*
 * Binds the trade-union member layout to its abstract class. mapBindings fills a four-slot array,
 * with the root ConstraintLayout in slot 0 and three id views after it. The constructor casts the
 * slots and passes them in the parent's order. A single dirty flag, set by invalidateAll and
 * cleared by executeBindings, is the only state.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemTradeUnionDetailsMemberBindingImpl extends ModuleUsercenterItemTradeUnionDetailsMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three ids are mapped; the root needs no entry because it is slot 0 and becomes
     * rootLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgAvatar, 1);
        sViewsWithIds.put(R.id.imgLevel, 2);
        sViewsWithIds.put(R.id.tvName, 3);
    }

    public long mDirtyFlags = -1L;

    public ModuleUsercenterItemTradeUnionDetailsMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterItemTradeUnionDetailsMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed third, as rootLayout, while slots 1 to 3 fill the avatar, level and
        // name fields.
        super(bindingComponent, root, 0
                , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the root's tag, then registers this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing; every id reports success.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view changes.
            mDirtyFlags = 0;
        }
    }
}
