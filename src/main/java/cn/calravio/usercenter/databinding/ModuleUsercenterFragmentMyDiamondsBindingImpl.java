/*
 * Maps the seventeen id-bearing views of the diamonds layout into an array and passes them to the
 * parent as typed fields; the layout declares no data variables or observable fields. Construction
 * walks the view tree once, clears the root's tag, stores this binding on the root and marks
 * everything dirty. As a result the next frame runs executeBindings, which here only resets
 * mDirtyFlags to zero.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterFragmentMyDiamondsBindingImpl extends ModuleUsercenterFragmentMyDiamondsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array, 1 to 17 in constructor order, and slot 0
        // is the root, so 17 ids plus the root give an array length of 18. Adding a view needs a
        // new slot here, a larger count below and a new argument in the super call.
        sViewsWithIds.put(R.id.btnRecharge, 1);
        sViewsWithIds.put(R.id.etAmount, 2);
        sViewsWithIds.put(R.id.ivAliCheck, 3);
        sViewsWithIds.put(R.id.ivFirstRecharge, 4);
        sViewsWithIds.put(R.id.ivWxCheck, 5);
        sViewsWithIds.put(R.id.llAliPay, 6);
        sViewsWithIds.put(R.id.llNobleDiamond, 7);
        sViewsWithIds.put(R.id.llWxPay, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.tvAccountStatement, 10);
        sViewsWithIds.put(R.id.tvAgreement, 11);
        sViewsWithIds.put(R.id.tvAmountDiamonds, 12);
        sViewsWithIds.put(R.id.tvAmountHint, 13);
        sViewsWithIds.put(R.id.tvDiamonds, 14);
        sViewsWithIds.put(R.id.tvNobleDiamonds, 15);
        sViewsWithIds.put(R.id.tvNobleExpire, 16);
        sViewsWithIds.put(R.id.tvPayPrice, 17);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ModuleUsercenterFragmentMyDiamondsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns an array of 18 entries, indexed
        // as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterFragmentMyDiamondsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root; setRootTag then
        // records this binding on root so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting one bit marks the whole binding dirty, and requestRebind then schedules
            // executeBindings for a later frame instead of running it now.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
