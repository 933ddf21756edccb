/*
 * Builds the v2 room-label binding by mapping the tabImage and tvLabel ids to array slots. The
 * root LinearLayout is held in a field of its own, because the parent type does not expose it.
 * Construction fills the array, passes the two views up, records the binding on the root and
 * schedules a rebind. With no variables in the layout, that rebind only resets mDirtyFlags.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemRoomLabelV2BindingImpl extends ModuleUsercenterItemRoomLabelV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads slot 1 as tabImage and slot 2 as tvLabel; slot 0 holds the root.
        sViewsWithIds.put(R.id.tabImage, 1);
        sViewsWithIds.put(R.id.tvLabel, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public ModuleUsercenterItemRoomLabelV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root slot plus two id slots. Adding an id needs a table entry and a larger
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemRoomLabelV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The cast matches the layout's top element. setTag(null) clears the tag the root was
        // inflated with, before setRootTag stores this binding there.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops the all-ones start value to 0x1, one pending bit that executeBindings
                // clears.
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
        // Every variableId is reported as set although nothing is stored, because the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
