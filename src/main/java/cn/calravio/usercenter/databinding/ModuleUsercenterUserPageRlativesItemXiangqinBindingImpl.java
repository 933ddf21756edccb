/*
 * Concrete binding for the richest item layout. A static table gives sixteen ids their slots,
 * mapBindings fills a seventeen-slot array from the view tree, and the constructor casts each slot
 * into the base fields in parameter order. A single dirty flag records pending work, and
 * executeBindings only clears it, as nothing is bound from variables or observed fields.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ModuleUsercenterUserPageRlativesItemXiangqinBindingImpl extends ModuleUsercenterUserPageRlativesItemXiangqinBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 16 and the root takes slot 0, so mapBindings is given 17. Adding an
        // id means a new slot here, a larger size below and a new constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivRlativesLadybroBg, 1);
        sViewsWithIds.put(R.id.ivRlativesLadybroAnim, 2);
        sViewsWithIds.put(R.id.ivRelativesLove, 3);
        sViewsWithIds.put(R.id.tvItemRiativesTitle, 4);
        sViewsWithIds.put(R.id.ivUserAvatar, 5);
        sViewsWithIds.put(R.id.ivUserOnline2, 6);
        sViewsWithIds.put(R.id.ivRelativesLeftWaves, 7);
        sViewsWithIds.put(R.id.tvUserName, 8);
        sViewsWithIds.put(R.id.ivRightUserAvatar, 9);
        sViewsWithIds.put(R.id.ivUserOnline, 10);
        sViewsWithIds.put(R.id.ivRelativesRightWaves, 11);
        sViewsWithIds.put(R.id.ivLeftLogo, 12);
        sViewsWithIds.put(R.id.ivRightLogo, 13);
        sViewsWithIds.put(R.id.tvRightUserName, 14);
        sViewsWithIds.put(R.id.tvRemainingdays, 15);
        sViewsWithIds.put(R.id.ivRelativesLogo, 16);
    }

    public ModuleUsercenterUserPageRlativesItemXiangqinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterUserPageRlativesItemXiangqinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order. leftLogo, the first argument, comes from slot 12
        // (ivLeftLogo); ladybroAnim from slot 2; ladybroBg from slot 1. rootLayout is slot 0, the
        // root itself. Each cast throws ClassCastException if the layout has another view type at
        // that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[5]
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[10]
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's plain tag after mapping, then setRootTag links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so a rebind is queued right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero against non-zero is tested, so the single bit 1 is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value means pending is true until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all that runs, since no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
