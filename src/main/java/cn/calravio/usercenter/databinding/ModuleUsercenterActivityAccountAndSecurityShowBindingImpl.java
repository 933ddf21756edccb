/*
 * Wires the account and security show layout's views into its abstract binding's fields; nothing
 * is bound by expression, so the only state is the dirty flag. mapBindings fills twelve slots from
 * the id table. The constructor casts them into the superclass's positional arguments and keeps
 * the root LinearLayout. invalidateAll then sets bit 0x1, so one executeBindings pass runs and
 * clears it.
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

public class ModuleUsercenterActivityAccountAndSecurityShowBindingImpl extends ModuleUsercenterActivityAccountAndSecurityShowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // The ids fill slots 1 to 11; slot 0 is kept for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBack, 1);
        sViewsWithIds.put(R.id.tvAccount, 2);
        sViewsWithIds.put(R.id.tvPhone, 3);
        sViewsWithIds.put(R.id.tvWX, 4);
        sViewsWithIds.put(R.id.tvQQ, 5);
        sViewsWithIds.put(R.id.clSignAgreement, 6);
        sViewsWithIds.put(R.id.tvProtoc, 7);
        sViewsWithIds.put(R.id.vUnSign, 8);
        sViewsWithIds.put(R.id.tvGoSigin, 9);
        sViewsWithIds.put(R.id.ivSigined, 10);
        sViewsWithIds.put(R.id.ivRightGray, 11);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ModuleUsercenterActivityAccountAndSecurityShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root at 0 and the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterActivityAccountAndSecurityShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (clSignAgreement) comes first as the ConstraintLayout. Then come 11 and 10 for
        // the two ImageViews, 1 for the back layout, 2, 9, 3, 7, 5 and 4 for the TextViews, and 8
        // for the plain View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first pass runs.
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
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1, and
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
