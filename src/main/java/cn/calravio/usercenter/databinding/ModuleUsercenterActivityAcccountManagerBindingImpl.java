/*
 * Wires the account manager layout's views into the fields of its abstract binding; the layout
 * handles no variables, so no data flows in after construction. mapBindings fills a five-slot
 * array from the id table, and the constructor casts each slot into its field. invalidateAll then
 * flags the binding so one executeBindings pass runs, and that pass only resets the dirty flags.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityAcccountManagerBindingImpl extends ModuleUsercenterActivityAcccountManagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Slot 0 is the root LinearLayout; the ids fill slots 1 to 4, which the constructor reads
        // by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBack, 1);
        sViewsWithIds.put(R.id.btnMyTradeUnion, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.btnLogOut, 4);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ModuleUsercenterActivityAcccountManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterActivityAcccountManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btnLogOut) goes to logOutButtonText, 2 to tradeUnionButton, 1 (llBack) to
        // headerLayout and 3 to recyclerView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view, where it can
        // later be looked up from the view.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, and
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
