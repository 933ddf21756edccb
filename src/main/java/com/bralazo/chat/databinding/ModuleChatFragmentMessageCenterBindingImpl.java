/*
 * Binds the message-center fragment layout. The constructor walks the view tree once into an
 * eight-slot array and hands the typed views to the superclass. The rest of the class tracks
 * whether a binding pass is due through mDirtyFlags. No variables or observable fields are
 * declared, so a pass only clears the flags.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.tablayout.SlidingTabLayout;

import com.bralazo.chat.R;
import com.bralazo.chat.view.MessageCenterViewPager;

public class ModuleChatFragmentMessageCenterBindingImpl extends ModuleChatFragmentMessageCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 holds the root
        // ConstraintLayout, so these ids start at 1 and must stay below the count of 8 passed in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBackground, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.addFriend, 4);
        sViewsWithIds.put(R.id.clearUnread, 5);
        sViewsWithIds.put(R.id.messageStatus, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ModuleChatFragmentMessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array. Its size, 8, is one more than the
        // highest slot put in sViewsWithIds (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ModuleChatFragmentMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first one is slot 4
        // (addFriend), and the last is slot 7 (viewPager). A cast that does not match the inflated
        // view throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[6]
            , (SlidingTabLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (MessageCenterViewPager) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // This clears the tag on the root that marked it during mapping. setRootTag then records
        // this binding on root, and invalidateAll raises the flag so that a first pass is
        // scheduled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Before this line the field holds every bit set; this narrows it to the single
                // bit 0x1. From here until executeBindings runs, hasPendingBindings returns true.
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
        // No variables are declared, so the value is dropped and true is returned for every id.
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
