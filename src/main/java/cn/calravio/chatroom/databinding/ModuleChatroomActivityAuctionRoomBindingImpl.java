/*
 * Binds the auction room layout's views to typed fields. It maps the inflated view tree into a
 * 109-slot array, then casts each slot to its field in the superclass constructor. Two included
 * layouts, a chat input and a common banner, get child bindings of their own. This binding
 * observes them as local fields 0 and 1, records their changes as bits in mDirtyFlags, and runs
 * their pending bindings inside its own executeBindings. It binds no expressions of its own, so a
 * rebind pass only clears the flags and forwards to the children, and invalidation, pending checks
 * and the lifecycle owner are passed down to both.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.BR;

public class ModuleChatroomActivityAuctionRoomBindingImpl extends ModuleChatroomActivityAuctionRoomBinding  {

    /**
     * Tells mapBindings which slots receive the bindings of included layouts; it is read once, in
     * the two-argument constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots for views that mapBindings finds by id; it is read
     * together with sIncludes.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 109, the same slot count passed to mapBindings, so include indices line up with
        // the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(109);
        // The three arrays are parallel: the view in slot 0, the root, contains an include of
        // common_banner_layout whose binding lands in slot 3, which the constructor casts to
        // CommonBannerLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_banner_layout"},
            new int[] {3},
            new int[] {cn.calravio.common.R.layout.common_banner_layout});
        // Likewise the view in slot 1, cast to KPSwitchFSPanelLinearLayout in the constructor,
        // contains chat_input_layout, whose binding goes to slot 2 and becomes chatInputBinding.
        sIncludes.setIncludes(1, 
            new String[] {"chat_input_layout"},
            new int[] {2},
            new int[] {cn.calravio.chatroom.R.layout.chat_input_layout});
        // Slots 4 through 108 are filled by view id. A SparseIntArray keeps one slot per key, so
        // putting the same id twice would keep only the later slot. Each number here must match
        // the bindings index the constructor casts for that view, or the field receives the wrong
        // view or a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomFrostedBgImg, 4);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomBgImg, 5);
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
        sViewsWithIds.put(cn.calravio.chatroom.R.id.otherMaiWeiList, 20);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.recyclerViewStep, 21);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.danmuLayout, 22);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llLeftWindow, 23);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.tvLeftWidowImage, 24);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.tvLeftWidowContent, 25);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.tvLeftWidowContent2, 26);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llLeftWindowSetting, 27);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llRightWindow, 28);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.tvRightWidowImage, 29);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.tvRightWidowContent, 30);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.tvRightWidowContent2, 31);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llRightWindowSetting, 32);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llRightWindowScale, 33);
        // Slot 34 is cast to TextView and passed as the first view argument of the superclass
        // constructor.
        sViewsWithIds.put(cn.calravio.chatroom.R.id.MyScaleMoney, 34);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.flAuctionSetting, 35);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imgAuctionSetting, 36);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scalePanel, 37);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imgScalePanel1, 38);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imgScalePanel2, 39);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imgScalePanel, 40);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGift1, 41);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGiftImg1, 42);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGiftText1, 43);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGift2, 44);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGiftImg2, 45);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGiftText2, 46);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGift3, 47);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGiftImg3, 48);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGiftText3, 49);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGift4, 50);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGiftImg4, 51);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.scaleGiftText4, 52);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftTipBanner, 53);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomRecommendationView, 54);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.hourChart, 55);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.passwordRedPacketEntry, 56);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomTypeBg, 57);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomTypeIcon, 58);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomType, 59);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomRankEntrance, 60);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomRule, 61);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.inputbg, 62);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftNumContainer, 63);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.messageList, 64);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.actvitiysMenuView, 65);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.unreadMsg, 66);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.bottomGroupView, 67);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llInputContainer, 68);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imgLock, 69);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnSendMessage, 70);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnEmojiShow, 71);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnLiWui, 72);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.ivFirstFullOfCourtesy, 73);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnAudio, 74);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnLocMic, 75);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.cbLocMic, 76);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnMagic, 77);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnSiXin, 78);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.imMsgCount, 79);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnMore, 80);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.playerView, 81);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationView, 82);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationViewV2, 83);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationViewV3, 84);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.interactivegiftAnimationView, 85);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftAnimationView, 86);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterRoomLayout, 87);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterRoomWebp, 88);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.avatarImg, 89);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.avatarFrameImg, 90);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterContent, 91);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.more_groups, 92);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llEmoji, 93);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.recyclerViewEmoji, 94);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.chujiadialog, 95);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.chujiadialog1, 96);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.chujiabtnclose, 97);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.chujiahead, 98);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.chujianame, 99);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.chujiamoney, 100);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.webContainer, 101);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.outSide, 102);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.dialogContainer, 103);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.peRoom, 104);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.peRoomActions, 105);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.packRoom, 106);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.settingRoom, 107);
        // 108 is the highest slot, one below the 109 passed to IncludedLayouts and mapBindings;
        // adding a slot means raising both counts together.
        sViewsWithIds.put(cn.calravio.chatroom.R.id.exitRoom, 108);
    }
    /**
     * The ConstraintLayout taken from slot 0 in the constructor. It is kept in this class rather
     * than passed to the superclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Entry point for a freshly inflated root. mapBindings walks the tree under root and returns
     * 109 entries: the root and the panel in slots 0 and 1, the two included bindings in slots 2
     * and 3, and the views listed in sViewsWithIds. That array is then handed to the
     * three-argument constructor.
     */
    public ModuleChatroomActivityAuctionRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 109, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts each slot to the type of its superclass parameter. A
     * slot holding a view of another type throws ClassCastException here, while a slot that
     * mapBindings left null passes through as null.
     */
    public ModuleChatroomActivityAuctionRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the two included bindings: 0 for chatInputBinding and
        // 1 for commonBannerBinding, matching the cases in onFieldChange. Arguments follow the superclass
        // parameter order, not slot order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[34]
            , (cn.calravio.chatroom.view.VoiceActvitiysMenuView) bindings[65]
            , (android.widget.ImageView) bindings[90]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[89]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (cn.calravio.common.databinding.CommonBannerLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[67]
            , (android.widget.CheckBox) bindings[74]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.FrameLayout) bindings[75]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.TextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.CheckBox) bindings[76]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.RelativeLayout) bindings[95]
            , (android.widget.RelativeLayout) bindings[96]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[99]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[103]
            , (android.widget.TextView) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[35]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[86]
            , (android.widget.LinearLayout) bindings[63]
            , (com.youth.banner.Banner) bindings[53]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[79]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[69]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[39]
            , (cn.calravio.chatroom.databinding.ChatInputLayoutBinding) bindings[2]
            , (cn.calravio.common.kpswitch.widget.KPSwitchFSPanelLinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[62]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[85]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.FrameLayout) bindings[82]
            , (android.widget.FrameLayout) bindings[83]
            , (android.widget.FrameLayout) bindings[84]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (cn.calravio.common.kpswitch.widget.KPSwitchPanelRelativeLayout) bindings[92]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[102]
            , (android.widget.LinearLayout) bindings[106]
            , (cn.calravio.chatroom.view.PasswordRedPacketEntryView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[104]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[105]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[81]
            , (androidx.recyclerview.widget.RecyclerView) bindings[94]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (cn.calravio.chatroom.view.RoomRankEntranceView) bindings[60]
            , (cn.calravio.chatroom.view.RoomRecommendationView) bindings[54]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[107]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[101]
            );
        // Marks this binding as the container of both included bindings. It must come after super
        // has stored them in commonBannerBinding and chatInputBinding, which are read here.
        setContainedBinding(this.commonBannerBinding);
        setContainedBinding(this.chatInputBinding);
        // Clears the tag that mapBindings used to find the panel in slot 1; the root in slot 0 is
        // handled the same way two lines below.
        this.switchPanelLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs last, once every field is assigned, because invalidateAll dereferences
        // chatInputBinding and commonBannerBinding and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against the field-change callbacks below, which set their
        // bits under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated after this lock is released, so their own locks are never
        // taken while this one is held.
        chatInputBinding.invalidateAll();
        commonBannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chatInputBinding.hasPendingBindings()) {
            return true;
        }
        if (commonBannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chatInputBinding.setLifecycleOwner(lifecycleOwner);
        commonBannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChatInput((cn.calravio.chatroom.databinding.ChatInputLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBannerLayout((cn.calravio.common.databinding.CommonBannerLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the chat input binding, BR._all, counts. It ORs in bit 0, so
     * earlier bits stay set, and 0x4 becomes 0x5. Any other field id returns false.
     */
    public final boolean onChangeChatInput(cn.calravio.chatroom.databinding.ChatInputLayoutBinding ChatInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the banner binding with bit 1; starting from 0x1, the flags become 0x3.
     */
    public final boolean onChangeBannerLayout(cn.calravio.common.databinding.CommonBannerLayoutBinding CommonBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(chatInputBinding);
        executeBindingsOn(commonBannerBinding);
    }
    // Bit 0: chat input changed, bit 1: banner changed, bit 2: everything invalidated.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
