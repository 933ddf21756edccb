/*
 * Concrete binding for the visitor item. It collects the layout's views once into an eight-slot
 * array, with the root LinearLayout in slot 0 and the seven id-mapped views after it, and passes
 * them to the superclass by position. The layout binds no variables, so the only runtime state is
 * a dirty-flag word that invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModuleUsercenterItemUserVisitorBindingImpl extends ModuleUsercenterItemUserVisitorBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow this table, not the superclass parameter order. For example,
        // btnFocus sits in slot 7 but is the first view argument. The id guizhuicon fills slot 5,
        // which the constructor passes on as guizhuIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.calravio.usercenter.R.id.sivRipple, 1);
        sViewsWithIds.put(cn.calravio.usercenter.R.id.imgAvatar, 2);
        sViewsWithIds.put(cn.calravio.usercenter.R.id.imgLiving, 3);
        sViewsWithIds.put(cn.calravio.usercenter.R.id.tvName, 4);
        sViewsWithIds.put(cn.calravio.usercenter.R.id.guizhuicon, 5);
        sViewsWithIds.put(cn.calravio.usercenter.R.id.tvTime, 6);
        sViewsWithIds.put(cn.calravio.usercenter.R.id.btnFocus, 7);
    }

    public ModuleUsercenterItemUserVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is slot 0 for the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemUserVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the superclass parameter order: 7, 5, 2, 3, 0, 1, 4, 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (cn.calravio.common.view.UserHeaderView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's layout tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind; until it runs, hasPendingBindings returns true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so nothing here requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared; no view values are set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
