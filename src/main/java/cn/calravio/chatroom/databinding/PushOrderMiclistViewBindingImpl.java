/*
 * Builds the concrete binding for push_order_miclist_view. A static table gives the tab container,
 * the two buttons, the one-key text and the list slots 1 to 5. mapBindings fills a six-entry array
 * from the root, which takes slot 0, and the constructor casts each entry into the superclass
 * fields. There are no layout variables, so the rebind path only maintains a dirty flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusLinearLayout;

public class PushOrderMiclistViewBindingImpl extends PushOrderMiclistViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must stay below the count of 6 given to mapBindings.
        sViewsWithIds.put(R.id.rlListTab, 1);
        sViewsWithIds.put(R.id.btnGuest, 2);
        // The view with id btnMsaster fills slot 3, which the constructor passes as btnMaster.
        sViewsWithIds.put(R.id.btnMsaster, 3);
        sViewsWithIds.put(R.id.tvOneKeyToMic, 4);
        sViewsWithIds.put(R.id.guestRecyclerView, 5);
    }

    public PushOrderMiclistViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PushOrderMiclistViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass order: btnGuest (slot 2), btnMaster (slot 3), the root
        // (slot 0), the list (slot 5), the tab container (slot 1), then tvOneKeyToMic (slot 4).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (RadiusLinearLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // The root's tag is cleared after mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the initial all-bits-set flag to 1 and requests a rebind, which executeBindings
        // answers by zeroing it.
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
                // Stays true until executeBindings runs after construction or after the last
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id is reported as set, since the layout defines none to store.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the entire rebind; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
