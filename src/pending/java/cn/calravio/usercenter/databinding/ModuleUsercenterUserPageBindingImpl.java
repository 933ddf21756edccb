package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

/**
 * Concrete binding for the user page. It has 70 views with ids, no variables and no expressions,
 * so views are filled in by calling code.
 */
public class ModuleUsercenterUserPageBindingImpl extends ModuleUsercenterUserPageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the views in the layout. The constructor reads each
        // view from the same slot. For example, banner is put at slot 3 and cast as a
        // CycleViewPager from bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.touxiangpanel, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.viewCenter, 4);
        sViewsWithIds.put(R.id.llVoice, 5);
        sViewsWithIds.put(R.id.imgVoicePlaying, 6);
        sViewsWithIds.put(R.id.imgVoiceAnim, 7);
        sViewsWithIds.put(R.id.tvVoiceStatus, 8);
        sViewsWithIds.put(R.id.tvVoiceDuration, 9);
        sViewsWithIds.put(R.id.clUserHead, 10);
        sViewsWithIds.put(R.id.rlAvatar, 11);
        sViewsWithIds.put(R.id.imgAvatar, 12);
        sViewsWithIds.put(R.id.imgHeadFrame, 13);
        sViewsWithIds.put(R.id.namepanel, 14);
        sViewsWithIds.put(R.id.guizhuicon, 15);
        sViewsWithIds.put(R.id.tvNickName, 16);
        sViewsWithIds.put(R.id.ivIsFirend, 17);
        sViewsWithIds.put(R.id.ivOnline, 18);
        sViewsWithIds.put(R.id.idpanel, 19);
        sViewsWithIds.put(R.id.ivSpuerMaster, 20);
        sViewsWithIds.put(R.id.goodid, 21);
        sViewsWithIds.put(R.id.llUserId, 22);
        sViewsWithIds.put(R.id.ivUserSex, 23);
        sViewsWithIds.put(R.id.tvUid, 24);
        sViewsWithIds.put(R.id.llSimpleDesc, 25);
        sViewsWithIds.put(R.id.fansTitle, 26);
        sViewsWithIds.put(R.id.tvFansCount, 27);
        sViewsWithIds.put(R.id.tvAge, 28);
        sViewsWithIds.put(R.id.tvConstellation, 29);
        sViewsWithIds.put(R.id.circleIndicator, 30);
        sViewsWithIds.put(R.id.rclPopularityVote, 31);
        sViewsWithIds.put(R.id.ivPopularityVoteStatus, 32);
        sViewsWithIds.put(R.id.ivDispatchLevelActivity, 33);
        sViewsWithIds.put(R.id.tvCity, 34);
        sViewsWithIds.put(R.id.rlLayoutContent, 35);
        sViewsWithIds.put(R.id.roomInfo, 36);
        sViewsWithIds.put(R.id.roomInfoBg, 37);
        sViewsWithIds.put(R.id.roomHeader, 38);
        sViewsWithIds.put(R.id.tvRoomNice, 39);
        sViewsWithIds.put(R.id.tvEnterRoom, 40);
        sViewsWithIds.put(R.id.ivEnterRoom, 41);
        sViewsWithIds.put(R.id.userKill, 42);
        sViewsWithIds.put(R.id.tvKillCount, 43);
        sViewsWithIds.put(R.id.rvKill, 44);
        sViewsWithIds.put(R.id.llBackWhite, 45);
        sViewsWithIds.put(R.id.llMoreWhite, 46);
        sViewsWithIds.put(R.id.friendStateWhite, 47);
        sViewsWithIds.put(R.id.toolBarUserTitle, 48);
        sViewsWithIds.put(R.id.ivBack, 49);
        sViewsWithIds.put(R.id.userHeader, 50);
        sViewsWithIds.put(R.id.userName, 51);
        sViewsWithIds.put(R.id.ivNewUser, 52);
        sViewsWithIds.put(R.id.labelRecyclerViewFloat, 53);
        sViewsWithIds.put(R.id.ivIdTag, 54);
        sViewsWithIds.put(R.id.userId, 55);
        sViewsWithIds.put(R.id.ivCopy, 56);
        sViewsWithIds.put(R.id.ivMore, 57);
        sViewsWithIds.put(R.id.friendStateTop, 58);
        sViewsWithIds.put(R.id.toolbar, 59);
        sViewsWithIds.put(R.id.tabLayout, 60);
        sViewsWithIds.put(R.id.viewPager, 61);
        sViewsWithIds.put(R.id.llSayHelloContainer, 62);
        sViewsWithIds.put(R.id.llSayHello, 63);
        sViewsWithIds.put(R.id.imgSayHello, 64);
        sViewsWithIds.put(R.id.tvSayHello, 65);
        sViewsWithIds.put(R.id.llFocus, 66);
        sViewsWithIds.put(R.id.imgFocus, 67);
        sViewsWithIds.put(R.id.tvFocus, 68);
        sViewsWithIds.put(R.id.llEditUserInfo, 69);
        sViewsWithIds.put(R.id.bgEvaAnimViewV3, 70);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ModuleUsercenterUserPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 is slot 0 for the root plus slots 1 to 70. Adding a view with an id means raising
        // this count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterUserPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order. The second
        // argument is banner from slot 3, and the third is bgEvaAnimViewV3 from slot 70. Each cast
        // must match both the view type in the layout and the parameter type.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (cn.calravio.common.view.CycleViewPager) bindings[3]
            , (cn.calravio.gift.view.CommonMp4PlayView) bindings[70]
            , (cn.calravio.common.view.ImageCountView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[67]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[32]
            , (com.google.android.flexbox.FlexboxLayout) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[46]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[11]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.view.View) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.appcompat.widget.Toolbar) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[50]
            , (android.widget.TextView) bindings[55]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[42]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[61]
            );
        // The root view is always at slot 0 and is the only view kept in this class rather than in
        // the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bindings as pending so the first rebind runs once the constructor has finished.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes and reads of the flag are guarded by this object's lock, because rebinds
                // can be requested from other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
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
            // Clearing the flag is the only effect; hasPendingBindings returns false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
