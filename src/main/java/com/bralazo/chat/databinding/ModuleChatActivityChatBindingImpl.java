/*
 * Resolves the chat layout's views into a slot array, hands them to the parent constructor, and
 * then tracks a single dirty flag for rebinds. Construction runs mapBindings over the root, casts
 * each slot to its field type in field-name order, clears the root's plain tag, attaches the
 * binding to the root and marks it dirty. After that, invalidateAll sets the flag and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.bralazo.chat.R;
import com.bralazo.chat.input.InputLayout;
import com.bralazo.chat.input.MessageRecyclerView;
import com.bralazo.chat.view.viewholder.UserCardHolder;
import com.tencent.qgame.animplayer.AnimView;
import com.youth.banner.Banner;

/**
 * Adds no variables or observed fields; it only resolves the 35 id'd views and the root.
 */
public class ModuleChatActivityChatBindingImpl extends ModuleChatActivityChatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and slots 1 to 35 are the id'd views. Ids written in snake case
        // keep that form here, e.g. rl_title_bar at slot 1 and user_card at slot 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 1);
        sViewsWithIds.put(R.id.llLeft, 2);
        sViewsWithIds.put(R.id.llBack, 3);
        sViewsWithIds.put(R.id.llCollapsedRoom, 4);
        sViewsWithIds.put(R.id.ivCollapsedRoom, 5);
        sViewsWithIds.put(R.id.ivCollapsedRoomLiveAnimation, 6);
        sViewsWithIds.put(R.id.llRightActions, 7);
        sViewsWithIds.put(R.id.imgAttentionLog, 8);
        sViewsWithIds.put(R.id.imgAttention, 9);
        sViewsWithIds.put(R.id.llMore, 10);
        sViewsWithIds.put(R.id.llTitle, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.ivIsFriend, 13);
        sViewsWithIds.put(R.id.tvBlockInfo, 14);
        sViewsWithIds.put(R.id.chatInputLayout, 15);
        sViewsWithIds.put(R.id.llInvitationLayout, 16);
        sViewsWithIds.put(R.id.ivRechargeInvitation, 17);
        sViewsWithIds.put(R.id.ivRoomEntryInvitation, 18);
        sViewsWithIds.put(R.id.ivOrderInvitation, 19);
        sViewsWithIds.put(R.id.appBarLayout, 20);
        sViewsWithIds.put(R.id.skillHeaderSpacer, 21);
        sViewsWithIds.put(R.id.llUserCardHolder, 22);
        sViewsWithIds.put(R.id.user_card, 23);
        sViewsWithIds.put(R.id.toolBarUserTitle, 24);
        sViewsWithIds.put(R.id.llBannerSkills, 25);
        sViewsWithIds.put(R.id.bannerSkills, 26);
        sViewsWithIds.put(R.id.flContent, 27);
        sViewsWithIds.put(R.id.recyclerView, 28);
        sViewsWithIds.put(R.id.mp4AnimView, 29);
        sViewsWithIds.put(R.id.headerContainer, 30);
        sViewsWithIds.put(R.id.titleLeftArea, 31);
        sViewsWithIds.put(R.id.titleRightArea, 32);
        sViewsWithIds.put(R.id.titleIcon, 33);
        sViewsWithIds.put(R.id.tvTitleSuffix, 34);
        sViewsWithIds.put(R.id.llRechargeInvitation, 35);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public ModuleChatActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 36 is the root plus the 35 ids above; adding an id needs this count raised to
        // match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public ModuleChatActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field-name order while slots follow layout order, so the indexes jump
        // about. appBarLayout takes slot 20, bannerSkills 26, chatInputLayout 15, and
        // llRechargeInvitation takes the last slot, 35, from the middle of the list. Each cast
        // must match the field's declared type, or construction throws ClassCastException;
        // skillHeaderSpacer's plain View cast accepts any view at slot 21.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[20]
            , (Banner) bindings[26]
            , (InputLayout) bindings[15]
            , (RelativeLayout) bindings[27]
            , (FrameLayout) bindings[30]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (RadiusImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[13]
            , (ImageView) bindings[19]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[22]
            , (AnimView) bindings[29]
            , (MessageRecyclerView) bindings[28]
            , (RelativeLayout) bindings[1]
            , (View) bindings[21]
            , (ImageView) bindings[33]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[32]
            , (ConstraintLayout) bindings[24]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[34]
            , (UserCardHolder) bindings[23]
            );
        // Slot 0 is the root itself, a FrameLayout, and it is not passed up because the parent
        // stores only id'd views.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root so a
        // later lookup on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the flag consistent with the reads in hasPendingBindings and the
        // write in executeBindings.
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
        // No variable is stored, and the result is true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and there is never
        // a change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind; no view value is set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs right after the parent constructor returns, so invalidateAll at the
     * end of this constructor turns it into 1 before any rebind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
