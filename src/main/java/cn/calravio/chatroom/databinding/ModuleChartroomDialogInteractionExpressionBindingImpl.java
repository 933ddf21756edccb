/*
 * Locates the sixteen named views of the interaction-expression dialog and hands them to the
 * superclass. It also tracks a pending rebind with one dirty-flag word. mapBindings fills a
 * 17-slot array with the RelativeLayout root at slot 0 and the mapped ids at slots 1 through 16.
 * The three-argument constructor then casts each slot in the superclass's parameter order.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class ModuleChartroomDialogInteractionExpressionBindingImpl extends ModuleChartroomDialogInteractionExpressionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 and 9 to 16 form two runs with the same sequence of view types; for
        // example, recyclerView is slot 4 and recyclerView2 is slot 12, eight apart.
        sViewsWithIds.put(R.id.hudongbiaoqing, 1);
        // mofabtn sits in the first run next to hudongbiaoqing, while hudongbtn is slot 11 in the
        // second run next to mofabiaoqing.
        sViewsWithIds.put(R.id.mofabtn, 2);
        sViewsWithIds.put(R.id.labText, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.circleIndicator, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
        sViewsWithIds.put(R.id.emptyImage, 7);
        sViewsWithIds.put(R.id.emptyText, 8);
        sViewsWithIds.put(R.id.mofabiaoqing, 9);
        sViewsWithIds.put(R.id.labText2, 10);
        sViewsWithIds.put(R.id.hudongbtn, 11);
        sViewsWithIds.put(R.id.recyclerView2, 12);
        sViewsWithIds.put(R.id.circleIndicator2, 13);
        sViewsWithIds.put(R.id.emptyView2, 14);
        sViewsWithIds.put(R.id.emptyImage2, 15);
        sViewsWithIds.put(R.id.emptyText2, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ModuleChartroomDialogInteractionExpressionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0 plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ModuleChartroomDialogInteractionExpressionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views alphabetically, so the slot numbers here jump around; for
        // example, bindings[5] (circleIndicator) comes first and bindings[12] (recyclerView2)
        // comes last.
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.PageIndicatorView) bindings[5]
            , (cn.calravio.common.view.PageIndicatorView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        // The root in slot 0 is a RelativeLayout and is not listed in sViewsWithIds.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that later lookups from that view return it.
        setRootTag(root);
        // Resets the flag from all ones to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with hasPendingBindings and executeBindings so the flag is read and
        // written consistently.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted and the value is ignored, as no expression uses a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so executing a rebind only clears the
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
