/*
 * Binds a root container together with an included banner layout, whose own binding it tracks as
 * local field 0. The outer binding forwards invalidation, pending checks, the lifecycle owner and
 * execution to that child, so both update together. A change event from the child sets bit 0 of
 * the dirty flags, while bit 1 marks a full invalidation of this binding.
 */
package cn.calravio.common.databinding;

import android.view.View;

public class CommonBaseBannerLayoutBindingImpl extends CommonBaseBannerLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Makes room for two slots and records that slot 0 (the root) contains an include tagged
        // common_banner_layout. That include's binding is placed in slot 1 and built from
        // R.layout.common_banner_layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"common_banner_layout"},
            new int[] {1},
            new int[] {cn.calravio.common.R.layout.common_banner_layout});
    }
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; the root and the include are located through sIncludes alone.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommonBaseBannerLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 2 covers the root in slot 0 and the included banner's binding in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonBaseBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for observing the child binding.
        super(bindingComponent, root, 1
            , (cn.calravio.common.databinding.CommonBannerLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child binding to this one as its containing binding.
        setContainedBinding(this.bannerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 for a full refresh and leaves bit 0, which only child change events
                // set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so its views are refreshed in the same cycle.
        bannerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included banner still has unexecuted
        // bindings.
        if (bannerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Reports success for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so both bindings follow one lifecycle.
        bannerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the banner binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerLayout((cn.calravio.common.databinding.CommonBannerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerLayout(cn.calravio.common.databinding.CommonBannerLayoutBinding BannerLayout, int fieldId) {
        // Marks bit 0 only for a change to all fields and returns true. Any other field id returns
        // false and leaves the flags as they are.
        if (fieldId == cn.calravio.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing the local flags, so one call completes
        // both levels.
        executeBindingsOn(bannerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
