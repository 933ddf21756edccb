/*
 * Concrete binding for the new-friends recommend item. It finds the layout's views once at
 * construction and passes them to the superclass. After that it keeps only a dirty-flag word,
 * because the layout binds no variables or observable fields. The first constructor walks the view
 * tree with mapBindings into a seven-slot array, and the second turns that array into typed
 * fields. A rebind therefore only clears the flags, and hasPendingBindings reports whether that
 * clear is still due.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModuleUsercenterItemUserNewFriendsRecommendBindingImpl extends ModuleUsercenterItemUserNewFriendsRecommendBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to one slot of the array that mapBindings fills. Slot 0 is left out because
        // mapBindings places the root there by its layout tag, so the table starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.calravio.usercenter.R.id.imgAvatar, 1);
        sViewsWithIds.put(cn.calravio.usercenter.R.id.txtName, 2);
        sViewsWithIds.put(cn.calravio.usercenter.R.id.tvUid, 3);
        sViewsWithIds.put(cn.calravio.usercenter.R.id.imgHeadGender, 4);
        sViewsWithIds.put(cn.calravio.usercenter.R.id.imgLabel, 5);
        sViewsWithIds.put(cn.calravio.usercenter.R.id.btnFocus, 6);
    }

    public ModuleUsercenterItemUserNewFriendsRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the array length: the root in slot 0 plus the six ids in the table.
        // Adding an id to the layout means raising this count and extending the table together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemUserNewFriendsRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the number of observed local fields, which matches onFieldChange
        // never reporting a change. Slots are reordered into the superclass order; for example
        // slot 6 holds btnFocus and is passed first because the superclass takes btnFocus first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag the layout put on the root, then setRootTag records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is in use, so plain assignment is enough; there is no other bit to
                // keep.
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
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view values are written. Clearing the flag under the same lock that invalidateAll
        // uses is the whole rebind. The constructor leaves the flag at 1, so hasPendingBindings
        // stays true until this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
