/*
 * Links the anchor audition item layout to its fields. The text, header and bottom views take
 * slots 1 to 3, and the root ConstraintLayout takes slot 0. The constructor passes the three views
 * to the parent in reverse slot order. No variables exist, so a rebind only clears the dirty bit
 * that invalidateAll set.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChartroomItemAnchorAuditionBindingImpl extends ModuleChartroomItemAnchorAuditionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tvContent, 1);
        viewsWithIds.put(R.id.anchorMikeHead, 2);
        viewsWithIds.put(R.id.anchorMikeBottom, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ModuleChartroomItemAnchorAuditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four entries: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public ModuleChartroomItemAnchorAuditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] holds anchorMikeBottom according to the table and goes first, matching the
        // parent's parameter order. bindings[1], the text view, goes last.
        super(bindingComponent, root, 0
            , (cn.calravio.chatroom.view.VoiceMikeBottomView) bindings[3]
            , (cn.calravio.chatroom.view.VoiceMikeHeaderView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind requested, so hasPendingBindings stays true
        // until that rebind runs.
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
        // Any variable id is reported as set and its value is discarded.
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
