/*
 * Maps an inflated official announcement item onto typed view fields and tracks one dirty flag.
 * The two-argument constructor has mapBindings fill a six-slot array, with sViewsWithIds placing
 * each known view ID in its slot. The three-argument constructor casts the slots for the
 * superclass and keeps the root LinearLayout. With nothing bound or observed, the rebind methods
 * only set, read and clear dirtyFlags under the object's lock.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemOfficialAnnouncementBindingImpl extends ModuleUsercenterItemOfficialAnnouncementBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the announcement item has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1; slot 0 is the root, kept in rootLayout.
        sViewsWithIds.put(R.id.tvTime, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.llMore, 5);
    }
    /**
     * The root from bindings[0], the only slot not registered in sViewsWithIds.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ModuleUsercenterItemOfficialAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five registered IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemOfficialAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, not slot order. For example, bindings[2]
        // (img) goes first as a RadiusImageView, and bindings[1] (tvTime) goes fourth.
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Set after super returns, since Java runs nothing before the superclass constructor.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after the mapping pass, then this binding is recorded on root and
        // a first pass is scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 1 is the whole of the invalidation, since nothing else needs
                // tracking.
                dirtyFlags = 0x1L;
        }
        // Outside the lock and after the flag is set, so the queued pass finds work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, whether from invalidateAll or the field's initial all-bits
            // value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound variables: only the dirty flag is cleared
        synchronized(this) {
            // Cleared under the lock that hasPendingBindings also reads it under.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
