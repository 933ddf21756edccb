/*
 * Concrete binding for the teenager model layout, with no variables. It maps three ids into a
 * four-slot array, hands slots 1 to 3 to the base constructor and keeps slot 0 as the root
 * LinearLayout. Rebind state lives in mDirtyFlags, which starts with every bit set, becomes 1 on
 * invalidateAll and becomes 0 after executeBindings.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityTeenagerModelBindingImpl extends ModuleUsercenterActivityTeenagerModelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3, btnMyTradeUnion, is the view cast to Button and passed as the base class's
        // llBack; slot 1, llBack, is cast to LinearLayout and becomes llBackContainer.
        sViewsWithIds.put(R.id.llBack, 1);
        sViewsWithIds.put(R.id.tvHead, 2);
        sViewsWithIds.put(R.id.btnMyTradeUnion, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ModuleUsercenterActivityTeenagerModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterActivityTeenagerModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view after the root's own tag is cleared, so a lookup of
        // the binding for root finds this instance.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
