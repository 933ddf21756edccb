/*
 * Concrete binding for the interaction expression layout. It resolves the views into a three-slot
 * array by id, passes them to the parent constructor, and runs a dirty-flag cycle that updates no
 * views because the layout has no variables.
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

public class ModuleChartroomItemInteractionExpressionBindingImpl extends ModuleChartroomItemInteractionExpressionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * giftImage goes to slot 1 and giftName to slot 2; slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    static  {
        VIEW_ID_MAP.put(R.id.giftImage, 1);
        VIEW_ID_MAP.put(R.id.giftName, 2);
    }

    public ModuleChartroomItemInteractionExpressionBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the two mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, VIEW_ID_MAP));
    }

    public ModuleChartroomItemInteractionExpressionBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Indexes follow VIEW_ID_MAP: giftImage is bindings[1], giftName is bindings[2], and the
        // ConstraintLayout root is bindings[0].
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        // Clears the root's lookup tag and records this binding on the root before the first
        // rebind is scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
     * Returns true for every id while storing nothing.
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
     * Resets the flag so hasPendingBindings reports false; no view is touched.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
