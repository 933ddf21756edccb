/*
 * Creates the gift wall binding by mapping the root and nine id-bearing views into a ten-slot
 * array. It casts slots 1 to 9 into the parent's fields. Since no variables are bound, the dirty
 * flag only records whether a scheduled pass has run yet.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterFragmentUserPageGiftWallBindingImpl extends ModuleUsercenterFragmentUserPageGiftWallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index order must follow the parent constructor's parameters, from ivException at 1 up to
        // tvException at 9.
        sViewsWithIds.put(R.id.ivException, 1);
        sViewsWithIds.put(R.id.llContent, 2);
        sViewsWithIds.put(R.id.llException, 3);
        sViewsWithIds.put(R.id.llOtherTitle, 4);
        sViewsWithIds.put(R.id.llReceiveRecord, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tvCount, 7);
        sViewsWithIds.put(R.id.tvCountOther, 8);
        sViewsWithIds.put(R.id.tvException, 9);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ModuleUsercenterFragmentUserPageGiftWallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, then the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterFragmentUserPageGiftWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it; setRootTag next records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules a pass, so hasPendingBindings is true until that
        // pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts any id and value without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as hasPendingBindings keeps the two from seeing a
            // half-updated flag.
            mDirtyFlags = 0;
        }
    }
}
