/*
 * Concrete binding for the voice record dialog, whose root is a ConstraintLayout. The two-argument
 * constructor has mapBindings collect the root and the twelve id-tagged views into a thirteen-slot
 * array. The three-argument constructor casts slots 1 to 12 to the parent's field types, keeps
 * slot 0, tags the root and requests the first rebind. No variables or observables are bound, so
 * the pass in executeBindings only resets the dirty flags.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterDialogVoiceRecordBindingImpl extends ModuleUsercenterDialogVoiceRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order must match the casts below: circleProgressBar 1, the two Groups 2 and 3, the
        // three ImageViews 4 to 6, and the six TextViews 7 to 12.
        sViewsWithIds.put(R.id.circleProgressBar, 1);
        sViewsWithIds.put(R.id.group1, 2);
        sViewsWithIds.put(R.id.group2, 3);
        sViewsWithIds.put(R.id.imgPost, 4);
        sViewsWithIds.put(R.id.imgRecordStatus, 5);
        sViewsWithIds.put(R.id.imgReset, 6);
        sViewsWithIds.put(R.id.tvApply, 7);
        sViewsWithIds.put(R.id.tvCancel, 8);
        sViewsWithIds.put(R.id.tvPost, 9);
        sViewsWithIds.put(R.id.tvRecordStatus, 10);
        sViewsWithIds.put(R.id.tvReset, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All 64 bits are set until invalidateAll runs, so hasPendingBindings reports true from the
     * start.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterDialogVoiceRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the twelve id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterDialogVoiceRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. Each cast throws ClassCastException if the view found at that
        // slot has a different type.
        super(bindingComponent, root, 0
                , (cn.calravio.common.view.CircleProgressBar) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        // Unlike the other dialogs in this package, this root is cast to ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a binding pass instead of running executeBindings on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with the locked write in invalidateAll, so the two never
        // interleave.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
