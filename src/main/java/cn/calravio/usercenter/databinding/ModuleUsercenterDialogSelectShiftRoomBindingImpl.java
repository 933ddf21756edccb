/*
 * Concrete binding for the shift-room selection dialog. It finds the root and four views once and
 * passes them to the abstract parent. It tracks a pending rebind in dirtyFlags, which
 * invalidateAll sets and executeBindings clears. There are no variables or observed fields.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.usercenter.R;

public class ModuleUsercenterDialogSelectShiftRoomBindingImpl extends ModuleUsercenterDialogSelectShiftRoomBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only three of the four views have ids here; slot 1, the refresh layout, is missing from
        // the table, and slot 0 is the root.
        sViewsWithIds.put(R.id.llBack, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.llEmptyView, 4);
    }

    @NonNull
    public final RadiusLinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; construction sets it to 1.
     */
    public long dirtyFlags = -1;

    public ModuleUsercenterDialogSelectShiftRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds 5 entries, indices 0 to 4. Index 1 is not in sViewsWithIds, so mapBindings finds
        // that view through its tag rather than its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterDialogSelectShiftRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is llBack from slot 2, llEmptyView from slot 4, recyclerView from slot 3 and
        // refreshLayout from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The refresh layout was found by its tag, so that tag is cleared here just like the
        // root's.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the layout because no variables exist.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that invalidateAll and executeBindings also hold.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
