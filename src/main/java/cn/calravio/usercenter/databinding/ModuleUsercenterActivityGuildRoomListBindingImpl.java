/*
 * Binds the guild room list layout by mapping the root and four views with ids into a five-slot
 * array and passing them to the base constructor. The layout has no variables, so the dirty flags
 * only track whether a pass is pending, and executeBindings just resets them.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityGuildRoomListBindingImpl extends ModuleUsercenterActivityGuildRoomListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slots 1 to 4 are the views with ids, in the same order the
        // constructor reads them.
        sViewsWithIds.put(R.id.llBack, 1);
        sViewsWithIds.put(R.id.btnMyTradeUnion, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ModuleUsercenterActivityGuildRoomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at index 0 plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterActivityGuildRoomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag that marked the root for the mapping step.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // No variables exist; the id and value are ignored and true is returned.
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
