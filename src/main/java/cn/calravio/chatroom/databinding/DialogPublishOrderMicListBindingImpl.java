/*
 * Concrete binding for the mic list dialog. It locates its five id-bearing views plus the root in
 * the inflated tree and hands them to the abstract binding. The layout declares no variables, so
 * the cycle of invalidateAll, requestRebind and executeBindings only sets and clears a single
 * flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusLinearLayout;

public class DialogPublishOrderMicListBindingImpl extends DialogPublishOrderMicListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * R.id.tvCancel lands at bindings[1].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadiusLinearLayout rootLayout;
    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the initial -1
     * with 1.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvCancel, 1);
        sparseIntArray.put(R.id.tvName, 2);
        sparseIntArray.put(R.id.imgClose, 3);
        sparseIntArray.put(R.id.recyclerView, 4);
        sparseIntArray.put(R.id.btnRequestMic, 5);
    }

    public DialogPublishOrderMicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the five mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public DialogPublishOrderMicListBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0, (Button) bindings[5], (AppCompatImageView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        RadiusLinearLayout radiusLinearLayout = (RadiusLinearLayout) bindings[0];
        this.rootLayout = radiusLinearLayout;
        // Clears the binding tag on the root before setRootTag stores this binding on root0.
        radiusLinearLayout.setTag(null);
        setRootTag(root0);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, which makes hasPendingBindings report false.
            this.mDirtyFlags = 0;
        }
    }
}
