/*
 * Binds the game-orders chatroom activity layout, which has no variables or expressions of its own
 * and two included layouts. The static tables tell mapBindings which of 64 slots each id'd view
 * and each included binding goes into. The constructor then casts those slots into the
 * superclass's typed fields and registers the two child bindings. From then on, invalidation, the
 * pending check, the lifecycle owner and execution are each passed down to both children.
 * mDirtyFlags records only whether a child changed as a whole or a full rebind was asked for.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.BR;
import cn.calravio.common.R;

public class ModuleChatroomActivityGameOrdersBindingImpl extends ModuleChatroomActivityGameOrdersBinding {

    /**
     * Tells mapBindings which slot's view hosts an include, which slot receives the child binding,
     * and which layout that child inflates.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot indices in the bindings array. Views are then found by id
     * during a single pass over the tree.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout sits in slot 0 and has no id entry, so it is kept here rather than
     * in the superclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // The 64 must match the count passed to mapBindings in the public constructor, since both
        // describe the same slot range, 0 to 63.
        sIncludes = new ViewDataBinding.IncludedLayouts(64);
        // Slot 0, the root, hosts common_banner_layout, and its child binding goes to slot 3. The
        // layout id comes from the common module's R, imported at the top.
        sIncludes.setIncludes(0, 
            new String[] {"common_banner_layout"},
            new int[] {3},
            new int[] {R.layout.common_banner_layout});
        // Slot 1 is switchPanelLayout, and it includes chat_input_layout, whose binding lands in
        // slot 2. Slots 0 to 3 are taken by these, so id-mapped views start at 4.
        sIncludes.setIncludes(1, 
            new String[] {"chat_input_layout"},
            new int[] {2},
            new int[] {cn.calravio.chatroom.R.layout.chat_input_layout});
        // Each id must get a distinct slot between 4 and 63. A repeated slot would leave one view
        // unassigned, and an index of 64 or more falls outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomFrostedBgImg, 4);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomBgImg, 5);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.gameview, 6);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomContainer, 7);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.voiceCommonHeader, 8);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomTypelayout, 9);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomTypeIcon, 10);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomType, 11);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.otherMaiWeiList, 12);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.gameview1, 13);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.danmuLayout, 14);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.hourChart, 15);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.clearScreenOverlay, 16);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.inputbg, 17);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftNumContainer, 18);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.rlMessageListBg, 19);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.messageList, 20);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftTipBanner, 21);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomRecommendationView, 22);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.publicScreenEndGuideline, 23);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.ivPutWay, 24);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.actvitiysMenuView, 25);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.unreadMsg, 26);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.bottomGroupView, 27);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llInputContainer, 28);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imgLock, 29);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnSendMessage, 30);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnEmojiShow, 31);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnLiWui, 32);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.ivFirstFullOfCourtesy, 33);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnAudio, 34);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnLocMic, 35);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.cbLocMic, 36);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnMagic, 37);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnSiXin, 38);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imMsgCount, 39);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnMore, 40);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.playerView, 41);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationView, 42);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationViewV2, 43);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationViewV3, 44);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftAnimationView, 45);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterRoomLayout, 46);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterRoomWebp, 47);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.avatarImg, 48);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.avatarFrameImg, 49);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterContent, 50);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.more_groups, 51);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llEmoji, 52);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.recyclerViewEmoji, 53);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.clearScreenRestoreGestureArea, 54);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnRestoreClearScreen, 55);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.peRoom, 56);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.packRoom, 57);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.endGame, 58);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.settingRoom, 59);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.exitRoom, 60);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.webContainer, 61);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.outSide, 62);
        // dialogContainer takes the highest slot, 63, which is why the array size is 63 + 1 = 64.
        sViewsWithIds.put(cn.calravio.chatroom.R.id.dialogContainer, 63);
    }

    /**
     * Builds the slot array from the inflated tree and hands it to the array-taking constructor,
     * so both constructors end in the same setup.
     */
    public ModuleChatroomActivityGameOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Steps run in a fixed order: the superclass stores the views, the child bindings are
     * registered, layout tags are cleared, the root is tagged, and then a full invalidate runs.
     */
    public ModuleChatroomActivityGameOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, which are the two included bindings:
        // localFieldId 0 is chatInputLayout and 1 is commonBanner. The arguments follow the
        // superclass parameter order, not slot order. A cast throws ClassCastException if the
        // layout puts a different view type in that slot.
        super(bindingComponent, root, 2
            , (cn.calravio.chatroom.view.VoiceActvitiysMenuView) bindings[25]
            , (android.widget.ImageView) bindings[49]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[48]
            , (cn.calravio.common.databinding.CommonBannerLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.CheckBox) bindings[36]
            , (cn.calravio.chatroom.view.ClearScreenGestureLayout) bindings[16]
            , (android.view.View) bindings[54]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[45]
            , (android.widget.LinearLayout) bindings[18]
            , (com.youth.banner.Banner) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (cn.calravio.chatroom.databinding.ChatInputLayoutBinding) bindings[2]
            , (cn.calravio.common.kpswitch.widget.KPSwitchFSPanelLinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (cn.calravio.common.kpswitch.widget.KPSwitchPanelRelativeLayout) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[62]
            , (android.widget.LinearLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (cn.calravio.chatroom.view.RoomRecommendationView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[26]
            , (cn.calravio.chatroom.view.VoiceCommonHeaderView) bindings[8]
            , (android.widget.LinearLayout) bindings[61]
            );
        // Registers each include as a child of this binding, so the child's rebinds are driven
        // through this parent rather than scheduled on their own.
        setContainedBinding(this.commonBanner);
        setContainedBinding(this.chatInputLayout);
        // switchPanelLayout is held from slot 1 because it is the parent of the chat input
        // include.
        this.switchPanelLayout.setTag(null);
        // Slot 0 is the root, the same view passed in as root. Clearing its tag removes the layout
        // marker that mapBindings read.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later getBinding or bind on that view returns
        // this instance.
        setRootTag(root);
        // Runs last, after super has assigned chatInputLayout and commonBanner, because
        // invalidateAll calls into both of them.
        invalidateAll();
    }

    /**
     * Sets flag 2 (0x4) by assignment, which drops any child-change bits already pending. It then
     * invalidates both includes and schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        chatInputLayout.invalidateAll();
        commonBanner.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if its own flags are nonzero or if either child has any. For example,
     * after executeBindings has reset the flags to 0, a pending change inside chatInputLayout
     * still makes this return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chatInputLayout.hasPendingBindings()) {
            return true;
        }
        if (commonBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id and value, and neither argument is read or kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to both included bindings, so any lifecycle-aware data in them follows
     * this activity's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chatInputLayout.setLifecycleOwner(lifecycleOwner);
        commonBanner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The localFieldId values 0 and 1 match the two observed fields declared in the constructor.
     * Any other id returns false, and a wrong object type for 0 or 1 throws ClassCastException in
     * the cast.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChatInputLayout((cn.calravio.chatroom.databinding.ChatInputLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBannerLayout((cn.calravio.common.databinding.CommonBannerLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeChatInputLayout(cn.calravio.chatroom.databinding.ChatInputLayoutBinding ChatInputLayout, int fieldId) {
        // Only a change of BR._all in the include sets flag 0 (0x1). Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This mirrors the chat input handler, but sets flag 1 (0x2) on a BR._all change of the banner
     * include and ignores other field ids.
     */
    public final boolean onChangeBannerLayout(cn.calravio.common.databinding.CommonBannerLayoutBinding BannerLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every flag under the lock before running the children, so a change that arrives
     * during execution sets a new bit that stays pending. As a trace, the constructor leaves 0x4,
     * a banner change makes it 0x6, and this resets it to 0. Only the two includes' bindings are
     * then executed.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(chatInputLayout);
        executeBindingsOn(commonBanner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatInputLayout
        flag 1 (0x2L): commonBanner
        flag 2 (0x4L): null
    flag mapping end*/
}
