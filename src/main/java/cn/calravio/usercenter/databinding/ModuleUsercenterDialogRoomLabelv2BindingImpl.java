/*
 * Concrete binding for the labelv2 dialog. It locates the root and three views once, passes them
 * to the abstract parent and keeps a pending-rebind flag. The layout has no variables or observed
 * fields, so dirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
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

public class ModuleUsercenterDialogRoomLabelv2BindingImpl extends ModuleUsercenterDialogRoomLabelv2Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slots are the same as in the room label binding: 1 to 3 for views and 0 for the
        // root, so the array has 4 entries.
        sViewsWithIds.put(R.id.tvConfirm, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.btnApply, 3);
    }

    @NonNull
    public final RadiusLinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    public ModuleUsercenterDialogRoomLabelv2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the root at index 0 and each listed id at its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterDialogRoomLabelv2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnApply comes from slot 3, recyclerView from slot 2 and tvConfirm from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices with no variables to distinguish.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers take.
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
        // Every id is reported as set and the value is ignored, because no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, since no view depends on data.
            this.dirtyFlags = 0;
        }
    }
}
