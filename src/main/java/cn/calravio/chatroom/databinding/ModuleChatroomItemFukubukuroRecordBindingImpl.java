/*
 * Fills ModuleChatroomItemFukubukuroRecordBinding from an inflated record item whose root is a
 * LinearLayout, with no bound variables. The two-argument constructor lets mapBindings collect the
 * root and three id-bearing views into a four-slot array. The three-argument constructor passes
 * slots 3, 2 and 1 to the base as recyclerView, tvTime and tvTitle. mDirtyFlags is the only rebind
 * state: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public class ModuleChatroomItemFukubukuroRecordBindingImpl extends ModuleChatroomItemFukubukuroRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ModuleChatroomItemFukubukuroRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ModuleChatroomItemFukubukuroRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // sViewsWithIds puts tvTitle in slot 1 and recyclerView in slot 3, so the casts run from 3
        // down to 1 to match the base parameter order; changing either order swaps the views.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Clearing the flags under the lock is all this does; no view is written, so text and
        // adapters come only from code that uses the public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
