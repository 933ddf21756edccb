/*
 * Concrete binding for the room allocation dialog: it finds the layout's views once, passes them
 * to the abstract parent and tracks whether a rebind is pending. The layout has no variables and
 * no observed fields, so its only state is dirtyFlags. invalidateAll sets that flag,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.usercenter.R;

public class ModuleUsercenterDialogRoomAllocationBindingImpl extends ModuleUsercenterDialogRoomAllocationBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, and
        // the highest slot used is 8, so the array needs 9 entries.
        sViewsWithIds.put(R.id.imgAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvDelGuildMember, 3);
        sViewsWithIds.put(R.id.llAllocationRoom, 4);
        sViewsWithIds.put(R.id.tvGuildIntroduction, 5);
        sViewsWithIds.put(R.id.llPosition, 6);
        sViewsWithIds.put(R.id.tvManager, 7);
        sViewsWithIds.put(R.id.btnApply, 8);
    }

    @NonNull
    public final RadiusLinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; the constructor replaces the initial -1 with 1 through
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    public ModuleUsercenterDialogRoomAllocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 9 entries: the root at index 0 and each id
        // listed in sViewsWithIds at its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterDialogRoomAllocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and takes each view from its slot in the table; for example
        // btnApply comes from slot 8 and tvName from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist to track separately.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that writers hold, so a flag set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; the layout has no expressions, so no view is written.
            this.dirtyFlags = 0;
        }
    }
}
