/*
 * Connects the confirmation dialog to its five views without evaluating expressions. The id table
 * assigns array slots, the base class fills them from the inflated tree, and the second
 * constructor passes the views up in the superclass's order. The other overrides only keep a dirty
 * flag, which invalidateAll sets and executeBindings clears.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogChartRoomConfirmPkBindingImpl extends DialogChartRoomConfirmPkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // pkImg takes slot 1 through positive at slot 5. Slot 0 holds the outer ConstraintLayout,
        // which is why the array below has 6 entries.
        sViewsWithIds.put(R.id.pkImg, 1);
        sViewsWithIds.put(R.id.roomName, 2);
        sViewsWithIds.put(R.id.waitTimeText, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.positive, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChartRoomConfirmPkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogChartRoomConfirmPkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cancel is the superclass's first view but sits in slot 4, so the casts follow parameter
        // order rather than slot order. A view of another widget class in the layout makes its
        // cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves one rebind pending, and hasPendingBindings reports it until executeBindings
        // runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
