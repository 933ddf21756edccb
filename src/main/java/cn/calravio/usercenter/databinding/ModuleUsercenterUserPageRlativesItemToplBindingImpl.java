/*
 * Concrete binding for the two-user item layout. A static table assigns nine ids to slots,
 * mapBindings fills a ten-slot array from the view tree, and the constructor casts each slot into
 * the base fields in parameter order. One dirty flag marks whether a rebind is pending, and
 * executeBindings only resets it because no expression is bound.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ModuleUsercenterUserPageRlativesItemToplBindingImpl extends ModuleUsercenterUserPageRlativesItemToplBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 9 and slot 0 is the root ConstraintLayout, which gives the size of
        // 10 in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivRlativesLadybroBg, 1);
        sViewsWithIds.put(R.id.tvItemRiativesTitle, 2);
        sViewsWithIds.put(R.id.ivUserAvatar, 3);
        sViewsWithIds.put(R.id.ivUserOnline2, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.ivRightUserAvatar, 6);
        sViewsWithIds.put(R.id.ivUserOnline, 7);
        sViewsWithIds.put(R.id.tvRightUserName, 8);
        sViewsWithIds.put(R.id.tvTogtherDays, 9);
    }

    public ModuleUsercenterUserPageRlativesItemToplBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterUserPageRlativesItemToplBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ. userOnline takes slot 7 (ivUserOnline) while
        // userOnline2 takes slot 4 (ivUserOnline2), and rightUserAvatar, passed first, comes from
        // slot 6. Any cast throws ClassCastException if the layout holds another type at that id.
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[3]
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[7]
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root, so rootLayout is the root view. Its plain tag is cleared after
        // mapping, before setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings by leaving one dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is enough, since only zero against non-zero is ever tested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true from the all-ones initial value and turns false only after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists to store, and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so the answer is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        // The only work is clearing the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
