/*
 * Concrete binding for the union hall layout, rooted in a FrameLayout. mapBindings fills an
 * eight-slot array: the root at slot 0, six views found by id through sViewsWithIds, and slot 1,
 * which has no id entry. The array constructor passes the slots to the superclass fields, clears
 * lookup tags and records this binding on the root. With no variables or observable fields, the
 * dirty-flag methods only set, test and clear a single long.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ModuleUsercenterUnionHallBindingImpl extends ModuleUsercenterUnionHallBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is absent here. That view, the SmartRefreshLayout, is matched by its tag rather
        // than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBack, 2);
        sViewsWithIds.put(R.id.btnMyTradeUnion, 3);
        sViewsWithIds.put(R.id.txtSearch, 4);
        sViewsWithIds.put(R.id.imgClose, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.recyclerViewSearch, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ModuleUsercenterUnionHallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root, the tagged refresh layout and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterUnionHallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. For example, myTradeUnionButton
        // takes bindings[3] (btnMyTradeUnion) and refreshLayout takes bindings[1], the tagged
        // view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The refresh layout was found through its tag, so that tag is cleared the same way as the
        // root's.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is enough, because the flags are only compared with zero.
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
        // Nothing is stored, and the result is true for any id.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
