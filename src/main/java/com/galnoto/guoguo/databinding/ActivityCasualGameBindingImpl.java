/*
 * Concrete binding for activity_casual_game. mapBindings fills an eight-slot array: the root
 * LinearLayout in slot 0, the refresh layout in slot 1, and six id-mapped views in slots 2 to 7.
 * The second constructor casts those slots into the parent's fields. Nothing is data-bound, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test mDirtyFlags under
 * the instance lock.
 */
package com.galnoto.guoguo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public class ActivityCasualGameBindingImpl extends ActivityCasualGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2 because slot 1 belongs to the refresh layout, which has no entry in this
        // table.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.rvRandomRoom, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.friendsTabLayout, 6);
        sViewsWithIds.put(R.id.vpFriendHome, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCasualGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root (0), the refresh layout (1), and six ids (2 to 7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCasualGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // refreshLayout comes from slot 1; every other argument follows the id table.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (cn.calravio.common.view.TitleBar) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two views mapBindings reached without an id entry, the root and the refresh layout,
        // both have their tags cleared.
        this.refreshLayout.setTag(null);
        // Stores this binding on root so the view can later be traced back to it.
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and schedules the first executeBindings.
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
            // True until executeBindings has cleared the flag.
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
        // Only clears the flag; the views keep whatever state app code gives them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
