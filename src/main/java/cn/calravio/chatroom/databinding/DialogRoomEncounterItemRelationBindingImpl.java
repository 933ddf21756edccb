/*
 * Holds the views of the encounter relation item layout and tracks whether a rebind is pending. A
 * static table maps four view ids to slots 1 to 4. The constructor takes those views and the root
 * out of the mapped array and passes them to the superclass fields. A single dirty-flag word
 * records pending work. No variables or observable fields are bound, so a rebind only clears that
 * flag.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DialogRoomEncounterItemRelationBindingImpl extends DialogRoomEncounterItemRelationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers matter because the constructor below reads bindings[1] to bindings[4] by
        // these indexes. Changing a number here without changing the cast order there hands the
        // wrong view to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivGroup1Female, 1);
        sViewsWithIds.put(R.id.ivFormUser, 2);
        sViewsWithIds.put(R.id.ivToUser, 3);
        sViewsWithIds.put(R.id.itvName, 4);
    }

    public DialogRoomEncounterItemRelationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers slot 0 for the root plus the four mapped ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogRoomEncounterItemRelationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[1]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the layout tag on the root before setRootTag stores this binding there, so the
        // root view can later resolve back to this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work as pending, and 0x1 is the only bit this binding
                // uses.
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
        synchronized(this) {
            // There is nothing to push to the views, so executing bindings only resets the flag
            // that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
