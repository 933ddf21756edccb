/*
 * Concrete binding for item_my_sound_recorder, a LinearLayout root holding a text view and a list,
 * with no variables to bind. mapBindings fills three slots: the root at 0 and the two id-mapped
 * children at 1 and 2. The constructor passes the children to the base class, keeps the root in
 * mboundView0, then tags the root and marks the binding dirty. executeBindings only resets
 * mDirtyFlags.
 */
package com.galnoto.guoguo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;

public class ItemMySoundRecorderBindingImpl extends ItemMySoundRecorderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id tvSoundRecorder lands in slot 1 and becomes soundRecorderText;
        // rvSoundRecorder lands in slot 2 and becomes recyclerView.
        sViewsWithIds.put(R.id.tvSoundRecorder, 1);
        sViewsWithIds.put(R.id.rvSoundRecorder, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    // long field to lock the dirty flag bits
    public long mDirtyFlags = -1L;

    public ItemMySoundRecorderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMySoundRecorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // The root is kept here because the base class has no field for it; clearing its tag
        // removes the layout marker that inflation left on it.
        this.mboundView0 = (LinearLayout) bindings[0];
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
}
