/*
 * Builds the concrete protocol binding. mapBindings walks the root view once and fills an array in
 * which slot 0 is the root LinearLayout and slots 1 to 4 are the views listed in sViewsWithIds,
 * and the constructor hands those slots to the parent. The binding holds no variables or observed
 * fields, so invalidateAll only marks it pending, and executeBindings clears the mark without
 * touching any view.
 */
package cn.calravio.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;

public class ModuleLoginComponentViewProtocolBindingImpl extends ModuleLoginComponentViewProtocolBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example, checkBoxAgreement
        // lands in slot 1 and tvPrivateAgreement in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkBoxAgreement, 1);
        sViewsWithIds.put(R.id.tvUserAgreement, 2);
        sViewsWithIds.put(R.id.txtSuffix, 3);
        sViewsWithIds.put(R.id.tvPrivateAgreement, 4);
    }
    /**
     * A nonzero value means a rebind is pending, and the constructor replaces the initial all-ones
     * value with 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ModuleLoginComponentViewProtocolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ModuleLoginComponentViewProtocolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters follow field order, not slot order, so the slots are read as 1,
        // 4, 2, 3.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding can find this
        // instance from the view.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
