/*
 * Binds an order-details screen layout to one click-listener variable. The static id table and the
 * first constructor gather 50 views into an array, and the second constructor passes them to the
 * superclass and builds a single click callback. A long of dirty bits, guarded by synchronizing on
 * this, records pending work: invalidateAll and setViewClick set bits and request a rebind, and
 * executeBindings takes the bits and clears them before acting. The callback is attached to
 * accountLayout once. On each click it reads the current listener and calls onInviteGameUp, so the
 * listener can be set before or after binding.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;

/**
 * Implements the callback Listener interface so that the click object built in the constructor can
 * route clicks back into _internalCallbackOnClick on this instance.
 */
public class ModuleUsercenterActivityBuyGameOrderDetailsBindingImpl extends ModuleUsercenterActivityBuyGameOrderDetailsBinding implements cn.calravio.usercenter.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        // Slots 0 (the root) and 1 (accountLayout) are not listed, because mapBindings finds them
        // without an id entry. Every listed slot must stay below the array size of 50 passed in
        // the first constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 2);
        sViewsWithIds.put(R.id.llBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvOnlineStatus, 5);
        sViewsWithIds.put(R.id.imgOnline, 6);
        sViewsWithIds.put(R.id.btnMyTradeUnion, 7);
        sViewsWithIds.put(R.id.clAttr, 8);
        sViewsWithIds.put(R.id.rlAvatar, 9);
        sViewsWithIds.put(R.id.imgAvatar, 10);
        sViewsWithIds.put(R.id.tvNickName, 11);
        sViewsWithIds.put(R.id.imgGender, 12);
        sViewsWithIds.put(R.id.flWealthLevel, 13);
        sViewsWithIds.put(R.id.imgWealthLevel, 14);
        sViewsWithIds.put(R.id.tvWealthLevel, 15);
        sViewsWithIds.put(R.id.flCharmLevel, 16);
        sViewsWithIds.put(R.id.imgCharmLevel, 17);
        sViewsWithIds.put(R.id.tvCharmLevel, 18);
        sViewsWithIds.put(R.id.flVoice, 19);
        sViewsWithIds.put(R.id.imgPlayVoice, 20);
        sViewsWithIds.put(R.id.imgVoiceAnim, 21);
        sViewsWithIds.put(R.id.tvVoiceDuration, 22);
        sViewsWithIds.put(R.id.btnFocus, 23);
        sViewsWithIds.put(R.id.tvPrice, 24);
        sViewsWithIds.put(R.id.tvUnit, 25);
        sViewsWithIds.put(R.id.tvSignature, 26);
        sViewsWithIds.put(R.id.mShadowLayout, 27);
        sViewsWithIds.put(R.id.imgGame, 28);
        sViewsWithIds.put(R.id.llHighLevel, 29);
        sViewsWithIds.put(R.id.imgGameTag, 30);
        sViewsWithIds.put(R.id.imgGameLevel, 31);
        sViewsWithIds.put(R.id.tvGameLevel, 32);
        sViewsWithIds.put(R.id.llGangupNumber, 33);
        sViewsWithIds.put(R.id.tvGameUpNumber, 34);
        sViewsWithIds.put(R.id.llSkillIntroduction, 35);
        sViewsWithIds.put(R.id.tvSkillIntroduction, 36);
        sViewsWithIds.put(R.id.imgGameScreenshot, 37);
        sViewsWithIds.put(R.id.llAppraise, 38);
        sViewsWithIds.put(R.id.clAppraiseHead, 39);
        sViewsWithIds.put(R.id.imgLaugh, 40);
        sViewsWithIds.put(R.id.tvGoodAppraiseRatio, 41);
        sViewsWithIds.put(R.id.llAppraiseEnter, 42);
        sViewsWithIds.put(R.id.tvAppraiseCount, 43);
        sViewsWithIds.put(R.id.imgArrow, 44);
        sViewsWithIds.put(R.id.recyclerView, 45);
        sViewsWithIds.put(R.id.llBottom, 46);
        sViewsWithIds.put(R.id.llSayHello, 47);
        sViewsWithIds.put(R.id.imgFocus, 48);
        sViewsWithIds.put(R.id.tvFocus, 49);
    }

    public ModuleUsercenterActivityBuyGameOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 50 slots, indices 0 to 49. The highest id-table entry, tvFocus at 49,
        // fits exactly, so adding a view means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterActivityBuyGameOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are watched, which is why
        // onFieldChange has nothing to handle. The casts must follow the superclass constructor's
        // parameter order and match each view's type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[35]
            , (com.lihang.ShadowLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            );
        // Clears the tag that let mapBindings find this view, so the view's tag is free once
        // binding is set up.
        this.accountLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The 1 comes back as sourceId on every click. With only one callback, the handler never
        // checks it.
        mCallback2 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so the all-ones starting value of the field becomes
                // exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. For example, 0x1 left by setViewClick reports
            // true even though executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted. Any other id returns false and changes nothing,
        // and a value of the wrong type makes the cast throw.
        if (BR.k == variableId) {
            setViewClick((cn.calravio.usercenter.activity.BuyGameOrderDetailsActivity.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable cn.calravio.usercenter.activity.BuyGameOrderDetailsActivity.OnClickListener ViewClick) {
        // The field is written outside the lock and only the dirty bit is set under it, so a click
        // arriving now sees either the old or the new listener.
        this.mClickListener = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the BR.k property are told first, then a rebind is scheduled.
        notifyPropertyChanged(BR.k);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A bit set by another thread while
            // bindings run is then kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only flag 1 attaches the listener. A change to viewClick (flag 0) needs no re-attach,
        // because the callback reads mClickListener at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // The same mCallback2 object is reattached on every full invalidation, so repeated
            // passes do not stack listeners.
            this.accountLayout.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.calravio.usercenter.activity.BuyGameOrderDetailsActivity.OnClickListener viewClick = mClickListener;
        // If no listener has been set, the click is ignored. The clicked view and sourceId are not
        // used.
        boolean viewClickJavaLangObjectNull = false;

        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {
            viewClick.onInviteGameUp();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
