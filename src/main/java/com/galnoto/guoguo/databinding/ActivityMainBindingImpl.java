/*
 * Connects the activity_main views to the click-listener variable. It locates every view of the
 * layout once, keeps twelve LinearLayout menu entries as click targets, and routes their clicks to
 * methods of MainActivity.OnViewClickListener. Each entry gets its own callback object carrying a
 * fixed id, and onViewClicked turns that id into exactly one listener call. Dirty bits in
 * mDirtyFlags, guarded by synchronizing on the binding, record what changed; executeBindings
 * consumes them, and only the 0x2 bit set by invalidateAll attaches the click listeners. The
 * listener itself is read at click time, so replacing it never requires reattaching anything.
 */
package com.galnoto.guoguo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnoto.guoguo.BR;
import com.galnoto.guoguo.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.galnoto.guoguo.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 13 to 24 are
        // found by id; slot 0 is the root and slots 1 to 12 are the menu entries, which are not in
        // this map. For example, R.id.clSidebar goes to slot 19, which the constructor passes on
        // as clSidebar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainContent, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.nav_view, 15);
        sViewsWithIds.put(R.id.flFirstRecharge, 16);
        sViewsWithIds.put(R.id.floatWindowIcon, 17);
        sViewsWithIds.put(R.id.tvFirstRechargeTime, 18);
        sViewsWithIds.put(R.id.clSidebar, 19);
        sViewsWithIds.put(R.id.llSidebar, 20);
        sViewsWithIds.put(R.id.qiaodaoRedDot, 21);
        sViewsWithIds.put(R.id.jifenlabel, 22);
        sViewsWithIds.put(R.id.shezhiRedDot, 23);
        sViewsWithIds.put(R.id.sendFindBuddyOrder, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The twelve callbacks are created once in the constructor, each holding this binding and an
     * id from 1 to 12. That id is the value onViewClicked switches on.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    // variables
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Calls mapBindings with 25 slots, one for each index from 0 through 24 used below, then
        // hands the filled array to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match ActivityMainBinding's constructor, or views would land in
        // the wrong fields or fail the casts. Slot 5 becomes llBuy and slot 1 becomes llSignIn,
        // for example. The local field count is 0 because this binding watches no observable
        // fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.galnoto.guoguo.view.FirstRechargeFrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (com.galnoto.guoguo.icon.RoundedBorderBottomNavView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (com.galnoto.guoguo.view.AKeyFIndingBuddyFloatView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        // Clears the tags on the menu entries and the root container once their references are
        // held in fields, so the views carry no leftover tag.
        this.llBuy.setTag(null);
        this.llContactService.setTag(null);
        this.llIntegrate.setTag(null);
        this.llMenuAccount.setTag(null);
        this.llMenuCoupon.setTag(null);
        this.llMenuPackage.setTag(null);
        this.llMenuRecord.setTag(null);
        this.llMenuSetting.setTag(null);
        this.llSignIn.setTag(null);
        this.llTaskCenter.setTag(null);
        this.llTradeUnion.setTag(null);
        this.llUserDecoration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so DataBindingUtil lookups on the root, such as
        // bindView, can return this same binding.
        setRootTag(root);
        // listeners
        mCallback5 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 7);
        mCallback12 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 12);
        mCallback10 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 10);
        mCallback8 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.galnoto.guoguo.generated.callback.OnClickListener(this, 11);
        // Starts with only the 0x2 bit set and requests a rebind, so the first executeBindings
        // attaches all twelve click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 bit from setViewClickMine is dropped.
                // Since executeBindings never tests 0x1, this changes nothing that gets bound.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending, even though only 0x2 leads to work in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewClickMine is accepted; any other id returns false and leaves the binding
        // unchanged. A non-null value that is not a MainActivity.OnViewClickListener makes the
        // cast throw ClassCastException.
        if (BR.viewClickMine == variableId) {
            setViewClickMine((com.galnoto.guoguo.activity.MainActivity.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClickMine(@Nullable com.galnoto.guoguo.activity.MainActivity.OnViewClickListener ViewClickMine) {
        // onViewClicked reads this field on every click, so the new listener takes effect for the
        // next click without the callbacks being reattached.
        this.mViewClickListener = ViewClickMine;
        synchronized(this) {
            // ORs 0x1 into the flags, but executeBindings does not act on this bit, so this call
            // alone attaches nothing. For example, flags of 0 become 0x1, and the next
            // executeBindings just clears them.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewClickMine property changed, then schedules
        // a rebind through the base class.
        notifyPropertyChanged(BR.viewClickMine);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 there are no observable fields whose
        // changes could arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made while bindings run set new
        // bits for the next pass instead of being lost. For example, right after construction the
        // flags are 0x2 and after setViewClickMine they are 0x3; this pass sees the 0x2 bit,
        // attaches the listeners and leaves the flags at 0.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll. The callbacks never change, so
        // attaching them once is enough, and later passes with only 0x1 set do nothing.
        if ((dirtyFlags & 0x2L) != 0) {
                // Each entry gets the callback whose id onViewClicked maps to its method. Here
                // llBuy gets mCallback5, so a tap on it calls toBuyPage.
                this.llBuy.setOnClickListener(mCallback5);
                this.llContactService.setOnClickListener(mCallback11);
                this.llIntegrate.setOnClickListener(mCallback2);
                this.llMenuAccount.setOnClickListener(mCallback10);
                this.llMenuCoupon.setOnClickListener(mCallback9);
                this.llMenuPackage.setOnClickListener(mCallback7);
                this.llMenuRecord.setOnClickListener(mCallback3);
                this.llMenuSetting.setOnClickListener(mCallback12);
                this.llSignIn.setOnClickListener(mCallback1);
                this.llTaskCenter.setOnClickListener(mCallback8);
                this.llTradeUnion.setOnClickListener(mCallback4);
                this.llUserDecoration.setOnClickListener(mCallback6);
        }
    }
    // callbacks
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call use the same listener. While no
        // listener is set, clicks are dropped without any call.
        com.galnoto.guoguo.activity.MainActivity.OnViewClickListener viewClickListener = mViewClickListener;
        boolean viewClickListenerJavaLangObjectNull = false;

        // viewClickListener != null
        viewClickListenerJavaLangObjectNull = (viewClickListener) != (null);
        if (viewClickListenerJavaLangObjectNull) {
            // sourceId is the fixed id of the callback that fired. An id outside 1 to 12 matches
            // no case and does nothing.
            switch(sourceId) {
                case 1: {
                    viewClickListener.signIn();
                    break;
                }
                case 2: {
                    viewClickListener.toIntegratePage();
                    break;
                }
                case 3: {
                    viewClickListener.toOrderRecordPage();
                    break;
                }
                case 4: {
                    viewClickListener.toTradeUnioHallPage();
                    break;
                }
                case 5: {
                    viewClickListener.toBuyPage();
                    break;
                }
                case 6: {
                    viewClickListener.toUserDecorationPage();
                    break;
                }
                case 7: {
                    viewClickListener.toMyPackagePage();
                    break;
                }
                case 8: {
                    viewClickListener.toTaskCenter();
                    break;
                }
                case 9: {
                    viewClickListener.toMyCouponPage();
                    break;
                }
                case 10: {
                    viewClickListener.toMyAccountManage();
                    break;
                }
                case 11: {
                    viewClickListener.clickToContactCustomerService();
                    break;
                }
                case 12: {
                    // Id 12 only comes from mCallback12, which executeBindings puts on
                    // llMenuSetting.
                    viewClickListener.onSetting();
                    break;
                }
            } // switch
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewClickMine
        flag 1 (0x2L): null
    flag mapping end*/
}
