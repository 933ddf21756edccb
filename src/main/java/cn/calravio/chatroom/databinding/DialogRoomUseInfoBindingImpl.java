/*
 * Wires the inflated room user info dialog layout into the typed view fields of
 * DialogRoomUseInfoBinding. The static table gives each of 51 view ids a fixed slot. The first
 * constructor has mapBindings fill a 52-slot array from the view tree, and the second hands those
 * slots, cast to their widget types, to the base constructor. No variables or observable fields
 * are bound, so the dirty-flag methods only record whether a rebind is pending, and
 * executeBindings just clears that record.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DialogRoomUseInfoBindingImpl extends DialogRoomUseInfoBinding {

    /**
     * Null because the layout has no included sub-layouts that need bindings of their own.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is kept for the root ConstraintLayout. The highest slot,
        // 51, is why mapBindings is asked for 52 entries. Adding a view id means a new slot here,
        // a larger count in the first constructor and a matching cast in the second.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgEvaAnimViewV3, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.userInfoLayout, 3);
        sViewsWithIds.put(R.id.btnJuBao, 4);
        sViewsWithIds.put(R.id.ivGiftWall, 5);
        sViewsWithIds.put(R.id.btnGuanLi, 6);
        sViewsWithIds.put(R.id.llUserSimple, 7);
        sViewsWithIds.put(R.id.labelRecyclerView, 8);
        sViewsWithIds.put(R.id.guizuImageLogo1, 9);
        sViewsWithIds.put(R.id.userName, 10);
        sViewsWithIds.put(R.id.ivUserSex, 11);
        sViewsWithIds.put(R.id.ivUserTag, 12);
        sViewsWithIds.put(R.id.ivIsFirend, 13);
        sViewsWithIds.put(R.id.goodid, 14);
        sViewsWithIds.put(R.id.userId, 15);
        sViewsWithIds.put(R.id.decorateLabelContainer, 16);
        sViewsWithIds.put(R.id.jianjieText, 17);
        sViewsWithIds.put(R.id.wealthLevelLayout, 18);
        sViewsWithIds.put(R.id.wealthLevelView, 19);
        sViewsWithIds.put(R.id.wealthLevelText, 20);
        sViewsWithIds.put(R.id.wealthLevel, 21);
        sViewsWithIds.put(R.id.wealthLevelRV, 22);
        sViewsWithIds.put(R.id.charmLevelLayout, 23);
        sViewsWithIds.put(R.id.charmLevelView, 24);
        sViewsWithIds.put(R.id.charmLevelText, 25);
        sViewsWithIds.put(R.id.charmLevel, 26);
        sViewsWithIds.put(R.id.charmLevelRV, 27);
        sViewsWithIds.put(R.id.shenmiren, 28);
        sViewsWithIds.put(R.id.shenmirenlogo1, 29);
        sViewsWithIds.put(R.id.userName2, 30);
        sViewsWithIds.put(R.id.tvSlogan, 31);
        sViewsWithIds.put(R.id.llUserRlatives, 32);
        sViewsWithIds.put(R.id.tvRlativesTitle, 33);
        sViewsWithIds.put(R.id.ivRight, 34);
        sViewsWithIds.put(R.id.ivRelativesUser3, 35);
        sViewsWithIds.put(R.id.ivRelativesUser2, 36);
        sViewsWithIds.put(R.id.ivRelativesUser1, 37);
        sViewsWithIds.put(R.id.tvRelativesUser3, 38);
        sViewsWithIds.put(R.id.tvRelativesUser2, 39);
        sViewsWithIds.put(R.id.tvRelativesUser1, 40);
        sViewsWithIds.put(R.id.llActionContainer, 41);
        sViewsWithIds.put(R.id.btnFriend, 42);
        sViewsWithIds.put(R.id.btnSendTa, 43);
        sViewsWithIds.put(R.id.btnChat, 44);
        sViewsWithIds.put(R.id.btnSendGift, 45);
        sViewsWithIds.put(R.id.btnMicOff, 46);
        sViewsWithIds.put(R.id.btnMicDown, 47);
        sViewsWithIds.put(R.id.btnCancelAdmin, 48);
        sViewsWithIds.put(R.id.cardImageView, 49);
        sViewsWithIds.put(R.id.userImage, 50);
        sViewsWithIds.put(R.id.headFrameImage, 51);
    }
    /**
     * The root ConstraintLayout from slot 0. It has no entry in the id table and is held only by
     * this class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRoomUseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id is in
        // sViewsWithIds at that id's slot, with the root at slot 0. The count of 52 must stay one
        // more than the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    public DialogRoomUseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match the id its slot was given. For example, bindings[48] is the view with
        // R.id.btnCancelAdmin and bindings[1] is the one with R.id.bgEvaAnimViewV3. The 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (com.yy.yyeva.view.EvaAnimViewV3) bindings[1]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[49]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[37]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[36]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag that mapBindings read from the root, now that the root has been
        // mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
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
    /**
     * Starts with all 64 bits set. Field initializers run after the super constructor returns, so
     * invalidateAll in this class's constructor then narrows the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
