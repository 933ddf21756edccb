/*
 * Concrete holder for dialog_room_encounter_item_group that finds eight child views by id and
 * takes the root from slot 0 as rootView, then passes all nine to the abstract parent. Because the
 * root already has a parent field, no separate root field is kept. The layout has no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, report and clear a dirty flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogRoomEncounterItemGroupBindingImpl extends DialogRoomEncounterItemGroupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow these ids in order; slot 0 is the root, giving the count of 9 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGroup1, 1);
        sViewsWithIds.put(R.id.ivGroup1Female, 2);
        sViewsWithIds.put(R.id.ivGroup1Male, 3);
        sViewsWithIds.put(R.id.ivFemaleRelationFlag, 4);
        sViewsWithIds.put(R.id.ivMaleRelationFlag, 5);
        sViewsWithIds.put(R.id.ivGroup1FemaleName, 6);
        sViewsWithIds.put(R.id.ivGroup1MaleName, 7);
        sViewsWithIds.put(R.id.ivSelectionStatus, 8);
    }

    public DialogRoomEncounterItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogRoomEncounterItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameters: female flag 4, female avatar 2,
        // female name 6, male avatar 3, male name 7, male flag 5, selection 8, root 0, label 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root is rootView here, so its layout tag is cleared through that field before
        // setRootTag stores this holder on it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit marks the pending rebind, and requestRebind schedules it.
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
            // No variables exist, so the arguments are ignored and true comes back.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind only clears the flag, since no view depends on an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
