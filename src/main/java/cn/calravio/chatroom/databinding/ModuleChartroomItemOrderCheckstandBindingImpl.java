/*
 * Concrete binding for the checkstand layout. It maps the four ids plus the root into an array,
 * passes the children to the parent constructor, and keeps the ConstraintLayout root in a field of
 * its own. The dirty-flag cycle that follows updates no views because there are no variables.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChartroomItemOrderCheckstandBindingImpl extends ModuleChartroomItemOrderCheckstandBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Declared in the subclass rather than the parent, so code holding the parent type reaches the
     * root only through getRoot().
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    static  {
        // These slot numbers, not the order of the parent's parameters, decide which index each
        // cast below reads.
        VIEW_ID_MAP.put(R.id.ivShouYinTaiTips, 1);
        VIEW_ID_MAP.put(R.id.ivShouYinTai, 2);
        VIEW_ID_MAP.put(R.id.tvStepContent, 3);
        VIEW_ID_MAP.put(R.id.liWuNum, 4);
    }

    public ModuleChartroomItemOrderCheckstandBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the four ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, VIEW_ID_MAP));
    }

    public ModuleChartroomItemOrderCheckstandBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // ivShouYinTai is bindings[2] and ivShouYinTaiTips is bindings[1], reversed relative to
        // the parameter list because VIEW_ID_MAP numbers the tips view first.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        // Assigned after super because the field belongs to this class; it must be set before
        // setTag is called on it on the next line.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and keeps no value, since the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the flag to 0 so no binding stays pending; no view changes.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
