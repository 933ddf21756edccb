/*
 * Concrete binding for the user-page photo item. Its constructors find the image view and the root
 * LinearLayout in a two-slot array, hand the image to the superclass and keep the root themselves.
 * Because the layout binds no variables, all later state is one dirty-flag word: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModuleUsercenterItemUserPagePhotoBindingImpl extends ModuleUsercenterItemUserPagePhotoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table has no entry for slot 0 because mapBindings places the root there by its
        // layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id img fills slot 1. The constructor casts it to AppCompatImageView and
        // passes it as img.
        sViewsWithIds.put(cn.calravio.usercenter.R.id.img, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ModuleUsercenterItemUserPagePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root in slot 0 and img in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemUserPagePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Assigned after super returns, because rootLayout is declared in this class rather than
        // passed up. As a final field it must be set before the constructor ends.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's tag on the root, then setRootTag records this binding on that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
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
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view values are written here. The constructor leaves the flag at 1, so
        // hasPendingBindings is true until this clear runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
