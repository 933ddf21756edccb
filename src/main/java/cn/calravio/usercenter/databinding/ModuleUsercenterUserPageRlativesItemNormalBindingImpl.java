/*
 * Builds the concrete binding for one item layout. A static table gives each view id a slot,
 * mapBindings fills a nine-slot array from the view tree, and the constructor casts each slot into
 * the base class's fields. Rebinding is tracked by one dirty flag that executeBindings only
 * clears, because nothing is bound from variables.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ModuleUsercenterUserPageRlativesItemNormalBindingImpl extends ModuleUsercenterUserPageRlativesItemNormalBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 8. Slot 0 is the root ConstraintLayout, hence the size of 9 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivRlativesLadybroBg, 1);
        sViewsWithIds.put(R.id.ivItemRiativesTitle, 2);
        sViewsWithIds.put(R.id.tvItemRiativesTitle, 3);
        sViewsWithIds.put(R.id.ivUserAvatar, 4);
        sViewsWithIds.put(R.id.ivUserOnline, 5);
        sViewsWithIds.put(R.id.tvUserName, 6);
        sViewsWithIds.put(R.id.vLine, 7);
        sViewsWithIds.put(R.id.tvTogtherDays, 8);
    }

    public ModuleUsercenterUserPageRlativesItemNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterUserPageRlativesItemNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked order: the first view argument is slot 2, the ImageView at ivItemRiativesTitle,
        // which becomes itemTitleIcon. The root in slot 0 goes fifth, as rootLayout. A mismatched
        // view type at any id makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[1]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[4]
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // rootLayout is the root itself. Its plain tag is cleared after mapping, then setRootTag
        // links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves exactly one bit set, so hasPendingBindings stays true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so a binding reports pending work even before
            // invalidateAll narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
