/*
 * Builds the user info binding from a view tree in one pass. mapBindings looks up each of the 30
 * ids listed in sViewsWithIds and stores the matching view at its mapped index, with the root at
 * index 0. The constructor then casts slots 1 to 30 in order to the types the parent expects and
 * passes them up. No variables or observable fields exist, so invalidateAll, hasPendingBindings
 * and executeBindings only move mDirtyFlags between pending and clear.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterFragmentUserInfoBindingImpl extends ModuleUsercenterFragmentUserInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index here must match the position of the matching cast below. For example, tvSign
        // maps to 30, so bindings[30] becomes the last TextView argument, tvSign.
        sViewsWithIds.put(R.id.clGiftWallEmpty, 1);
        sViewsWithIds.put(R.id.clGuild, 2);
        sViewsWithIds.put(R.id.ivCharmIcon, 3);
        sViewsWithIds.put(R.id.ivCharmLevel, 4);
        sViewsWithIds.put(R.id.ivCharmLevelNum, 5);
        sViewsWithIds.put(R.id.ivException, 6);
        sViewsWithIds.put(R.id.ivGiftWallEmpty, 7);
        sViewsWithIds.put(R.id.ivGuildAvatar, 8);
        sViewsWithIds.put(R.id.ivWealthIcon, 9);
        sViewsWithIds.put(R.id.ivWealthLevel, 10);
        sViewsWithIds.put(R.id.ivWealthLevelNum, 11);
        sViewsWithIds.put(R.id.llContent, 12);
        sViewsWithIds.put(R.id.llException, 13);
        sViewsWithIds.put(R.id.llGiftWall, 14);
        sViewsWithIds.put(R.id.llPhotos, 15);
        sViewsWithIds.put(R.id.llSign, 16);
        sViewsWithIds.put(R.id.rvCharmSec, 17);
        sViewsWithIds.put(R.id.rvPhotos, 18);
        sViewsWithIds.put(R.id.rvWealthSec, 19);
        sViewsWithIds.put(R.id.svgaGiftWall, 20);
        sViewsWithIds.put(R.id.tvBookCount, 21);
        sViewsWithIds.put(R.id.tvBookTotal, 22);
        sViewsWithIds.put(R.id.tvException, 23);
        sViewsWithIds.put(R.id.tvGiftCount, 24);
        sViewsWithIds.put(R.id.tvGiftTotal, 25);
        sViewsWithIds.put(R.id.tvGuildId, 26);
        sViewsWithIds.put(R.id.tvGuildName, 27);
        sViewsWithIds.put(R.id.tvGuildTitle, 28);
        sViewsWithIds.put(R.id.tvRank, 29);
        sViewsWithIds.put(R.id.tvSign, 30);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 so every bit reads dirty before the constructor runs invalidateAll, which
     * narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterFragmentUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots hold the 30 ids above plus the root LinearLayout at index 0; a slot stays null
        // if its id is absent from the inflated view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterFragmentUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root so
        // a later bind call on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, meaning a full rebind is due.
            mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings instead of running it now, so repeated invalidations
        // before the next pass cost one execution.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id, including for a null variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags under the lock; no view property is written here.
            mDirtyFlags = 0;
        }
    }
}
