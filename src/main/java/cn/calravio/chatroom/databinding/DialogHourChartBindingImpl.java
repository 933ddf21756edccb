/*
 * Binds the hour chart dialog's view tree. One mapBindings pass places the root ConstraintLayout,
 * an included item_hour_chart layout and two views with ids into slots, and the constructor hands
 * these to DialogHourChartBinding. Rebinding work is then forwarded to the included binding. A
 * single long of dirty flags, guarded by synchronized(this), is shared by invalidateAll,
 * onChangeHourChartItem, hasPendingBindings and executeBindings. The constructor must map the
 * views first, then register the included binding and the root tag, and only then call
 * invalidateAll to schedule the first pass.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.BR;
import cn.calravio.chatroom.R;

public class DialogHourChartBindingImpl extends DialogHourChartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the array that mapBindings fills: slot 0 is the root, slot 1 the
        // included binding, and slots 2 and 3 the id views. Include index 0 means the include tag
        // sits directly inside the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_hour_chart"},
            new int[] {1},
            new int[] {R.layout.item_hour_chart});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array, and the constructor casts slots 2 and 3
        // to RecyclerView and TextView, so these indices must stay in step with those casts.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.timeText, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogHourChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogHourChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is watched as local field 0, which
        // is the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (cn.calravio.chatroom.databinding.ItemHourChartBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registering the child makes it pass its rebind requests up to this binding, so both are
        // bound in the same pass.
        setContainedBinding(this.hourChartItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 is the invalidate-all bit, and any pending 0x1
                // is dropped because the child is itself invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        hourChartItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so with own flags at 0 but the child
        // dirty this still returns true.
        if (hourChartItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this binding.
        hourChartItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHourChartItem((cn.calravio.chatroom.databinding.ItemHourChartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHourChartItem(cn.calravio.chatroom.databinding.ItemHourChartBinding HourChartItem, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false and
        // leaves the flags alone. Example: flags 0x2 followed by this call gives 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(hourChartItem);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hourChartItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
