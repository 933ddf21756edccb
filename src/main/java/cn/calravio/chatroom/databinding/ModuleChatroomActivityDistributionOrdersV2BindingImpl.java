/*
 * Binds an 80-slot chat room layout in which only two included layouts, a banner and a chat input,
 * take part in data binding. The static tables tell mapBindings which slot each tagged view and
 * include fills. The constructor then hands those slots, cast to their view types, to the parent
 * class's fields. Dirty state lives in mDirtyFlags: a whole-binding change reported by either
 * include sets its bit, and invalidateAll sets bit 2. executeBindings clears every bit and re-runs
 * both includes, doing no binding work of its own. Lifecycle owner and pending-binding checks are
 * passed on to both includes.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.BR;
import cn.calravio.common.R;

/**
 * Each view reference is read once from the mapped array and held by the parent class, so later
 * access needs no view lookup by id.
 */
public class ModuleChatroomActivityDistributionOrdersV2BindingImpl extends ModuleChatroomActivityDistributionOrdersV2Binding  {

    /**
     * For each slot that hosts an include, records the include's tag name, the slot its nested
     * binding fills and its layout resource.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to their slot in the bindings array, so mapBindings can place views such
     * as roomContainer by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 80, the same count passed to mapBindings. Slots 0 to 3 are the root, the panel
        // and the two include bindings, and view ids fill 4 to 79.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(80);
        // The root view at slot 0 includes common_banner_layout, whose binding lands in slot 3 and
        // becomes topBanner.
        sIncludes.setIncludes(0, 
            new String[] {"common_banner_layout"},
            new int[] {3},
            new int[] {R.layout.common_banner_layout});
        // Index 1 (fsPanelLayout) holds the chat_input_layout include, stored at index 2.
        sIncludes.setIncludes(1, 
            new String[] {"chat_input_layout"},
            new int[] {2},
            new int[] {cn.calravio.chatroom.R.layout.chat_input_layout});
        // Each id below gets its own slot, counting up from 4 to 79 without gaps, so a new view
        // would need slot 80 and both counts of 80 raised to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomFrostedBgImg, 4);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomBgImg, 5);
        // Example: roomContainer maps to slot 6, which the constructor casts to ConstraintLayout.
        // If the layout changes that view's type, the cast fails when the binding is built.
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomContainer, 6);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.topLayout2, 7);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.toplayout1, 8);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.userImage, 9);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.userName, 10);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.userId, 11);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.barrier2, 12);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.space1, 13);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnGuanZhu, 14);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.guizhuyou, 15);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.guizhuyouNum, 16);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.bangRecyclerView, 17);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.firepowerCount, 18);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnShouQi, 19);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomTypeBg, 20);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomTypeIcon, 21);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomType, 22);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomRankEntrance, 23);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.clMaiWeiList, 24);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.otherMaiWeiList, 25);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llRecord, 26);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imgPlayerMethod, 27);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imgRecord, 28);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.danmuLayout, 29);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationViewV3, 30);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llFindType, 31);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomlFindTypeIcon, 32);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomlFindType, 33);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.ivDispatchLevelActivity, 34);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.passwordRedPacketEntry, 35);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomOperating, 36);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.tvAuditioner, 37);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.inputbg, 38);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftNumContainer, 39);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.messageList, 40);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftTipBanner, 41);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomRecommendationView, 42);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.actvitiysMenuView, 43);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.chatTopBarrier, 44);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.unreadMsg, 45);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.bottomGroupView, 46);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llInputContainer, 47);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imgLock, 48);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnSendMessage, 49);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnSiXin, 50);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imMsgCount, 51);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnLiWui, 52);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.ivFirstFullOfCourtesy, 53);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnAudio, 54);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnLocMic, 55);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.cbLocMic, 56);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnMagic, 57);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnMore, 58);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnFind, 59);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.playerView, 60);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationView, 61);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationViewV2, 62);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.interactivegiftAnimationView, 63);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftAnimationView, 64);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterRoomLayout, 65);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterRoomWebp, 66);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.avatarImg, 67);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.avatarFrameImg, 68);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterContent, 69);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.more_groups, 70);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llEmoji, 71);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.recyclerViewEmoji, 72);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.peRoom, 73);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.packRoom, 74);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.settingRoom, 75);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.exitRoom, 76);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.webContainer, 77);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.outSide, 78);
        // dialogContainer takes the last slot, 79, which fits the array size of 80.
        sViewsWithIds.put(cn.calravio.chatroom.R.id.dialogContainer, 79);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and fills an 80-element array from the tags,
     * sIncludes and sViewsWithIds; the three-argument constructor then reads that array.
     */
    public ModuleChatroomActivityDistributionOrdersV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order: the first view
     * passed is slot 43, and the banner binding is slot 3. Swapping two entries of the same type
     * would still compile but wire the wrong views.
     */
    public ModuleChatroomActivityDistributionOrdersV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the inputLayout and topBanner bindings,
        // numbered 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (cn.calravio.chatroom.view.VoiceActvitiysMenuView) bindings[43]
            , (android.widget.ImageView) bindings[68]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[67]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (cn.calravio.common.databinding.CommonBannerLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[46]
            , (android.widget.CheckBox) bindings[54]
            , (cn.calravio.chatroom.view.MicQueeFunctionBtn) bindings[59]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.TextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.CheckBox) bindings[56]
            , (androidx.constraintlayout.widget.Barrier) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[79]
            , (android.widget.TextView) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.TextView) bindings[18]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[64]
            , (android.widget.LinearLayout) bindings[39]
            , (com.youth.banner.Banner) bindings[41]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (cn.calravio.chatroom.databinding.ChatInputLayoutBinding) bindings[2]
            , (cn.calravio.common.kpswitch.widget.KPSwitchFSPanelLinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[38]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[63]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (cn.calravio.common.kpswitch.widget.KPSwitchPanelRelativeLayout) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.view.View) bindings[78]
            , (android.widget.LinearLayout) bindings[74]
            , (cn.calravio.chatroom.view.PasswordRedPacketEntryView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (cn.calravio.chatroom.view.RoomRankEntranceView) bindings[23]
            , (cn.calravio.chatroom.view.RoomRecommendationView) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[75]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[77]
            );
        // Marks each include as contained in this binding, so a rebind requested by either include
        // is handed to this binding instead of running on its own.
        setContainedBinding(this.topBanner);
        setContainedBinding(this.inputLayout);
        // Clears the tag mapBindings used to locate the panel in slot 1; the root in slot 0 gets
        // the same treatment just below.
        this.fsPanelLayout.setTag(null);
        // The root ConstraintLayout is kept in this class, not passed to the parent constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from the view, for
        // example with DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. Until that bind runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    /**
     * Sets only flag 2, replacing any bits already set. It then invalidates both includes before
     * requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        inputLayout.invalidateAll();
        topBanner.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or either include still has pending work. The
     * lock covers only the read of mDirtyFlags, so the includes are asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        if (topBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to both includes, so they observe under the owner this binding uses.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputLayout.setLifecycleOwner(lifecycleOwner);
        topBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field ids match the flag map: 0 is inputLayout, 1 is topBanner. Any other id
        // changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeChatInputLayout((cn.calravio.chatroom.databinding.ChatInputLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBannerLayout((cn.calravio.common.databinding.CommonBannerLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) sets bit 0x1 and reports true. A change to any single
     * field of the include is not recorded here and returns false.
     */
    public final boolean onChangeChatInputLayout(cn.calravio.chatroom.databinding.ChatInputLayoutBinding ChatInputLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the chat input handler, setting bit 0x2 for the banner.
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
     * Clears all flags under the lock, then runs each include's pending bindings. Nothing here
     * reads which bit was set, so every call treats both includes the same way whichever flag
     * triggered it.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(inputLayout);
        executeBindingsOn(topBanner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputLayout
        flag 1 (0x2L): topBanner
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
