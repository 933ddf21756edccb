/*
 * Locates the views of dialog_reward_result once, in the constructor, and keeps a single dirty
 * flag that the rebind methods share under the instance lock. sViewsWithIds gives mapBindings the
 * slot for each view id. The array constructor casts slots 1 to 5 into the parent's fields and
 * keeps slot 0, the root ConstraintLayout, in mboundView0. A bind pass makes no view updates and
 * just clears the flag.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRewardResultBindingImpl extends DialogRewardResultBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root. Slot order differs from field
        // order: dialogBg takes slot 1 but is the parent's second field, and close is slot 2 but
        // comes first.
        sViewsWithIds.put(cn.calravio.chatroom.R.id.dialogBg, 1);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.close, 2);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.dialogTitle, 3);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.rewardRecyclerView, 4);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.oneMoreRound, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRewardResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the highest slot, 5, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogRewardResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root has no field in the parent, so it is kept here. Its tag is cleared before
        // setRootTag links this binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // No variables feed these views, so the pass only zeroes the flag set by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
