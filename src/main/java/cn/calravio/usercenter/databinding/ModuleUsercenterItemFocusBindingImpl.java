/*
 * Implements the focus item binding. The view id map assigns slots 1 to 7 to the child views, and
 * the root ConstraintLayout fills slot 0. Because the root has its own superclass field,
 * rootLayout, no separate root reference is kept here. The constructor casts the slots, tags the
 * root, and marks the binding dirty. With no variables, executing bindings only clears the mask.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemFocusBindingImpl extends ModuleUsercenterItemFocusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each child id a slot from 1 to 7. For example, sivRipple is 6 and txtName is 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnChat, 1);
        sViewsWithIds.put(R.id.btnFocus, 2);
        sViewsWithIds.put(R.id.guizhuicon, 3);
        sViewsWithIds.put(R.id.imgAvatar, 4);
        sViewsWithIds.put(R.id.imgLiving, 5);
        sViewsWithIds.put(R.id.sivRipple, 6);
        sViewsWithIds.put(R.id.txtName, 7);
    }

    /**
     * All bits set so the binding counts as pending until the first execution.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterItemFocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the root plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterItemFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers. rootLayout receives
        // bindings[0] between imgLiving at 5 and sivRipple at 6.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (cn.calravio.common.view.UserHeaderView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // The root is reached through rootLayout, so its tag is cleared there. The binding is then
        // registered on root and marked dirty.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit under the lock and then schedules a rebind outside the
            // lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the mask, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
