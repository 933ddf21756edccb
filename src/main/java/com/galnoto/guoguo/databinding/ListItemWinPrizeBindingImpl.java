/*
 * Finds the eleven views of a win prize item in an inflated tree, hands them to the abstract
 * binding in its parameter order, and tracks pending work with one dirty flag. sViewsWithIds gives
 * each id-named view its slot in the bindings array, and the constructor reads those slots by
 * index. The layout has no variables, so executeBindings sets no view properties and only clears
 * the flag.
 */
package com.galnoto.guoguo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnoto.guoguo.R;

public class ListItemWinPrizeBindingImpl extends ListItemWinPrizeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is left for the root, which is found by its layout tag; the ids fill slots 1 to
        // 10.
        sViewsWithIds.put(R.id.tvCatchDetail, 1);
        sViewsWithIds.put(R.id.civWinPrizeAvatar, 2);
        sViewsWithIds.put(R.id.ivRoomCircle, 3);
        sViewsWithIds.put(R.id.ivRooming, 4);
        sViewsWithIds.put(R.id.tvWinPrizeName, 5);
        sViewsWithIds.put(R.id.tvRewardFrom, 6);
        sViewsWithIds.put(R.id.llGiftName, 7);
        sViewsWithIds.put(R.id.tvGiftName, 8);
        sViewsWithIds.put(R.id.tvEndSuffix, 9);
        sViewsWithIds.put(R.id.ivGiftImg, 10);
    }

    public long mDirtyFlags = -1L;

    public ListItemWinPrizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is index 0 for the root plus slots 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ListItemWinPrizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given to its id. R.id.ivGiftImg maps to 10, so bindings[10] is
        // the third argument and lands in ivGiftImg, while R.id.tvCatchDetail maps to 1 and
        // bindings[1] becomes catchDetailText. Changing a slot number in the static block needs
        // the same change here.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout.setTag(null);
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
