/*
 * Concrete binding for the operating dialog. mapBindings fills an eleven-slot array, and the
 * constructor casts each slot to the type the superclass expects. It passes slot 0 up as
 * rootLayout instead of keeping its own root field. No variables are declared, so rebinding only
 * moves the dirty flag from 1 back to 0.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.orderv2.PushOrderMicListView;
import cn.calravio.common.view.radius.RadiusConstraintLayout;
import cn.calravio.common.view.radius.RadiusFrameLayout;

public class DialogPublishOrderOperatingBindingImpl extends DialogPublishOrderOperatingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ten ids use slots 1 to 10. For example, R.id.clmicOPeratingLayout at slot 8 becomes the
     * PushOrderMicListView argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value, including the initial -1, counts as pending.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llTopLayout, 1);
        sparseIntArray.put(R.id.tvRoomAssistant, 2);
        sparseIntArray.put(R.id.clRoomWheat, 3);
        sparseIntArray.put(R.id.tvRoomWheat, 4);
        sparseIntArray.put(R.id.tvRoomWheatUnRead, 5);
        sparseIntArray.put(R.id.line, 6);
        sparseIntArray.put(R.id.recyclerView, 7);
        sparseIntArray.put(R.id.clmicOPeratingLayout, 8);
        sparseIntArray.put(R.id.tvLastStep, 9);
        sparseIntArray.put(R.id.tvNextStep, 10);
    }

    public DialogPublishOrderOperatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    public DialogPublishOrderOperatingBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0, (ConstraintLayout) bindings[3], (PushOrderMicListView) bindings[8], (View) bindings[6], (LinearLayout) bindings[1], (RecyclerView) bindings[7], (RadiusConstraintLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[4], (RadiusFrameLayout) bindings[5]);
        // rootLayout is the superclass field set by the super call just above, so its tag can only
        // be cleared here, after that call.
        this.rootLayout.setTag(null);
        setRootTag(root0);
        // Marks bindings dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views; clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }
}
