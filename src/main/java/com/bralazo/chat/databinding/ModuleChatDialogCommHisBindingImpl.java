/*
 * Implements the comm-his dialog binding, which has no variables. The id table assigns 25 views to
 * slots 1 through 25, and mapBindings fills a 26-slot array from the root. The constructor casts
 * each slot to the type and position the base constructor expects, and keeps slot 0, the root
 * LinearLayout, in its own field. Binding state is one dirty-flag word: invalidateAll sets it,
 * executeBindings clears it, and no view is updated in between.
 */
package com.bralazo.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralazo.chat.R;

public class ModuleChatDialogCommHisBindingImpl extends ModuleChatDialogCommHisBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number pairs with the cast at that index in the three-argument constructor.
        // For example, R.id.btnSend maps to 19, and bindings[19] is cast to Button and passed as
        // btnSend.
        sViewsWithIds.put(R.id.outSide, 1);
        sViewsWithIds.put(R.id.clCahtLayout, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.topLeftButton, 5);
        sViewsWithIds.put(R.id.topLine, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.LRecyclerView, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.viewPager2, 11);
        sViewsWithIds.put(R.id.chartFrag, 12);
        sViewsWithIds.put(R.id.inputLayout, 13);
        sViewsWithIds.put(R.id.flMessageInputEt, 14);
        sViewsWithIds.put(R.id.messageInputEt, 15);
        sViewsWithIds.put(R.id.imgLock, 16);
        sViewsWithIds.put(R.id.imgSendImage, 17);
        sViewsWithIds.put(R.id.btnEmoji, 18);
        sViewsWithIds.put(R.id.btnSend, 19);
        sViewsWithIds.put(R.id.llEmoji, 20);
        sViewsWithIds.put(R.id.recyclerViewEmoji, 21);
        sViewsWithIds.put(R.id.btnSendEmoji, 22);
        sViewsWithIds.put(R.id.emptyView, 23);
        sViewsWithIds.put(R.id.emptyImage, 24);
        sViewsWithIds.put(R.id.emptyText, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ModuleChatDialogCommHisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot, 25, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ModuleChatDialogCommHisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. lRecyclerView comes first
        // yet reads slot 8, and outSide, the plain View at slot 1, is the eighteenth argument.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.EditText) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Only the root has its tag cleared. refreshLayout is tagged in the other layouts of this
        // package, but here it is reached through the id table at slot 9.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit; any nonzero value makes hasPendingBindings return
                // true.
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
        // Any variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so marking the bindings done is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
