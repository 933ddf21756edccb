/*
 * Concrete binding for activity_a_key_find_buddy. A static table tells mapBindings which view id
 * goes into which slot of an Object array, and the second constructor casts each slot into its
 * field in the parent class. The layout binds no variables or expressions, so the bind cycle is
 * minimal: invalidateAll marks the binding dirty and schedules a rebind, executeBindings only
 * clears that mark, and hasPendingBindings reports whether it is set. Every read and write of
 * mDirtyFlags in these methods happens under the instance lock.
 */
package com.galnoto.guoguo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public class ActivityAKeyFindBuddyBindingImpl extends ActivityAKeyFindBuddyBinding {

    /**
     * Null because there are no included layouts for mapBindings to build child bindings for.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. The root takes slot 0, so the ids run from
     * 1 to 28, which makes 29 slots in all. These numbers are only indexes, and each must agree
     * with the slot read in the second constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ivSpread, 2);
        sViewsWithIds.put(R.id.rySkillCategory, 3);
        sViewsWithIds.put(R.id.buddySvga, 4);
        sViewsWithIds.put(R.id.tvBuddyNum, 5);
        sViewsWithIds.put(R.id.rclLayout, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvSexTitle, 8);
        sViewsWithIds.put(R.id.radioSexGroup, 9);
        sViewsWithIds.put(R.id.radioSexAll, 10);
        sViewsWithIds.put(R.id.radioSexWomen, 11);
        sViewsWithIds.put(R.id.radioSexMan, 12);
        sViewsWithIds.put(R.id.tvOrderTipsTitle, 13);
        sViewsWithIds.put(R.id.radioOrderTipsGroup, 14);
        sViewsWithIds.put(R.id.radioOrderTips, 15);
        sViewsWithIds.put(R.id.radioOrderTipsVoice, 16);
        sViewsWithIds.put(R.id.radioOrderTipsText, 17);
        sViewsWithIds.put(R.id.tvOrequireTitle, 18);
        sViewsWithIds.put(R.id.recyclerViewrequire, 19);
        sViewsWithIds.put(R.id.tvMoreTitle, 20);
        sViewsWithIds.put(R.id.rllAddDuan, 21);
        sViewsWithIds.put(R.id.tvDuan, 22);
        // The view with id tvGoFind lands in slot 23, which the constructor passes on as
        // goFindLayout.
        sViewsWithIds.put(R.id.tvGoFind, 23);
        sViewsWithIds.put(R.id.viewBottom, 24);
        sViewsWithIds.put(R.id.llSpread, 25);
        sViewsWithIds.put(R.id.title, 26);
        sViewsWithIds.put(R.id.ivUnSpread, 27);
        sViewsWithIds.put(R.id.rySkillCategorySpread, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAKeyFindBuddyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree under root and fills a 29-element array: the root in slot 0 plus the
        // 28 mapped ids. The next constructor consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ActivityAKeyFindBuddyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, since nothing is data-bound. Each cast must match the
        // view's real class in the layout; otherwise a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Button) bindings[15]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[10]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (cn.calravio.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[24]
            );
        // Slot 0 is the root ConstraintLayout, and its tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so the view can later be traced back to it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
