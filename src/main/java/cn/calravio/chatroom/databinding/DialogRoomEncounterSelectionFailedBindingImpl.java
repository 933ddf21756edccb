/*
 * Concrete binding for the selection-failed layout. The root goes in slot 0 and three views go in
 * slots 1 to 3. The constructor sends slots 1 to 3 to the superclass and keeps the root in a field
 * of its own. A dirty-flag word tracks pending rebinds, which bind nothing and only reset the
 * flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.calravio.chatroom.R;

public class DialogRoomEncounterSelectionFailedBindingImpl extends DialogRoomEncounterSelectionFailedBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the inner clRootLayout, which becomes the superclass rootLayout. The text view
        // at slot 2 and the icon at slot 3 are reordered by the constructor casts into
        // icon-then-text order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRootLayout, 1);
        sViewsWithIds.put(R.id.tvGroupFailTips, 2);
        sViewsWithIds.put(R.id.ivGroupFailTips, 3);
    }
    /**
     * Holds slot 0, the layout root, which is a different view from the inherited rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout2;
    public DialogRoomEncounterSelectionFailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogRoomEncounterSelectionFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag first and then calling setRootTag leaves this binding as what
        // the root view resolves to.
        this.rootLayout2.setTag(null);
        setRootTag(root);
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
            // There are no variables to apply, so only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
