/*
 * Builds the user page binding by locating every view of the layout once and passing each to the
 * abstract parent's constructor. A static table maps each view id to a slot, mapBindings fills a
 * 61-entry array from the root, and the private constructor casts each slot to the parent's field
 * type. A single dirty-flag word records that a rebind is pending; invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view, since no variables
 * or observed fields exist.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.calravio.usercenter.R;

public class ModuleUsercenterUserPageBindingImpl extends ModuleUsercenterUserPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are tracked, so mapBindings gets null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 60 with no gaps or repeats; slot 0 is reserved for the root view, which
        // is not in this table.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.vpBanner, 2);
        sViewsWithIds.put(R.id.vBannerScrim, 3);
        sViewsWithIds.put(R.id.llIndicator, 4);
        sViewsWithIds.put(R.id.llAvatar, 5);
        sViewsWithIds.put(R.id.imgAvatar, 6);
        sViewsWithIds.put(R.id.imgHeadFrame, 7);
        sViewsWithIds.put(R.id.ivDress, 8);
        sViewsWithIds.put(R.id.tvNickName, 9);
        sViewsWithIds.put(R.id.ivOnline, 10);
        sViewsWithIds.put(R.id.ivGender, 11);
        sViewsWithIds.put(R.id.ivNewUser, 12);
        sViewsWithIds.put(R.id.ivZj, 13);
        sViewsWithIds.put(R.id.flBadgesDecorate, 14);
        sViewsWithIds.put(R.id.rlList, 15);
        sViewsWithIds.put(R.id.llUid, 16);
        sViewsWithIds.put(R.id.ivShenyan, 17);
        sViewsWithIds.put(R.id.tvUid, 18);
        sViewsWithIds.put(R.id.llSimpleDesc, 19);
        sViewsWithIds.put(R.id.tvFansCount, 20);
        sViewsWithIds.put(R.id.ageTv, 21);
        sViewsWithIds.put(R.id.tvBirthday, 22);
        sViewsWithIds.put(R.id.tvCity, 23);
        sViewsWithIds.put(R.id.tvFriend, 24);
        sViewsWithIds.put(R.id.tvAddFriend, 25);
        sViewsWithIds.put(R.id.tvApplyMessage, 26);
        sViewsWithIds.put(R.id.friendPersonalSettingsPanel, 27);
        sViewsWithIds.put(R.id.rclPopularityVote, 28);
        sViewsWithIds.put(R.id.ivIcon, 29);
        sViewsWithIds.put(R.id.llVoice, 30);
        sViewsWithIds.put(R.id.ivVoice, 31);
        sViewsWithIds.put(R.id.ivNoVoice, 32);
        sViewsWithIds.put(R.id.tvVoiceTip, 33);
        sViewsWithIds.put(R.id.tvTime, 34);
        sViewsWithIds.put(R.id.roomInfo, 35);
        sViewsWithIds.put(R.id.llOnlineRoom, 36);
        sViewsWithIds.put(R.id.roomHeader, 37);
        sViewsWithIds.put(R.id.tvRoomName, 38);
        sViewsWithIds.put(R.id.userKill, 39);
        sViewsWithIds.put(R.id.tvSkillCount, 40);
        sViewsWithIds.put(R.id.rvSkill, 41);
        sViewsWithIds.put(R.id.ivBack, 42);
        sViewsWithIds.put(R.id.ivMore, 43);
        sViewsWithIds.put(R.id.toolBarUserTitle, 44);
        sViewsWithIds.put(R.id.ivBackCollapsed, 45);
        sViewsWithIds.put(R.id.userHeader, 46);
        sViewsWithIds.put(R.id.tvNickNameCollapsed, 47);
        sViewsWithIds.put(R.id.llUidCollapsed, 48);
        sViewsWithIds.put(R.id.tvUidCollapsed, 49);
        sViewsWithIds.put(R.id.ivMoreCollapsed, 50);
        sViewsWithIds.put(R.id.vpTab, 51);
        sViewsWithIds.put(R.id.vp, 52);
        sViewsWithIds.put(R.id.llSayHelloContainer, 53);
        sViewsWithIds.put(R.id.llBottomChat, 54);
        sViewsWithIds.put(R.id.tvBottomChat, 55);
        sViewsWithIds.put(R.id.llBottomMsg, 56);
        sViewsWithIds.put(R.id.tvMsg, 57);
        sViewsWithIds.put(R.id.tvFocus, 58);
        sViewsWithIds.put(R.id.llEditUserInfo, 59);
        // A new view needs a new slot here, the array size in the public constructor raised to
        // match, and a new argument passed to super.
        sViewsWithIds.put(R.id.view, 60);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleUsercenterUserPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the highest slot, 60, plus one; an index past the end of the array would throw
        // when the constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so construction goes through the public constructor and always starts from
     * mapBindings.
     */
    private ModuleUsercenterUserPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: ageTv comes
        // first and reads bindings[21] because R.id.ageTv maps to 21, then appBar reads
        // bindings[1]. Each cast throws ClassCastException if the view with that id has another
        // type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[59]
            , (cn.calravio.common.view.ImageCountView) bindings[4]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[30]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[33]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[46]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
            , (android.view.View) bindings[3]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[60]
            , (androidx.viewpager.widget.ViewPager) bindings[52]
            , (cn.calravio.common.view.CycleViewPager) bindings[2]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[51]
            );
        // Slot 0 holds the root ConstraintLayout; its tag is cleared after mapping, and setRootTag
        // then stores this binding on root so later lookups from the root return it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty right away so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set; the lock pairs with the reads and clears in
                // hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next frame cause one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value before the
            // first executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only once executeBindings has set the word to 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no case applies and no
        // change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a flag set by invalidateAll during this
            // call is either taken now or left for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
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
