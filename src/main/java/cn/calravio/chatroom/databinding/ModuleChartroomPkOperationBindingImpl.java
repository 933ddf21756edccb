/*
 * Concrete binding for the PK operation layout. It maps ten ids plus the LinearLayout root into an
 * array, passes the children to the parent constructor in parameter order, and keeps the root in
 * its own field. The dirty-flag cycle that follows changes no views because the layout declares no
 * variables.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChartroomPkOperationBindingImpl extends ModuleChartroomPkOperationBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * The root is a LinearLayout and is held only in this subclass, not in the parent type.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    static  {
        // Slot numbers here decide the casts below; slot 0 is kept for the root.
        VIEW_ID_MAP.put(R.id.ivPkClose, 1);
        VIEW_ID_MAP.put(R.id.ivPkStart, 2);
        VIEW_ID_MAP.put(R.id.ivPkSetting, 3);
        VIEW_ID_MAP.put(R.id.tvFinishPK, 4);
        VIEW_ID_MAP.put(R.id.tvPKPunishment, 5);
        VIEW_ID_MAP.put(R.id.tvStartOvertime, 6);
        VIEW_ID_MAP.put(R.id.tvOvertime1, 7);
        VIEW_ID_MAP.put(R.id.tvOvertime2, 8);
        VIEW_ID_MAP.put(R.id.tvOvertime3, 9);
        VIEW_ID_MAP.put(R.id.tvCancel, 10);
    }

    public ModuleChartroomPkOperationBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array has 11 slots: the ten ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, VIEW_ID_MAP));
    }

    public ModuleChartroomPkOperationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts follow VIEW_ID_MAP, not parameter order: ivPkSetting, the second parameter, is
        // bindings[3]; ivPkStart is bindings[2]; tvCancel is bindings[10].
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[6]);
        // Assigned after super since the field belongs to this class, and before setTag is called
        // on it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has reset the flag after the last invalidateAll.
     */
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
     * Returns true for every id without storing anything.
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
     * Only resets the flag; with no variables there is nothing to write to the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
