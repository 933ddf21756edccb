/*
 * Concrete binding for the top-team relationship dialog. It fills a 9-slot array from the static
 * id table, passes eight views to the parent, and keeps slot 0, a ConstraintLayout root, for
 * itself. The only state is mDirtyFlags, guarded by the instance lock. The constructor sets it
 * through invalidateAll, and executeBindings clears it because there are no variables or
 * expressions to apply.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DialogRoomEstablishRelationshipTopteamBindingImpl extends DialogRoomEstablishRelationshipTopteamBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // topTeanAnimaview takes slot 1 and clRootLayout slot 2; slot 0 stays free for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topTeanAnimaview, 1);
        sViewsWithIds.put(R.id.clRootLayout, 2);
        sViewsWithIds.put(R.id.ivGroup1Female, 3);
        sViewsWithIds.put(R.id.ivGroup1Male, 4);
        sViewsWithIds.put(R.id.ivGroup1FemaleName, 5);
        sViewsWithIds.put(R.id.ivGroup1MaleName, 6);
        sViewsWithIds.put(R.id.ivFemaleRelationFlag, 7);
        sViewsWithIds.put(R.id.ivMaleRelationFlag, 8);
    }
    /**
     * -1 marks the binding dirty before invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRoomEstablishRelationshipTopteamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogRoomEstablishRelationshipTopteamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent parameters. topTeanAnimaview comes from slot 1 but is passed
        // last, and ivFemaleRelationFlag comes from slot 7 but is passed second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[1]
            );
        // Unlike the other dialogs here, the root in slot 0 is a ConstraintLayout rather than a
        // FrameLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and requests a rebind, which only resets the flag.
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
            // Nonzero means a rebind is still owed.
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
            // Clears the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
}
