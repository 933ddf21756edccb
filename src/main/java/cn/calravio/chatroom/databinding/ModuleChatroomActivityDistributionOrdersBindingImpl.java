/*
 * Gives typed access to the views of a chat room screen layout by mapping the inflated view tree
 * into a 96-slot array and passing each slot to the superclass constructor. Two included layouts,
 * a banner and a chat input, get their own child bindings. Invalidation, lifecycle owner and
 * pending-binding checks are forwarded to both children, and their change notifications set bits
 * in the shared dirty-flag mask. No variables are bound here, so executing bindings only clears
 * the mask and runs the two child bindings.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.BR;
import cn.calravio.chatroom.R;

/**
 * Concrete binding for the distribution orders chat room layout; the superclass holds the typed
 * view fields, and this class fills them and coordinates the two included child bindings.
 */
public class ModuleChatroomActivityDistributionOrdersBindingImpl extends ModuleChatroomActivityDistributionOrdersBinding  {

    /**
     * Records which binding slots hold included layouts; mapBindings reads it to inflate those
     * children as child bindings instead of plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots so mapBindings can place each id-bearing view at a
     * fixed array index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 96 slots cover indices 0 through 95, matching the highest index used in
        // sViewsWithIds; a smaller count would leave later views out of the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(96);
        // The banner layout is included under the view in slot 0 (the root), and its binding is
        // stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"common_banner_layout"},
            new int[] {3},
            new int[] {cn.calravio.common.R.layout.common_banner_layout});
        // The chat input layout is included under the view in slot 1, the panel layout later
        // cleared at panelLinear, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"chat_input_layout"},
            new int[] {2},
            new int[] {R.layout.chat_input_layout});
        // Slots 4 through 95 come from this id map, while slots 0 to 3 are filled by tags and
        // includes, so each index is used once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roomFrostedBgImg, 4);
        sViewsWithIds.put(R.id.roomBgImg, 5);
        sViewsWithIds.put(R.id.roomContainer, 6);
        sViewsWithIds.put(R.id.topLayout2, 7);
        sViewsWithIds.put(R.id.toplayout1, 8);
        sViewsWithIds.put(R.id.userImage, 9);
        sViewsWithIds.put(R.id.userName, 10);
        sViewsWithIds.put(R.id.userId, 11);
        sViewsWithIds.put(R.id.barrier2, 12);
        sViewsWithIds.put(R.id.space1, 13);
        sViewsWithIds.put(R.id.btnGuanZhu, 14);
        sViewsWithIds.put(R.id.guizhuyou, 15);
        sViewsWithIds.put(R.id.guizhuyouNum, 16);
        sViewsWithIds.put(R.id.bangRecyclerView, 17);
        sViewsWithIds.put(R.id.firepowerCount, 18);
        sViewsWithIds.put(R.id.btnShouQi, 19);
        sViewsWithIds.put(R.id.roomTypeIcon, 20);
        sViewsWithIds.put(R.id.roomType, 21);
        sViewsWithIds.put(R.id.clMaiWeiList, 22);
        sViewsWithIds.put(R.id.llPublishDemandStep, 23);
        sViewsWithIds.put(R.id.recyclerViewStep, 24);
        sViewsWithIds.put(R.id.viewLineStep4, 25);
        sViewsWithIds.put(R.id.tvEnd, 26);
        sViewsWithIds.put(R.id.otherMaiWeiList, 27);
        sViewsWithIds.put(R.id.danmuLayout, 28);
        sViewsWithIds.put(R.id.tvStepContent, 29);
        sViewsWithIds.put(R.id.imgGiftBox, 30);
        sViewsWithIds.put(R.id.imgGiftBoxTips, 31);
        sViewsWithIds.put(R.id.llRecord, 32);
        sViewsWithIds.put(R.id.imgPlayerMethod, 33);
        sViewsWithIds.put(R.id.imgRecord, 34);
        sViewsWithIds.put(R.id.giftTipBanner, 35);
        sViewsWithIds.put(R.id.hourChart, 36);
        sViewsWithIds.put(R.id.inputbg, 37);
        sViewsWithIds.put(R.id.giftNumContainer, 38);
        sViewsWithIds.put(R.id.messageList, 39);
        sViewsWithIds.put(R.id.scrollView, 40);
        sViewsWithIds.put(R.id.rightMenu, 41);
        sViewsWithIds.put(R.id.clMicList, 42);
        sViewsWithIds.put(R.id.tvMicUnReadNumber, 43);
        sViewsWithIds.put(R.id.pkLayout, 44);
        sViewsWithIds.put(R.id.pkBgLayout, 45);
        sViewsWithIds.put(R.id.fromRoomImg, 46);
        sViewsWithIds.put(R.id.toRoomImg, 47);
        sViewsWithIds.put(R.id.pKIcon, 48);
        sViewsWithIds.put(R.id.countdownText, 49);
        sViewsWithIds.put(R.id.pkValLayout, 50);
        sViewsWithIds.put(R.id.view3, 51);
        sViewsWithIds.put(R.id.view1, 52);
        sViewsWithIds.put(R.id.view2, 53);
        sViewsWithIds.put(R.id.textPkValL, 54);
        sViewsWithIds.put(R.id.textPkValR, 55);
        sViewsWithIds.put(R.id.redImage, 56);
        sViewsWithIds.put(R.id.redEnNum, 57);
        sViewsWithIds.put(R.id.furnaceEntrance, 58);
        sViewsWithIds.put(R.id.banner, 59);
        sViewsWithIds.put(R.id.indicator, 60);
        sViewsWithIds.put(R.id.unreadMsg, 61);
        sViewsWithIds.put(R.id.bottomGroupView, 62);
        sViewsWithIds.put(R.id.llInputContainer, 63);
        sViewsWithIds.put(R.id.imgLock, 64);
        sViewsWithIds.put(R.id.btnSendMessage, 65);
        sViewsWithIds.put(R.id.btnEmojiShow, 66);
        sViewsWithIds.put(R.id.btnLiWui, 67);
        sViewsWithIds.put(R.id.ivFirstFullOfCourtesy, 68);
        sViewsWithIds.put(R.id.btnAudio, 69);
        sViewsWithIds.put(R.id.btnLocMic, 70);
        sViewsWithIds.put(R.id.cbLocMic, 71);
        sViewsWithIds.put(R.id.btnMagic, 72);
        sViewsWithIds.put(R.id.btnSiXin, 73);
        sViewsWithIds.put(R.id.imMsgCount, 74);
        sViewsWithIds.put(R.id.btnMore, 75);
        sViewsWithIds.put(R.id.playerView, 76);
        sViewsWithIds.put(R.id.lowGiftAnimationView, 77);
        sViewsWithIds.put(R.id.lowGiftAnimationViewV2, 78);
        sViewsWithIds.put(R.id.lowGiftAnimationViewV3, 79);
        sViewsWithIds.put(R.id.giftAnimationView, 80);
        sViewsWithIds.put(R.id.enterRoomLayout, 81);
        sViewsWithIds.put(R.id.enterRoomWebp, 82);
        sViewsWithIds.put(R.id.avatarImg, 83);
        sViewsWithIds.put(R.id.avatarFrameImg, 84);
        sViewsWithIds.put(R.id.enterContent, 85);
        sViewsWithIds.put(R.id.more_groups, 86);
        sViewsWithIds.put(R.id.llEmoji, 87);
        sViewsWithIds.put(R.id.recyclerViewEmoji, 88);
        sViewsWithIds.put(R.id.peRoom, 89);
        sViewsWithIds.put(R.id.packRoom, 90);
        sViewsWithIds.put(R.id.settingRoom, 91);
        sViewsWithIds.put(R.id.exitRoom, 92);
        sViewsWithIds.put(R.id.webContainer, 93);
        sViewsWithIds.put(R.id.outSide, 94);
        sViewsWithIds.put(R.id.dialogContainer, 95);
    }
    /**
     * Root ConstraintLayout taken from slot 0; the superclass has no typed field for it, so it is
     * kept here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point for inflation: mapBindings walks the root, fills a 96-entry array using
     * sIncludes and sViewsWithIds, and the overload below then casts each entry.
     */
    public ModuleChatroomActivityDistributionOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 96, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index passed to super must match the slot the view was mapped to; a mismatch
     * gives a ClassCastException or a field pointing at the wrong view. The 2 passed first is the
     * number of observed local fields, matching ids 0 and 1 in onFieldChange.
     */
    public ModuleChatroomActivityDistributionOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[83]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.youth.banner.Banner) bindings[59]
            , (cn.calravio.common.databinding.CommonBannerLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[62]
            , (android.widget.CheckBox) bindings[69]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.FrameLayout) bindings[70]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.TextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.CheckBox) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[95]
            , (android.widget.TextView) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.TextView) bindings[18]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[46]
            , (android.widget.ImageView) bindings[58]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[80]
            , (android.widget.LinearLayout) bindings[38]
            , (com.youth.banner.Banner) bindings[35]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (cn.calravio.chatroom.databinding.ChatInputLayoutBinding) bindings[2]
            , (com.youth.banner.indicator.CircleIndicator) bindings[60]
            , (cn.calravio.common.kpswitch.widget.KPSwitchFSPanelLinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[77]
            , (android.widget.FrameLayout) bindings[78]
            , (android.widget.FrameLayout) bindings[79]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (cn.calravio.common.kpswitch.widget.KPSwitchPanelRelativeLayout) bindings[86]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.view.View) bindings[94]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[76]
            , (androidx.recyclerview.widget.RecyclerView) bindings[88]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (cn.calravio.common.view.tablayout.MsgView) bindings[57]
            , (android.widget.ImageView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ScrollView) bindings[40]
            , (android.widget.LinearLayout) bindings[91]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[52]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[53]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[93]
            );
        // The root tag was used only to find this view during mapping and is cleared right after.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each child as contained lets its rebind requests route through this binding,
        // so both run in the same pass.
        setContainedBinding(this.commonBannerBinding);
        setContainedBinding(this.chatInputBinding);
        // Like the root, this panel was located by tag, so its tag is cleared once mapped.
        this.panelLinear.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the view
        // alone.
        setRootTag(root);
        // Schedules the first bind pass as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set; the child bits 0x1 and 0x2 are left clear because the
                // children are invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        chatInputBinding.invalidateAll();
        commonBannerBinding.invalidateAll();
        // Queues executeBindings instead of running it now, so several invalidations in a row bind
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own mask is read under the lock, but the children are queried outside it, each
        // guarding its own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child counts as pending here, even when this binding's mask
        // is zero.
        if (chatInputBinding.hasPendingBindings()) {
            return true;
        }
        if (commonBannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored; each call returns true without changing any state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so any lifecycle-aware observers they hold follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        chatInputBinding.setLifecycleOwner(lifecycleOwner);
        commonBannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the chat input binding and 1 is the banner binding, matching dirty bits
        // 0x1 and 0x2; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChatInputLayout((cn.calravio.chatroom.databinding.ChatInputLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBannerLayout((cn.calravio.common.databinding.CommonBannerLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeChatInputLayout(cn.calravio.chatroom.databinding.ChatInputLayoutBinding ChatInputLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other field id returns false, so
        // this binding does not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps other pending bits: with the banner already dirty (0x2), a chat
                    // input change gives 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBannerLayout(cn.calravio.common.databinding.CommonBannerLayoutBinding CommonBanner, int fieldId) {
        // Same rule as the chat input handler, but for the banner binding and bit 0x2.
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
            // The whole mask is cleared before the children run, and no bit is tested, so both
            // children are executed on every pass regardless of which one changed.
            mDirtyFlags = 0;
        }
        // Runs the child's own pending bindings now, inside this pass, instead of waiting for a
        // separate frame.
        executeBindingsOn(chatInputBinding);
        executeBindingsOn(commonBannerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatInputBinding
        flag 1 (0x2L): commonBannerBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
