/*
 * Concrete binding that finds the nineteen views of its layout, the root plus eighteen children
 * with ids, and hands the children to the ModuleMacthinBuddyItemBinding constructor. A static
 * id-to-slot table guides mapBindings, and the private constructor casts each slot to the view
 * type it expects. A dirty-flag word under the instance lock tracks a pending rebind. Nothing is
 * bound from data, so the rebind only clears the flags.
 */
package com.galnoto.guoguo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnoto.guoguo.R;

public class ModuleMacthinBuddyItemBindingImpl extends ModuleMacthinBuddyItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets one slot from 1 to 18. For example, tvGameLevel goes to bindings[11] and is
        // cast to TextView below, and ivLoading goes to bindings[6] and is cast to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.tvNickName, 2);
        sViewsWithIds.put(R.id.flAudio, 3);
        sViewsWithIds.put(R.id.rightFrame, 4);
        sViewsWithIds.put(R.id.imgGameLevel, 5);
        sViewsWithIds.put(R.id.ivLoading, 6);
        sViewsWithIds.put(R.id.playAudioWebp, 7);
        sViewsWithIds.put(R.id.tvIntroduceIcon, 8);
        sViewsWithIds.put(R.id.llGameLabel, 9);
        sViewsWithIds.put(R.id.ivPlayAudio, 10);
        sViewsWithIds.put(R.id.tvGameLevel, 11);
        sViewsWithIds.put(R.id.tvGaneDuan, 12);
        sViewsWithIds.put(R.id.tvIntroduce, 13);
        sViewsWithIds.put(R.id.tvAudioDuration, 14);
        sViewsWithIds.put(R.id.iv_room_cover, 15);
        sViewsWithIds.put(R.id.btnSelect, 16);
        sViewsWithIds.put(R.id.tvPrice, 17);
        sViewsWithIds.put(R.id.tvLoad, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ModuleMacthinBuddyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 19 slots, one past the highest index, 18, because slot 0 stays for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ModuleMacthinBuddyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go up in slot order from 1 to 18. Slot 1 is a custom rounded-corner layout
        // and slot 9 a ConstraintLayout. Many slots share a type, so reordering them would compile
        // yet bind the wrong view, while a type that differs from the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.radius.RadiusConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that located the root, then setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1 and requests a rebind. This call in the constructor is what makes
                // hasPendingBindings report true at first.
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
        // Ignores both the id and the value and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step so hasPendingBindings turns false; no
            // view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
