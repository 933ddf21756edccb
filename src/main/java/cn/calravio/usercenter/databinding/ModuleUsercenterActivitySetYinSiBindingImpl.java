/*
 * Concrete binding for the set_yin_si layout. The two-argument constructor finds the views once
 * through mapBindings and hands them to the base class. A dirty flag, read and written under this
 * object's lock, tracks whether a rebind is pending. The layout declares no variables or
 * expressions, so a rebind only clears the flag.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivitySetYinSiBindingImpl extends ModuleUsercenterActivitySetYinSiBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.llBack, 1);
        sViewsWithIds.put(R.id.btnSwitchCompat1, 2);
        sViewsWithIds.put(R.id.btnSwitchCompat2, 3);
        sViewsWithIds.put(R.id.btnSwitchCompat3, 4);
    }

    public ModuleUsercenterActivitySetYinSiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterActivitySetYinSiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1], the llBack view, is passed last to match the base constructor's backLayout
        // parameter.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[2], (SwitchCompat) bindings[3], (SwitchCompat) bindings[4], (LinearLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once the lookup has placed it in the array; setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // Replaces the -1 above with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
