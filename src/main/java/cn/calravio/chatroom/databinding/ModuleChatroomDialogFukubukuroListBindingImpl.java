/*
 * Creates the concrete binding for the list dialog layout from a 6-slot array. Slot 0 is the root,
 * kept here as a FrameLayout. Slot 1 is the refresh layout, and slots 2 to 5 come from the id
 * table. After casting and handing the views to the parent, it clears the tags used to find them,
 * attaches itself to the root and marks itself dirty. There are no variables to bind.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChatroomDialogFukubukuroListBindingImpl extends ModuleChatroomDialogFukubukuroListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 has no entry here, so mapBindings fills it from the refresh layout's tag instead
        // of from an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tvEmptyDataTitle, 4);
        sViewsWithIds.put(R.id.tvHint, 5);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * All bits set until invalidateAll in the constructor narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public ModuleChatroomDialogFukubukuroListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots hold the root at 0, the refresh layout at 1, and ids at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ModuleChatroomDialogFukubukuroListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that located the refresh layout in slot 1, as done for the root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so only the flag is reset.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields exist.
        return false;
    }
}
