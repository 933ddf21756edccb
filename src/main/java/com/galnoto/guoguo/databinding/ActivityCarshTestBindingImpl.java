/*
 * Concrete binding for activity_carsh_test. Three view ids map to slots 1 to 3, the root
 * LinearLayout takes slot 0, and the second constructor casts each slot into the parent's fields.
 * With nothing data-bound, invalidateAll sets mDirtyFlags to 0x1 and schedules a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.galnoto.guoguo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public class ActivityCarshTestBindingImpl extends ActivityCarshTestBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.title_bar in slot 1 becomes the titleBar field.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.imgApp, 2);
        sViewsWithIds.put(R.id.tvVersionName, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCarshTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in slot 0 plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityCarshTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order 2, 1, 3 follows the parent's parameters imgApp, titleBar, tvVersionName.
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
            , (cn.calravio.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so the view can later be traced back to it.
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests the first rebind.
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
            // Non-zero from construction until executeBindings has run.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
