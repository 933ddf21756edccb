/*
 * Wraps the root LinearLayout of an empty order list item and tracks one dirty flag. Both static
 * tables are null, so mapBindings returns a one-slot array that holds only the root. The
 * three-argument constructor keeps the root and schedules a first pass. With no variables or
 * observed fields, the rebind methods only set, read and clear dirtyFlags under the object's lock.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ModuleUsercenterItemOrderEmptyBindingImpl extends ModuleUsercenterItemOrderEmptyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no child view needs a slot; only the root is mapped.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ModuleUsercenterItemOrderEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemOrderEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views and 0 observable local fields to the superclass.
        super(bindingComponent, root, 0
            );
        // The root is the only mapped view, and it is assigned after super because Java allows
        // nothing before that call.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the only pending work.
                dirtyFlags = 0x1L;
        }
        // Called after the flag is set and outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, including the initial all-bits value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, since nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound variables: only the dirty flag is cleared
        synchronized(this) {
            // Cleared under the lock that hasPendingBindings also takes.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
