/*
 * Connects the user center fragment layout's 63 id-bearing views and its root ConstraintLayout to
 * FragmentUserCenterBinding's fields. A static table assigns each view id a slot from 1 to 63. The
 * short constructor collects the inflated views into a 64-entry array through that table, and the
 * long constructor casts each entry into the parent constructor. The layout has no variables, so a
 * binding pass only clears mDirtyFlags, which is guarded by this object's lock.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Read by mapBindings to decide where each found view goes in the array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids start at 1. The last one, llEditUserInfo at 63, fixes the
        // array size at 64.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.touxiangpanel, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.circleIndicator, 4);
        sViewsWithIds.put(R.id.llVoice, 5);
        sViewsWithIds.put(R.id.imgVoicePlaying, 6);
        sViewsWithIds.put(R.id.imgVoiceAnim, 7);
        sViewsWithIds.put(R.id.tvVoiceStatus, 8);
        sViewsWithIds.put(R.id.tvVoiceDuration, 9);
        sViewsWithIds.put(R.id.clUserHead, 10);
        sViewsWithIds.put(R.id.tvCity, 11);
        sViewsWithIds.put(R.id.rlAvatar, 12);
        sViewsWithIds.put(R.id.imgAvatarBorder, 13);
        sViewsWithIds.put(R.id.imgAvatar, 14);
        sViewsWithIds.put(R.id.imgHeadFrame, 15);
        sViewsWithIds.put(R.id.namepanel, 16);
        sViewsWithIds.put(R.id.tvNickName, 17);
        sViewsWithIds.put(R.id.ivOnline, 18);
        sViewsWithIds.put(R.id.idpanel, 19);
        sViewsWithIds.put(R.id.ivNewUser2, 20);
        sViewsWithIds.put(R.id.labelRecyclerView, 21);
        sViewsWithIds.put(R.id.goodid, 22);
        sViewsWithIds.put(R.id.ivUserSex, 23);
        sViewsWithIds.put(R.id.tvUid, 24);
        sViewsWithIds.put(R.id.ivCopyUid, 25);
        sViewsWithIds.put(R.id.llSimpleDesc, 26);
        sViewsWithIds.put(R.id.fansTitle, 27);
        sViewsWithIds.put(R.id.tvFansCount, 28);
        sViewsWithIds.put(R.id.tvAge, 29);
        sViewsWithIds.put(R.id.tvConstellation, 30);
        sViewsWithIds.put(R.id.rlLayoutContent, 31);
        sViewsWithIds.put(R.id.roomInfo, 32);
        sViewsWithIds.put(R.id.roomInfoBg, 33);
        sViewsWithIds.put(R.id.roomHeader, 34);
        sViewsWithIds.put(R.id.tvRoomNice, 35);
        sViewsWithIds.put(R.id.tvEnterRoom, 36);
        sViewsWithIds.put(R.id.ivEnterRoom, 37);
        sViewsWithIds.put(R.id.viewPager, 38);
        sViewsWithIds.put(R.id.userKill, 39);
        sViewsWithIds.put(R.id.tvKillCount, 40);
        sViewsWithIds.put(R.id.rvKill, 41);
        sViewsWithIds.put(R.id.llBackWhite, 42);
        sViewsWithIds.put(R.id.llMoreWhite, 43);
        sViewsWithIds.put(R.id.toolBarUserTitle, 44);
        sViewsWithIds.put(R.id.ivBack, 45);
        sViewsWithIds.put(R.id.userHeader, 46);
        sViewsWithIds.put(R.id.userName, 47);
        sViewsWithIds.put(R.id.ivNewUser, 48);
        sViewsWithIds.put(R.id.labelRecyclerViewFloat, 49);
        sViewsWithIds.put(R.id.ivIdTag, 50);
        sViewsWithIds.put(R.id.userId, 51);
        sViewsWithIds.put(R.id.ivCopy, 52);
        sViewsWithIds.put(R.id.ivMore, 53);
        sViewsWithIds.put(R.id.toolbar, 54);
        sViewsWithIds.put(R.id.tabLayout, 55);
        sViewsWithIds.put(R.id.llSayHelloContainer, 56);
        sViewsWithIds.put(R.id.llSayHello, 57);
        sViewsWithIds.put(R.id.imgSayHello, 58);
        sViewsWithIds.put(R.id.tvSayHello, 59);
        sViewsWithIds.put(R.id.llFocus, 60);
        sViewsWithIds.put(R.id.imgFocus, 61);
        sViewsWithIds.put(R.id.tvFocus, 62);
        sViewsWithIds.put(R.id.llEditUserInfo, 63);
    }
    /**
     * Root of the layout, taken from slot 0 rather than from the table.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 64-entry array by walking root's tree. Slots whose ids are not found in the
        // tree are left empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    public FragmentUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order comes from FragmentUserCenterBinding's constructor, which lists fields by name,
        // not slot. appBarLayout is first and comes from slot 1, but touxiangpanel, mapped to slot
        // 2, appears late as a ConstraintLayout from bindings[2]. Reordering the table without
        // updating these indexes would put the wrong view, or a wrong type, in a field.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.youth.banner.Banner) bindings[3]
            , (com.youth.banner.indicator.CircleIndicator) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[43]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[12]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[31]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.view.View) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.appcompat.widget.Toolbar) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (android.widget.TextView) bindings[51]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
            , (android.widget.TextView) bindings[47]
            , (androidx.viewpager.widget.ViewPager) bindings[38]
            );
        // Root ConstraintLayout kept only in this subclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the marker tag used to recognise the root during mapping.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view for later lookups on that view.
        setRootTag(root);
        // Leaves the new binding marked pending with one queued pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        // Defers the pass to a later frame. Several invalidations before then still lead to one
        // executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since there are no variables to
        // hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no change notification arrives here, and false means
        // no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. Afterwards, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
