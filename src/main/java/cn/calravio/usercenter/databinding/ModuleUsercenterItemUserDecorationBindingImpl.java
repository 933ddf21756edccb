/*
 * Concrete binding for the decoration item. It differs from bindings with a separate root field:
 * the root ConstraintLayout sits in bindings[0] and is handed up as rootLayout, beside four
 * id-mapped children. No expressions are bound, so mDirtyFlags is the only state. invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemUserDecorationBindingImpl extends ModuleUsercenterItemUserDecorationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Child slots start at 1 because slot 0 belongs to the root.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.tvText, 4);
    }

    /**
     * -1L sets every bit, so a pass is pending from the start.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterItemUserDecorationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterItemUserDecorationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument is bindings[0], the root, which fills the parent's rootLayout field.
        // The other casts follow the slot numbers in sViewsWithIds, and a mismatch casts the wrong
        // view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Goes through rootLayout because this class keeps no separate root field. It must run
        // before setRootTag so the tag that call stores on the same view survives.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after all fields are set, so the scheduled rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it, and does so outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; zeroing the flag ends the pass until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
