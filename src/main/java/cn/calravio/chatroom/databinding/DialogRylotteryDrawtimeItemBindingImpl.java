/*
 * Fills DialogRylotteryDrawtimeItemBinding from a layout whose root is the only bound view.
 * mapBindings is asked for a single slot, and slot 0, the root, becomes drawTimeText. There are no
 * variables, so the dirty-flag methods only track whether a rebind is pending.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRylotteryDrawtimeItemBindingImpl extends DialogRylotteryDrawtimeItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because the root is found without an id and no other view is
        // bound.
        sViewsWithIds = null;
    }

    public DialogRylotteryDrawtimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DialogRylotteryDrawtimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.radius.widget.RadiusTextView) bindings[0]
            );
        // The layout tag read during mapping is cleared on drawTimeText because that view is the
        // root.
        this.drawTimeText.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; invalidateAll in the constructor then sets the value to 0x1 until
     * executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
