/*
 * Builds the dialog_rob_red_envelope binding by walking the inflated tree once and sorting the
 * found views into the parent's fourteen fields. sViewsWithIds maps each view id to an array slot,
 * and mapBindings fills that array. The array constructor casts each slot into a field and keeps
 * the root FrameLayout in mboundView0. invalidateAll, hasPendingBindings and executeBindings
 * coordinate through mDirtyFlags under the instance lock; with no variables, a bind pass only
 * clears it.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 红包抢红包
 */
public class DialogRobRedEnvelopeBindingImpl extends DialogRobRedEnvelopeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 14, with slot 0 kept for the root FrameLayout. For instance,
        // btnClose is slot 14 yet is the parent's first constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.calravio.chatroom.R.id.container, 1);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.redRobedLayout, 2);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.topLayout, 3);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.redEnvelopeNum, 4);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.currency, 5);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.resultText, 6);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.resultDec, 7);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.resultRecyclerView, 8);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.redLayout, 9);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.sendUserImage, 10);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.sendUserName, 11);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.sendOneRedText, 12);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnRob, 13);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnClose, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogRobRedEnvelopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the highest mapped slot, 14, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DialogRobRedEnvelopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. The slots are read as 14, 13,
        // 1, 5, 4, 9, 2, 7, 8, 6, 12, 10, 11, 3, so a changed slot in sViewsWithIds must be
        // changed here too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            );
        // Slot 0 is the root FrameLayout, which has no parent field, so it is held here. Its tag
        // is cleared before setRootTag ties the binding to root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll sets only bit 0x1, since there are no variables whose changes need bits of
        // their own.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
