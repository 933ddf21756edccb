/*
 * Connects the views of the tip bag buy dialog layout to the fields of DialogTipBagBuyBinding. The
 * id table gives thirteen ids the slots 1 to 13. mapBindings fills a 14-slot array with those
 * views plus the root at slot 0, and the constructor casts each slot to its widget type in the
 * base constructor's order. With no variables or observed fields, the remaining methods only set,
 * report and clear a dirty flag.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DialogTipBagBuyBindingImpl extends DialogTipBagBuyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot must match the index read in the constructor. For example,
        // R.id.confirmBuy is slot 13, is passed as the second argument and lands in confirmBuy.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogBg, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.dialogTitle, 3);
        sViewsWithIds.put(R.id.tvBuyDiamond, 4);
        sViewsWithIds.put(R.id.tvBuyKey, 5);
        sViewsWithIds.put(R.id.ivTransform, 6);
        sViewsWithIds.put(R.id.tvBuyKeyTips, 7);
        sViewsWithIds.put(R.id.levelContainer, 8);
        sViewsWithIds.put(R.id.levelA, 9);
        sViewsWithIds.put(R.id.levelB, 10);
        sViewsWithIds.put(R.id.levelC, 11);
        sViewsWithIds.put(R.id.levelOther, 12);
        sViewsWithIds.put(R.id.confirmBuy, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTipBagBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one past the highest slot, 13; a smaller count would leave no slot for the view
        // with R.id.confirmBuy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogTipBagBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root ConstraintLayout, which is held only in this class because it has no
        // id entry.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 under the lock and then requesting a rebind makes hasPendingBindings return
        // true until executeBindings clears the flag.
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
        // Clearing under the same lock as invalidateAll keeps the 64-bit write from interleaving
        // with a concurrent invalidate on another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
