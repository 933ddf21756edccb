/*
 * Gives code typed access to an item layout's 23 id-bearing views plus its root FrameLayout,
 * passing them to the parent binding as fields. The static table gives each view id a slot. The
 * short constructor fills an Object array from the inflated tree using that table, and the long
 * constructor casts each slot into the parent's parameters. No variables or expressions are bound,
 * so a rebind cycle only sets and clears mDirtyFlags under this object's lock.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class ModuleChatroomItemOthermaiweiBindingImpl extends ModuleChatroomItemOthermaiweiBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to attach.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a slot in the bindings array. Slot 0 is kept for the root, so the ids
        // take slots 1 to 23 and the array needs 24 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ripple_fill, 1);
        sViewsWithIds.put(R.id.maiweiImageLayout, 2);
        sViewsWithIds.put(R.id.zhuChiImage, 3);
        sViewsWithIds.put(R.id.emptyWheatImage, 4);
        sViewsWithIds.put(R.id.avatarIdImg, 5);
        sViewsWithIds.put(R.id.giftEmote1, 6);
        sViewsWithIds.put(R.id.giftEmote, 7);
        sViewsWithIds.put(R.id.giftChest, 8);
        sViewsWithIds.put(R.id.lowGiftV, 9);
        sViewsWithIds.put(R.id.lowGiftVV2, 10);
        sViewsWithIds.put(R.id.bossImage, 11);
        sViewsWithIds.put(R.id.micCloseImg, 12);
        sViewsWithIds.put(R.id.maiInfoLayout, 13);
        sViewsWithIds.put(R.id.maiWei, 14);
        sViewsWithIds.put(R.id.ivGuizu, 15);
        sViewsWithIds.put(R.id.identityImg, 16);
        sViewsWithIds.put(R.id.roomVIPCardLabel, 17);
        sViewsWithIds.put(R.id.zhuChiName, 18);
        sViewsWithIds.put(R.id.liWuNumLayout, 19);
        sViewsWithIds.put(R.id.liWuNum1, 20);
        sViewsWithIds.put(R.id.liWuNum, 21);
        sViewsWithIds.put(R.id.zhuChiGroup, 22);
        sViewsWithIds.put(R.id.topView, 23);
    }
    /**
     * The layout's root view, taken from slot 0 and not exposed through the parent's fields.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mboundView0;

    public ModuleChatroomItemOthermaiweiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and returns a 24-element array with each view listed
        // in sViewsWithIds at its mapped slot. The count must be one more than the highest slot,
        // 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ModuleChatroomItemOthermaiweiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first is
        // bindings[5] because R.id.avatarIdImg was put at 5. The 0 says no observable fields are
        // tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag the root carried for mapBindings, leaving the root's tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones, replacing it with 0x1.
        // hasPendingBindings stays true until the queued pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending, and 0x1 is the only bit this binding
                // ever sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true whatever variableId is passed.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so a pass only clears the flags. After that,
            // hasPendingBindings is false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
