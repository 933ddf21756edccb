/*
 * Finds the thirty-two views of the auction_othermic item in one walk of the inflated tree and
 * passes them to the abstract binding, then runs an empty rebind cycle on a single dirty flag. The
 * static block gives each view id a slot, and mapBindings fills a 33-entry array from that table.
 * The private constructor reads the slots in the superclass's parameter order, not in slot order.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock,
 * and with no variables or observed fields a rebind changes no view.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class ModuleChatroomItemAuctionOthermicBindingImpl extends ModuleChatroomItemAuctionOthermicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 32 follow the order listed here, not field order; slot 0 belongs to the root
        // FrameLayout.
        sViewsWithIds.put(R.id.clMikBottomLayout, 1);
        sViewsWithIds.put(R.id.contentParent, 2);
        sViewsWithIds.put(R.id.huidaoweizuo, 3);
        sViewsWithIds.put(R.id.imgGiftTab, 4);
        sViewsWithIds.put(R.id.ivGuizu, 5);
        sViewsWithIds.put(R.id.likaizuowei, 6);
        sViewsWithIds.put(R.id.rank1, 7);
        sViewsWithIds.put(R.id.rank2, 8);
        sViewsWithIds.put(R.id.tvMicOrderNum, 9);
        sViewsWithIds.put(R.id.tvMicZhuchiFlag, 10);
        sViewsWithIds.put(R.id.zhuChiImage, 11);
        // The XML id is ripple_fill while the field is rippleFill; slot 12 is what connects the
        // two.
        sViewsWithIds.put(R.id.ripple_fill, 12);
        sViewsWithIds.put(R.id.maiweiImageLayout, 13);
        sViewsWithIds.put(R.id.emptyWheatImage, 14);
        sViewsWithIds.put(R.id.avatarIdImg, 15);
        sViewsWithIds.put(R.id.giftEmote1, 16);
        sViewsWithIds.put(R.id.giftEmote, 17);
        sViewsWithIds.put(R.id.giftChest, 18);
        sViewsWithIds.put(R.id.lowGiftV, 19);
        sViewsWithIds.put(R.id.lowGiftVV2, 20);
        sViewsWithIds.put(R.id.bossImage, 21);
        sViewsWithIds.put(R.id.micCloseImg, 22);
        sViewsWithIds.put(R.id.maiInfoLayout, 23);
        sViewsWithIds.put(R.id.maiWei, 24);
        sViewsWithIds.put(R.id.identityImg, 25);
        sViewsWithIds.put(R.id.roomVIPCardLabel, 26);
        sViewsWithIds.put(R.id.zhuChiName, 27);
        sViewsWithIds.put(R.id.liWuNumLayout, 28);
        sViewsWithIds.put(R.id.liWuNum1, 29);
        sViewsWithIds.put(R.id.liWuNum, 30);
        sViewsWithIds.put(R.id.zhuChiGroup, 31);
        sViewsWithIds.put(R.id.topView, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ModuleChatroomItemAuctionOthermicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the root slot plus the 32 mapped ids; a new id needs both a table entry and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ModuleChatroomItemAuctionOthermicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: avatarIdImg is the first parameter, and R.id.avatarIdImg was put at slot
        // 15, so bindings[15] is cast to ImageView and stored as avatarIdImg. If a view's XML type
        // no longer matches its cast, building the binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[12]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[11]
            , (android.widget.TextView) bindings[27]
            );
        // The root here is a FrameLayout, not the ConstraintLayout used by the dialog bindings in
        // this package.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets flag 0 under the lock that executeBindings also takes, then requestRebind schedules the
     * pass; the all-ones initial value of mDirtyFlags is already replaced here during
     * construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true only between invalidateAll and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id and value are accepted and dropped; no view reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false, because with a local field count of 0 no observable is registered to
     * report changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags atomically; nothing uses the snapshot, so the pass only
        // clears the pending state.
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
