/*
 * Concrete binding for the order-details layout: a table maps each view id to a slot in an array
 * of 80, ViewDataBinding.mapBindings fills that array from the root view, and the constructor
 * hands the slots to the superclass fields. One click callback is built once and, on a full
 * rebind, attached to llInviteGameUp; when clicked it forwards to the current viewClick listener's
 * onInviteGameUp. Pending work is kept in mDirtyFlags under this object's lock: bit 0x2 asks for a
 * full rebind and bit 0x1 marks a new viewClick. Setters and invalidateAll raise bits and request
 * a rebind, and executeBindings later takes and clears them.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;
import cn.calravio.usercenter.generated.callback.OnClickListener;

public class ModuleUsercenterActivityPlaceAnOrderGameDetailsBindingImpl extends ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 (the root
     * ConstraintLayout) and slot 1 (llInviteGameUp) are not listed here, and the constructor
     * clears the tags of both views after mapping.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers run from 2 to 79 and each must be below the array size of 80 passed to
        // mapBindings, so a new id beyond 79 needs that size raised.
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.gameBackground, 5);
        sViewsWithIds.put(R.id.rlTitle, 6);
        sViewsWithIds.put(R.id.llBack, 7);
        sViewsWithIds.put(R.id.btnMyTradeUnion, 8);
        sViewsWithIds.put(R.id.userBigHeader, 9);
        sViewsWithIds.put(R.id.tvNickName, 10);
        sViewsWithIds.put(R.id.ivUserSex, 11);
        sViewsWithIds.put(R.id.ivOnline, 12);
        sViewsWithIds.put(R.id.ivUserTag, 13);
        sViewsWithIds.put(R.id.flWealthLevel, 14);
        sViewsWithIds.put(R.id.imgWealthLevel, 15);
        sViewsWithIds.put(R.id.tvWealthLevel, 16);
        sViewsWithIds.put(R.id.flCharmLevel, 17);
        sViewsWithIds.put(R.id.imgCharmLevel, 18);
        sViewsWithIds.put(R.id.tvCharmLevel, 19);
        sViewsWithIds.put(R.id.ivSpuerMaster, 20);
        sViewsWithIds.put(R.id.ivUserIdTag, 21);
        sViewsWithIds.put(R.id.userId2, 22);
        sViewsWithIds.put(R.id.ivCopyId, 23);
        sViewsWithIds.put(R.id.flVoice, 24);
        sViewsWithIds.put(R.id.imgPlayVoice, 25);
        sViewsWithIds.put(R.id.imgVoiceAnim, 26);
        sViewsWithIds.put(R.id.tvVoiceDuration, 27);
        sViewsWithIds.put(R.id.ivAttentionUser, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.ivBack, 30);
        sViewsWithIds.put(R.id.userHeader, 31);
        sViewsWithIds.put(R.id.userName, 32);
        sViewsWithIds.put(R.id.ivSex, 33);
        sViewsWithIds.put(R.id.ivIdTag, 34);
        sViewsWithIds.put(R.id.userId, 35);
        sViewsWithIds.put(R.id.ivCopy, 36);
        sViewsWithIds.put(R.id.ivMore, 37);
        sViewsWithIds.put(R.id.ivAttention, 38);
        sViewsWithIds.put(R.id.roomGroup, 39);
        sViewsWithIds.put(R.id.roomInfoBg, 40);
        sViewsWithIds.put(R.id.roomHeader, 41);
        sViewsWithIds.put(R.id.tvRoomNice, 42);
        sViewsWithIds.put(R.id.tvEnterRoom, 43);
        sViewsWithIds.put(R.id.ivEnterRoom, 44);
        sViewsWithIds.put(R.id.tvGameName, 45);
        sViewsWithIds.put(R.id.imgGameTag, 46);
        sViewsWithIds.put(R.id.imgGameLevel, 47);
        sViewsWithIds.put(R.id.tvGameLevel, 48);
        sViewsWithIds.put(R.id.tvPrice, 49);
        sViewsWithIds.put(R.id.tvPriceUnit, 50);
        sViewsWithIds.put(R.id.tvGoodAppraiseRatio, 51);
        sViewsWithIds.put(R.id.tvGameUpNumber, 52);
        sViewsWithIds.put(R.id.ivDouhao, 53);
        sViewsWithIds.put(R.id.tvSignatureContainer, 54);
        sViewsWithIds.put(R.id.tvSkillBrief, 55);
        sViewsWithIds.put(R.id.tvStrengthTitle, 56);
        sViewsWithIds.put(R.id.imgGameScreenshot, 57);
        sViewsWithIds.put(R.id.goodAppraiseGroup, 58);
        sViewsWithIds.put(R.id.tvUserEvaluate, 59);
        sViewsWithIds.put(R.id.userEvaluateBg, 60);
        sViewsWithIds.put(R.id.imgLaugh, 61);
        sViewsWithIds.put(R.id.tvGoodAppraiseRatio2, 62);
        sViewsWithIds.put(R.id.tvGoodAppraiseRatioTitle, 63);
        sViewsWithIds.put(R.id.divider, 64);
        sViewsWithIds.put(R.id.tvAppraiseCount, 65);
        sViewsWithIds.put(R.id.tvAllAppraise, 66);
        sViewsWithIds.put(R.id.imgArrow, 67);
        sViewsWithIds.put(R.id.rvAppraise, 68);
        sViewsWithIds.put(R.id.bottomPlaceholderView, 69);
        sViewsWithIds.put(R.id.llBottom, 70);
        sViewsWithIds.put(R.id.llSayHello, 71);
        sViewsWithIds.put(R.id.tvMsgUnReadNumber, 72);
        sViewsWithIds.put(R.id.imgFocus, 73);
        sViewsWithIds.put(R.id.tvFocus, 74);
        sViewsWithIds.put(R.id.llServer, 75);
        sViewsWithIds.put(R.id.serverBg, 76);
        sViewsWithIds.put(R.id.tvOfficial, 77);
        sViewsWithIds.put(R.id.tvRealName, 78);
        sViewsWithIds.put(R.id.tvRefund, 79);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener callback;

    /**
     * Builds the slot array from the root view, sized 80 to hold slots 0 through 79, then passes
     * it to the array constructor.
     */
    public ModuleUsercenterActivityPlaceAnOrderGameDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the superclass parameter at the same position, for example
     * slot 1 to the LinearLayout llInviteGameUp and slot 3 to the AppBarLayout appbar. The local
     * field count passed up is 0 because no observable fields are watched.
     */
    public ModuleUsercenterActivityPlaceAnOrderGameDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.view.View) bindings[69]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[64]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[67]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (cn.calravio.common.view.radius.RadiusImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[1]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[41]
            , (android.view.View) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (android.view.View) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[42]
            , (android.widget.FrameLayout) bindings[54]
            , (cn.calravio.common.view.ExpandableTextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[9]
            , (android.view.View) bindings[60]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            );
        this.llInviteGameUp.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root so that later lookups such as
        // DataBindingUtil.getBinding on the same root find it.
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // The single callback, with source id 1, exists before this call so executeBindings can
        // attach it. invalidateAll replaces the field's initial all-ones value with 0x2, so the
        // first pass attaches the listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
     * executeBindings acts only on 0x2 and the listener reads viewClick at click time.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, for example 0x1 after setViewClick, even though executing
     * that bit changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewClick is accepted, and any other id returns false and changes nothing. A value
     * not of the listener type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewClick == variableId) {
            setViewClick((cn.calravio.usercenter.activity.BuyGameOrderDetailsActivity.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of BR.viewClick and requests a rebind. executeBindings does
     * nothing for 0x1 alone, but the new value still takes effect because the click callback reads
     * the field on each click.
     */
    @Override
    public void setViewClick(@Nullable cn.calravio.usercenter.activity.BuyGameOrderDetailsActivity.OnClickListener ViewClick) {
        this.viewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reaches only callbacks registered on this binding through addOnPropertyChangedCallback.
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then works outside it, so a setter running
     * meanwhile sets bits for the next pass instead of being lost. Example: just after
     * construction the flags are 0x2 and the listener is attached; after only setViewClick they
     * are 0x1 and no view is touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.llInviteGameUp.setOnClickListener(callback);
        }
    }

    /**
     * Runs when llInviteGameUp is clicked; sourceId and the view argument go unused because only
     * one callback exists. The listener is read into a local once, so the null check and the call
     * use the same reference, and when viewClick is null the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewClickJavaLangObjectNull = false;
        cn.calravio.usercenter.activity.BuyGameOrderDetailsActivity.OnClickListener viewClick = this.viewClick;


        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {


            viewClick.onInviteGameUp();
        }
    }
    // dirty flags: 0x1L viewClick, 0x2L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
