/*
 * Gives code typed access to the game variant of the item layout: 25 id-bearing views plus a root
 * FrameLayout. Compared with the plain item, this table adds contentParent at slot 1, plus
 * llzhuChiName and imgGiftTab, and has no bossImage. As a result, most slots sit one or two places
 * later. The flow is the same: the static table maps ids to slots, the short constructor gathers
 * views into a 26-entry array, and the long constructor casts them into the parent. No variables
 * are bound, so rebinds only touch mDirtyFlags.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class ModuleChatroomItemOthermaiweiGameBindingImpl extends ModuleChatroomItemOthermaiweiGameBinding {

    /**
     * No included layouts, so this is null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 25 are view ids and slot 0 is the root. For example, ripple_fill is 2 here
        // but 1 in the plain item binding, because contentParent takes 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentParent, 1);
        sViewsWithIds.put(R.id.ripple_fill, 2);
        sViewsWithIds.put(R.id.maiweiImageLayout, 3);
        sViewsWithIds.put(R.id.zhuChiImage, 4);
        sViewsWithIds.put(R.id.emptyWheatImage, 5);
        sViewsWithIds.put(R.id.avatarIdImg, 6);
        sViewsWithIds.put(R.id.giftEmote1, 7);
        sViewsWithIds.put(R.id.giftEmote, 8);
        sViewsWithIds.put(R.id.giftChest, 9);
        sViewsWithIds.put(R.id.lowGiftV, 10);
        sViewsWithIds.put(R.id.lowGiftVV2, 11);
        sViewsWithIds.put(R.id.micCloseImg, 12);
        sViewsWithIds.put(R.id.maiInfoLayout, 13);
        sViewsWithIds.put(R.id.maiWei, 14);
        sViewsWithIds.put(R.id.llzhuChiName, 15);
        sViewsWithIds.put(R.id.identityImg, 16);
        sViewsWithIds.put(R.id.roomVIPCardLabel, 17);
        sViewsWithIds.put(R.id.ivGuizu, 18);
        sViewsWithIds.put(R.id.zhuChiName, 19);
        sViewsWithIds.put(R.id.liWuNumLayout, 20);
        sViewsWithIds.put(R.id.imgGiftTab, 21);
        sViewsWithIds.put(R.id.liWuNum1, 22);
        sViewsWithIds.put(R.id.liWuNum, 23);
        sViewsWithIds.put(R.id.zhuChiGroup, 24);
        sViewsWithIds.put(R.id.topView, 25);
    }
    /**
     * Root FrameLayout from slot 0.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mboundView0;

    public ModuleChatroomItemOthermaiweiGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 = 25 mapped ids + 1 root slot. If a slot above 25 were added to the table, this count
        // would have to grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ModuleChatroomItemOthermaiweiGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments must match ModuleChatroomItemOthermaiweiGameBinding's constructor
        // order. The second argument, a ConstraintLayout, comes from bindings[1] because
        // contentParent was mapped to 1. The leading 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the mapping marker tag from the root once the views have been collected.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so lookups on that view find it.
        setRootTag(root);
        // Sets the pending flag and queues the first pass. The constructor ends with bindings
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, so 0x1 is the only bit in use after
                // construction.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings to run on a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock, so a pass that is clearing the flag on another thread cannot
            // be half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports success, yet nothing is kept or bound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only resets the flag, since the layout carries no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
