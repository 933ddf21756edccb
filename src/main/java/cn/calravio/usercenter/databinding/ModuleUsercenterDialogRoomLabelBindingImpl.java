/*
 * Concrete binding for the room label dialog. It locates three views plus the root once, passes
 * them to the abstract parent and keeps a single pending-rebind flag. With no variables and no
 * observed fields, dirtyFlags is the only state: invalidateAll sets it and executeBindings clears
 * it.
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

public class ModuleUsercenterDialogRoomLabelBindingImpl extends ModuleUsercenterDialogRoomLabelBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 are view ids and slot 0 is the root, which gives the array size of 4 used
        // below.
        sViewsWithIds.put(R.id.tvConfirm, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.btnApply, 3);
    }

    @NonNull
    public final RadiusLinearLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending; construction sets it to 1.
     */
    public long dirtyFlags = -1;

    public ModuleUsercenterDialogRoomLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 4-entry array, with the root at index 0 and each listed id at its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterDialogRoomLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: btnApply is slot 3, recyclerView slot 2 and
        // tvConfirm slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout because no variables are tracked.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that invalidateAll and executeBindings also take.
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
        // Accepts every id and keeps nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
