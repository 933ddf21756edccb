/*
 * Builds the concrete binding for list_item_friend_recommend. mapBindings fills a 14-slot array
 * from the id table, and the constructor passes slots 1 to 13 to the superclass in its parameter
 * order. Slot 0, the ConstraintLayout root, is kept here. The layout has no variables, so
 * rebinding only sets the dirty flag in invalidateAll and clears it in executeBindings.
 */
package com.galnoto.guoguo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListItemFriendRecommendBindingImpl extends ListItemFriendRecommendBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids take slots 1 to 13 and slot 0 is the root, which is why mapBindings is
        // asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sivRipple, 1);
        sViewsWithIds.put(R.id.ivUserAvtar, 2);
        sViewsWithIds.put(R.id.ivChatRoom, 3);
        sViewsWithIds.put(R.id.llUserSimpleInfo, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.llTags, 6);
        sViewsWithIds.put(R.id.ivUserOnlineState, 7);
        sViewsWithIds.put(R.id.ivUserSkills1, 8);
        sViewsWithIds.put(R.id.ivUserSkills2, 9);
        sViewsWithIds.put(R.id.tvGotoVoiceChat, 10);
        sViewsWithIds.put(R.id.tvUserSign, 11);
        sViewsWithIds.put(R.id.spaceView, 12);
        sViewsWithIds.put(R.id.rvPhotos, 13);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ListItemFriendRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree once and returns the views by slot. For example, tvGotoVoiceChat is slot
        // 10 and reaches the superclass as voiceChatText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ListItemFriendRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in id order but in the superclass parameter order: slot 3
        // (ivChatRoom) first, then slot 2 (ivUserAvtar), and so on.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (CircleImageView) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (LinearLayoutCompat) bindings[6]
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[13]
            , (SVGAImageView) bindings[1]
            , (Space) bindings[12]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root, so bind
        // on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has run, so this sets the flag to 0x1 and requests the first
        // rebind.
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
            // A nonzero flag means executeBindings has not yet consumed the last rebind request.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count is 0 and no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions for the views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor replaces it with 0x1 before returning.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
