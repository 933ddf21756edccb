/*
 * Concrete binding for the orders layout: mapBindings fills a four-slot array, and the constructor
 * casts slots 1 to 3 into the parent's view fields. A single dirty flag records whether a rebind
 * is pending. No variables exist, so executeBindings only clears that flag.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityDistrubutionOrdersBindingImpl extends ModuleUsercenterActivityDistrubutionOrdersBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the second constructor. For example,
        // llBack at 1 feeds backLayout and vpOrderHome at 3 feeds orderViewPager.
        sViewsWithIds.put(R.id.llBack, 1);
        sViewsWithIds.put(R.id.orderTabLayout, 2);
        sViewsWithIds.put(R.id.vpOrderHome, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    public ModuleUsercenterActivityDistrubutionOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 covers slot 0 for the root plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterActivityDistrubutionOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with 1 before scheduling a rebind, so
                // hasPendingBindings stays true.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views; clearing the flag under the lock is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
