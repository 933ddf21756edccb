/*
 * Binds the user-center fragment layout. The constructor maps 60 inflated views into an array by
 * slot, hands them to the parent binding and creates four click callbacks with source ids 1 to 4.
 * invalidateAll sets flag 0x2, and the next executeBindings attaches those callbacks to the four
 * clickable layouts, while setViewClickListener only stores the delegate and sets flag 0x1. A
 * click reaches onViewClicked, which reads the delegate at that moment and calls one of its four
 * navigation methods, or does nothing when none is set. mDirtyFlags is shared by the setters and
 * executeBindings and is only changed inside synchronized(this).
 */
package com.galnoto.guoguo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.BR;
import com.galnoto.guoguo.R;
import com.galnoto.guoguo.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each generated callback forwards its click, tagged with a
 * source id, to onViewClicked.
 */
public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, so mapBindings can place views
     * that carry an id but no binding expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout taken from slot 0; it is kept here rather than passed to the parent
     * constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Holder for last known onClick listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 1; executeBindings attaches it to likeLayout, so a click there calls toFansPage.
     * mCallback8 above is source id 2, is attached to collectLayout and calls toFocusPage.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 4; attached to giftLayout, so a click there calls toVisitorPage.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 3; attached to fansLayout, so a click there calls toCollectPage.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    /**
     * Starts with every bit set so bindings count as pending until the constructor's invalidateAll
     * replaces the value with 0x2. Bit 0x1 means the delegate changed, and bit 0x2 means a full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 5 to 59 are filled from this table, while slot 0 (root) and slots 1 to 4 (the four
        // click targets) are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.viewCenter, 7);
        sViewsWithIds.put(R.id.llVoice, 8);
        sViewsWithIds.put(R.id.imgVoicePlaying, 9);
        sViewsWithIds.put(R.id.imgVoiceAnim, 10);
        sViewsWithIds.put(R.id.tvVoiceStatus, 11);
        sViewsWithIds.put(R.id.tvVoiceDuration, 12);
        sViewsWithIds.put(R.id.clUserHead, 13);
        sViewsWithIds.put(R.id.rlAvatar, 14);
        sViewsWithIds.put(R.id.imgAvatar, 15);
        sViewsWithIds.put(R.id.imgHeadFrame, 16);
        sViewsWithIds.put(R.id.llNamelayout, 17);
        sViewsWithIds.put(R.id.guizhuicon, 18);
        sViewsWithIds.put(R.id.tvNickName, 19);
        sViewsWithIds.put(R.id.ivOnline, 20);
        sViewsWithIds.put(R.id.idpanel, 21);
        sViewsWithIds.put(R.id.ivNewUser2, 22);
        sViewsWithIds.put(R.id.labelRecyclerView, 23);
        sViewsWithIds.put(R.id.llUserSexId, 24);
        sViewsWithIds.put(R.id.goodid, 25);
        sViewsWithIds.put(R.id.ivUserSex, 26);
        sViewsWithIds.put(R.id.tvUid, 27);
        sViewsWithIds.put(R.id.flEditUserInfo, 28);
        sViewsWithIds.put(R.id.ivEditInfoRed, 29);
        sViewsWithIds.put(R.id.ivSpuerMaster, 30);
        sViewsWithIds.put(R.id.circleIndicator, 31);
        sViewsWithIds.put(R.id.rclPopularityVote, 32);
        sViewsWithIds.put(R.id.ivPopularityVoteStatus, 33);
        sViewsWithIds.put(R.id.ivDispatchLevelActivity, 34);
        sViewsWithIds.put(R.id.tvCity, 35);
        sViewsWithIds.put(R.id.rlLayoutContent, 36);
        sViewsWithIds.put(R.id.llCircleNumber, 37);
        sViewsWithIds.put(R.id.tvFansNumber, 38);
        sViewsWithIds.put(R.id.tvFollowNumber, 39);
        sViewsWithIds.put(R.id.tvCollectNumber, 40);
        sViewsWithIds.put(R.id.tvVisitorNumber, 41);
        sViewsWithIds.put(R.id.tvVisitorNum, 42);
        sViewsWithIds.put(R.id.userKill, 43);
        sViewsWithIds.put(R.id.tvKillCount, 44);
        sViewsWithIds.put(R.id.rvKill, 45);
        sViewsWithIds.put(R.id.hsTopBar, 46);
        sViewsWithIds.put(R.id.guizu, 47);
        sViewsWithIds.put(R.id.dengji, 48);
        sViewsWithIds.put(R.id.zhuangban, 49);
        sViewsWithIds.put(R.id.qianbao, 50);
        sViewsWithIds.put(R.id.llMoreWhite, 51);
        sViewsWithIds.put(R.id.tvUnRed, 52);
        sViewsWithIds.put(R.id.toolBarUserTitle, 53);
        sViewsWithIds.put(R.id.userName, 54);
        sViewsWithIds.put(R.id.ivMoreWhite, 55);
        sViewsWithIds.put(R.id.ivMenuUnRed, 56);
        sViewsWithIds.put(R.id.toolbar, 57);
        sViewsWithIds.put(R.id.tabLayout, 58);
        sViewsWithIds.put(R.id.viewPager, 59);
    }

    public FragmentUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 is the array size, covering slots 0 through 59.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    public FragmentUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, matching onFieldChange
        // always returning false. Each cast picks a view by slot, so parameter order does not
        // follow slot order (the 27th argument is slot 3).
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (cn.calravio.common.view.CycleViewPager) bindings[6]
                , (cn.calravio.common.view.ImageCountView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[48]
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.HorizontalScrollView) bindings[46]
                , (android.widget.LinearLayout) bindings[21]
                , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.LinearLayout) bindings[55]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[33]
                , (com.google.android.flexbox.FlexboxLayout) bindings[30]
                , (android.widget.ImageView) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[51]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[50]
                , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[32]
                , (android.widget.FrameLayout) bindings[14]
                , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[36]
                , (androidx.recyclerview.widget.RecyclerView) bindings[45]
                , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[58]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
                , (androidx.appcompat.widget.Toolbar) bindings[57]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[43]
                , (android.widget.TextView) bindings[54]
                , (android.view.View) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[59]
                , (android.widget.LinearLayout) bindings[49]
        );
        // These four layouts and the root were located through binding tags; the tags are cleared
        // once the views are mapped.
        this.fansLayout.setTag(null);
        this.likeLayout.setTag(null);
        this.collectLayout.setTag(null);
        this.giftLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can return it.
        setRootTag(root);
        // listeners
        this.mCallback8 = new OnClickListener(this, 2);
        // Each callback wraps this listener with a fixed source id that onViewClicked switches on:
        // 1 calls toFansPage, 2 toFocusPage, 3 toCollectPage and 4 toVisitorPage.
        this.mCallback5 = new OnClickListener(this, 1);
        this.mCallback7 = new OnClickListener(this, 4);
        this.mCallback6 = new OnClickListener(this, 3);
        // Called last so the callbacks already exist when the first executeBindings reads flag 0x2
        // and attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings never tests
            // 0x1, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, 0x1 or 0x2, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewClickMine is accepted, and any other id returns false so the caller knows it
        // was not applied. A value of the wrong type fails the cast.
        if (BR.viewClickMine == variableId) {
            setViewClickListener((com.galnoto.guoguo.fragment.MineFragment.ViewClickListenerDelegate) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewClickListener(@Nullable com.galnoto.guoguo.fragment.MineFragment.ViewClickListenerDelegate ViewClickListener) {

        // Written outside the lock. Clicks read this field directly, so a new delegate, or null,
        // takes effect on the next click even though executeBindings does nothing for flag 0x1.
        this.mViewClickListener = ViewClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding that the viewClickMine variable
        // changed.
        notifyPropertyChanged(BR.viewClickMine);
        // The pass this schedules finds only flag 0x1 set and changes no views.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so no field change ever
        // triggers a rebind.
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from the callback that fired; an id outside 1 to 4 matches no case
        // and the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewClickListener
                com.galnoto.guoguo.fragment.MineFragment.ViewClickListenerDelegate viewClickListener = mViewClickListener;
                // viewClickListener != null
                boolean viewClickListenerJavaLangObjectNull = (viewClickListener) != (null);
                // The delegate is copied to a local first, so a concurrent change cannot make it
                // null between this check and the call. A click before any delegate is set is
                // silently dropped.
                if (viewClickListenerJavaLangObjectNull) {
                    viewClickListener.toFansPage();
                }
                break;
            }
            case 2: {
                // viewClickListener
                com.galnoto.guoguo.fragment.MineFragment.ViewClickListenerDelegate viewClickListener = mViewClickListener;
                // viewClickListener != null
                boolean viewClickListenerJavaLangObjectNull = (viewClickListener) != (null);
                if (viewClickListenerJavaLangObjectNull) {
                    // Reached from collectLayout through mCallback8.
                    viewClickListener.toFocusPage();
                }
                break;
            }
            case 3: {
                // viewClickListener
                com.galnoto.guoguo.fragment.MineFragment.ViewClickListenerDelegate viewClickListener = mViewClickListener;
                // viewClickListener != null
                boolean viewClickListenerJavaLangObjectNull = (viewClickListener) != (null);
                if (viewClickListenerJavaLangObjectNull) {
                    // Reached from fansLayout through mCallback6.
                    viewClickListener.toCollectPage();
                }
                break;
            }
            case 4: {
                // viewClickListener
                com.galnoto.guoguo.fragment.MineFragment.ViewClickListenerDelegate viewClickListener = mViewClickListener;
                // viewClickListener != null
                boolean viewClickListenerJavaLangObjectNull = (viewClickListener) != (null);
                if (viewClickListenerJavaLangObjectNull) {
                    // Reached from giftLayout through mCallback7.
                    viewClickListener.toVisitorPage();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter running while views are updated
        // sets fresh bits, which requestRebind turns into another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners. Because the callbacks are final and look up
        // the delegate on each click, attaching them once is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            // The pairing is by callback, not by name. For example, a click on fansLayout runs
            // mCallback6, which has source id 3, so it calls toCollectPage.
            this.fansLayout.setOnClickListener(mCallback6);
            this.likeLayout.setOnClickListener(mCallback5);
            this.collectLayout.setOnClickListener(mCallback8);
            this.giftLayout.setOnClickListener(mCallback7);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewClickListener
        flag 1 (0x2L): null
    flag mapping end
    */
}
