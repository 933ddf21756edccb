/*
 * Binds a layout's views through a static table that maps each view id to a slot of the bindings
 * array. mapBindings fills 20 slots from the inflated root, and the constructor hands slots 1 to
 * 19 to the superclass and keeps slot 0 as the root LinearLayout. Rebinds are tracked with
 * mDirtyFlags, which invalidateAll sets and executeBindings clears. A bind writes no view content.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public class ModuleChatDialogCommShareBindingImpl extends ModuleChatDialogCommShareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is left out because it is the root. For example, btnClose maps to 2, so
        // bindings[2] becomes the ImageView passed third to the superclass.
        sViewsWithIds.put(R.id.lRecyclerView, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.btnEmoji, 3);
        sViewsWithIds.put(R.id.btnSendEmoji, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.emptyImage, 6);
        sViewsWithIds.put(R.id.emptyText, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
        sViewsWithIds.put(R.id.inputLayout, 9);
        sViewsWithIds.put(R.id.llEmoji, 10);
        sViewsWithIds.put(R.id.messageInputEt, 11);
        sViewsWithIds.put(R.id.outSide, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.recyclerViewEmoji, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.topLeftButton, 17);
        sViewsWithIds.put(R.id.topLine, 18);
        sViewsWithIds.put(R.id.viewPager2, 19);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1L;

    public ModuleChatDialogCommShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root plus the 19 views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ModuleChatDialogCommShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match both the table and the superclass parameter order, and each cast
        // must match the view type in the layout.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.EditText) bindings[11]
                , (android.view.View) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[18]
                , (androidx.viewpager2.widget.ViewPager2) bindings[19]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is set; any non-zero value counts as pending.
            mDirtyFlags = 0x1L;
        }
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
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so nothing marks the binding dirty from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind, and it stops hasPendingBindings from reporting
            // true.
            mDirtyFlags = 0;
        }
    }
}
