/*
 * Concrete binding for item_home_friends_room_child_v2. The static table assigns twelve child ids
 * to slots 1 to 12, and the public constructor requests a 13-slot array with the ConstraintLayout
 * root at slot 0. The private constructor casts slots 1 to 12 to their view types for the parent
 * and stores slot 0 in mboundView0. The dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings checks it, and executeBindings clears it without binding any value.
 */
package com.galnoto.guoguo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnoto.guoguo.R;

public class ItemHomeFriendsRoomChildV2BindingImpl extends ItemHomeFriendsRoomChildV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the bindings-array index for that id, and it must equal the index cast for
        // the matching parameter below. For example, R.id.clContent at 2 feeds bindings[2] into
        // clContent.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.clContent, 2);
        sViewsWithIds.put(R.id.flowRoomTag, 3);
        sViewsWithIds.put(R.id.imgLiving, 4);
        sViewsWithIds.put(R.id.ivOnlineRoomMember, 5);
        sViewsWithIds.put(R.id.ivUserAvtar, 6);
        sViewsWithIds.put(R.id.ivUserGender, 7);
        sViewsWithIds.put(R.id.rlvRoomMember, 8);
        sViewsWithIds.put(R.id.sivRipple, 9);
        sViewsWithIds.put(R.id.tvOnlineRoomMember, 10);
        sViewsWithIds.put(R.id.tvRooName, 11);
        sViewsWithIds.put(R.id.tvRoomMember, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemHomeFriendsRoomChildV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 and the twelve mapped ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHomeFriendsRoomChildV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, followed by slots 1 to 12 in the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (cn.calravio.common.view.FlowPageAudienceView) bindings[8]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's inflation tag is cleared, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it and calling requestRebind schedules one
                // executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while an invalidation has not yet been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is ignored and true is returned.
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
        // The flags are swapped to zero under the lock, so an invalidation made during a pass sets
        // the bit again for the next one.
        synchronized(this) {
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
