/*
 * Concrete binding for the chatroom activity layout. The static tables assign each tagged view an
 * index in a 51-slot array, which mapBindings fills by walking the view tree. The constructor then
 * casts each slot into the typed fields of the superclass. The layout declares no variables, so
 * executeBindings only clears the dirty flags and runs the bindings of the included banner layout.
 * mDirtyFlags is guarded by synchronized(this) and tells hasPendingBindings whether a rebind is
 * still due.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.BR;

public class ModuleChatroomActivityChatroomBindingImpl extends ModuleChatroomActivityChatroomBinding {

  /**
   * Describes included layouts. Slot 0, the root, contains common_banner_layout, whose binding is
   * stored in slot 1.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The value 51 covers slots 0 to 50. That is the root at 0, the banner binding at 1 and the
    // id-mapped views at 2 to 50. It must equal the count passed to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
    // The arguments are the parent slot (0), the include tag name, the slot that receives the
    // included binding (1), and the layout resource from the common module.
    sIncludes.setIncludes(0, 
            new String[] {"common_banner_layout"},
            new int[] {1},
            new int[] {cn.calravio.common.R.layout.common_banner_layout});
        // Maps each view id to its slot in the bindings array. The constructor reads these same
        // indices, for example roomFrostedBgImg becomes slot 2, which becomes roomFrostedBgImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomFrostedBgImg, 2);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomBgImg, 3);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomContainer, 4);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.voiceCommonHeader, 5);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llRoomType, 6);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomTypeIcon, 7);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomType, 8);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomRankEntrance, 9);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.flrMaiWeiList, 10);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.danmuLayout, 11);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftTipBanner, 12);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.roomRecommendationView, 13);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.hourChart, 14);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.passwordRedPacketEntry, 15);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.ivClbRankGuildLogo, 16);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.tvEncoubterAffiche, 17);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.inputbg, 18);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftNumContainer, 19);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.messageHost, 20);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.messageList, 21);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.actvitiysMenuView, 22);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.unreadMsg, 23);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.commVoiceBottomView, 24);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.playerView, 25);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.flAnimationLayout, 26);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationView, 27);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationViewV2, 28);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.lowGiftAnimationViewV31, 29);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.interactivegiftAnimationView, 30);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.giftAnimationView, 31);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.ivVoicePkAnim, 32);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterRoomLayout, 33);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterRoomWebp, 34);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.avatarImg, 35);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.avatarFrameImg, 36);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.enterContent, 37);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.inputLayout, 38);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.included_input_layout, 39);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.more_groups, 40);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.llEmoji, 41);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.recyclerViewEmoji, 42);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.webContainer, 43);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.outSide, 44);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.dialogContainer, 45);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.peRoom, 46);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.peRoomActions, 47);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.packRoom, 48);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.settingRoom, 49);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.exitRoom, 50);
  }
  /**
   * The root ConstraintLayout, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModuleChatroomActivityChatroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
  }
  public ModuleChatroomActivityChatroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The value 1 is the number of observed local fields. Only the banner binding is observed, as
    // local field id 0, which onFieldChange handles. The casts follow the superclass parameter
    // order, so reordering either side breaks the mapping.
    super(bindingComponent, root, 1
      , (cn.calravio.chatroom.view.VoiceActvitiysMenuView) bindings[22]
      , (android.widget.ImageView) bindings[36]
      , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[35]
      , (cn.calravio.common.databinding.CommonBannerLayoutBinding) bindings[1]
      , (cn.calravio.chatroom.view.CommVoiceBottomView) bindings[24]
      , (android.widget.RelativeLayout) bindings[11]
      , (android.widget.FrameLayout) bindings[45]
      , (android.widget.TextView) bindings[37]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
      , (android.widget.ImageView) bindings[34]
      , (android.widget.LinearLayout) bindings[50]
      , (android.widget.FrameLayout) bindings[26]
      , (android.widget.FrameLayout) bindings[10]
      , (cn.calravio.gift.view.CommonMp4PlayView) bindings[31]
      , (android.widget.LinearLayout) bindings[19]
      , (com.youth.banner.Banner) bindings[12]
      , (android.widget.TextView) bindings[14]
      , (cn.calravio.chatroom.view.CommonChatInputView) bindings[39]
      , (cn.calravio.common.kpswitch.widget.KPSwitchFSPanelLinearLayout) bindings[38]
      , (android.widget.FrameLayout) bindings[18]
      , (cn.calravio.gift.view.CommonMp4PlayView) bindings[30]
      , (android.widget.ImageView) bindings[16]
      , (com.opensource.svgaplayer.SVGAImageView) bindings[32]
      , (android.widget.LinearLayout) bindings[41]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.FrameLayout) bindings[27]
      , (android.widget.FrameLayout) bindings[28]
      , (android.widget.FrameLayout) bindings[29]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (androidx.recyclerview.widget.RecyclerView) bindings[21]
      , (cn.calravio.common.kpswitch.widget.KPSwitchPanelRelativeLayout) bindings[40]
      , (android.view.View) bindings[44]
      , (android.widget.LinearLayout) bindings[48]
      , (cn.calravio.chatroom.view.PasswordRedPacketEntryView) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
      , (cn.calravio.gift.view.CommonMp4PlayView) bindings[25]
      , (androidx.recyclerview.widget.RecyclerView) bindings[42]
      , (android.widget.ImageView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.ImageView) bindings[2]
      , (cn.calravio.chatroom.view.RoomRankEntranceView) bindings[9]
      , (cn.calravio.chatroom.view.RoomRecommendationView) bindings[13]
      , (android.widget.TextView) bindings[8]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.LinearLayout) bindings[49]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.TextView) bindings[23]
      , (cn.calravio.chatroom.view.VoiceCommonHeaderView) bindings[5]
      , (android.widget.LinearLayout) bindings[43]
    );
    // Registers the banner binding as contained in this binding, so the data-binding library
    // treats it as a child of this one.
    setContainedBinding(this.commonBannerLayout);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that the binding framework set on the root during inflation, which leaves the
    // tag free for other use.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so the root can later be mapped back to this binding.
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the "null" flag in the mapping below. It is not tied to any variable and only
        // makes the flags non-zero, so a rebind counts as pending.
        mDirtyFlags = 0x2L;
    }
    // The included banner binding is invalidated too. Otherwise its own pending work would not be
    // redone on a full invalidation.
    commonBannerLayout.invalidateAll();
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked under the lock. The lock is released before the banner binding is
    // queried, so the child's method is never called while this binding is locked.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (commonBannerLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variable id without storing anything, because this binding holds no
    // variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner to the included banner binding, so both bindings follow one
    // lifecycle.
    commonBannerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field id 0 is the banner binding registered in the constructor. Any other id reports
    // no change.
    switch (localFieldId) {
        case 0 :
            return onChangeBannerLayout((cn.calravio.common.databinding.CommonBannerLayoutBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeBannerLayout(cn.calravio.common.databinding.CommonBannerLayoutBinding BannerLayout, int fieldId) {
    // Only a change to BR._all sets bit 0x1. Other field ids leave the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells the caller that the change affects this binding and that a rebind
      // should follow.
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // All flags are reset before the child is bound. No expression here reads them, so nothing
      // depends on the old value.
      mDirtyFlags = 0;
    }
    // Runs any pending bindings of the included banner layout as part of this pass.
    executeBindingsOn(commonBannerLayout);
  }
  /**
   * The initializer runs right after the super call, before the rest of the constructor body,
   * which then sets the flags to 0x2L through invalidateAll. For example, the flags go from all
   * ones to 0x2 to 0 after the first executeBindings.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): BannerLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
