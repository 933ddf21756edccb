/*
 * Concrete binding for the relation item v2 layout. Six view ids map to slots 1 to 6. The
 * constructor casts each slot to its view type and hands the views to the superclass in that
 * class's parameter order. A dirty-flag word marks a pending rebind. With no variables or observed
 * fields, a rebind only resets that flag.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DialogRoomEncounterItemRelationv2BindingImpl extends DialogRoomEncounterItemRelationv2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The constructor's casts read these exact slots. For example, itvDay at slot 6 becomes
        // the first superclass argument and ivGroupTeamBg at slot 1 becomes the fourth.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivGroupTeamBg, 1);
        sViewsWithIds.put(R.id.ivGroupTeam, 2);
        sViewsWithIds.put(R.id.ivFormUser, 3);
        sViewsWithIds.put(R.id.ivToUser, 4);
        sViewsWithIds.put(R.id.ivRelativesLogo, 5);
        sViewsWithIds.put(R.id.itvDay, 6);
    }

    public DialogRoomEncounterItemRelationv2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 and the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogRoomEncounterItemRelationv2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.radius.widget.RadiusTextView) bindings[6]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 and then calling requestRebind schedules executeBindings, and
                // hasPendingBindings reports true until that runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
