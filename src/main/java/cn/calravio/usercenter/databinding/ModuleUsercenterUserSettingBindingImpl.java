/*
 * Concrete binding for the user setting layout. It finds the layout's views, gives eleven
 * LinearLayout rows one click callback each, and sends every click to one method of the listener
 * set through setOnSettingViewClick or setVariable(BR.click, ...). The constructor maps the tree
 * into a 21-slot array, keeps the root NestedScrollView and the rows, creates callbacks with
 * source ids 1 to 11, and then calls invalidateAll to schedule the first pass. executeBindings
 * attaches the callbacks only when bit 0x2 is set. The listener is read at click time in
 * _internalCallbackOnClick, so changing it needs no reattachment. The setters and the binding pass
 * share mDirtyFlags, guarded by synchronized(this).
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;
import cn.calravio.usercenter.generated.callback.OnClickListener;

public class ModuleUsercenterUserSettingBindingImpl extends ModuleUsercenterUserSettingBinding implements cn.calravio.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The id views take slots 12 to 20,
        // and slots 0 to 11 hold the root and the eleven rows, which are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBack, 12);
        sViewsWithIds.put(R.id.imgRedDot, 13);
        sViewsWithIds.put(R.id.btnSwitchCompat, 14);
        sViewsWithIds.put(R.id.lineMp4, 15);
        sViewsWithIds.put(R.id.llMp4, 16);
        sViewsWithIds.put(R.id.btnSwitchCompat1, 17);
        sViewsWithIds.put(R.id.imgVersionRedDot, 18);
        sViewsWithIds.put(R.id.tvUserTips, 19);
        sViewsWithIds.put(R.id.btnLogOut, 20);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * mboundView1 to mboundView11 are the clickable rows. Each receives exactly one callback in
     * executeBindings.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    /**
     * A field's number differs from its source id. For example, mCallback28 carries id 11, is
     * attached to mboundView11, and its clicks reach switchAccount.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback28;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;
    @Nullable
    public final android.view.View.OnClickListener mCallback30;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;

    public ModuleUsercenterUserSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root at 0, rows at 1 to 11 and id views at 12 to 20, matching
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. The id views
        // go to the parent in its argument order, so slot 20 becomes btnLogOut and slot 12 becomes
        // llBack.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag once it is mapped into slot 0. Each row gets the same treatment
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 10);
        mCallback28 = new OnClickListener(this, 11);
        mCallback24 = new OnClickListener(this, 8);
        mCallback30 = new OnClickListener(this, 9);
        mCallback16 = new OnClickListener(this, 6);
        mCallback18 = new OnClickListener(this, 7);
        mCallback20 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 5);
        mCallback12 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        // Runs after every field is assigned, because the pass it schedules reads the rows and the
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the bit that executeBindings checks before attaching the callbacks.
                // This also replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x1 left by setOnSettingViewClick alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.click returns false, which tells the caller this layout has no such
        // variable.
        if (BR.click == variableId) {
            // The cast throws ClassCastException for an object that is not an OnViewClickListener.
            // Null passes and clears the listener.
            setOnSettingViewClick((cn.calravio.usercenter.activity.UserSettingActivity.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnSettingViewClick(@Nullable cn.calravio.usercenter.activity.UserSettingActivity.OnViewClickListener OnSettingViewClick) {
        this.mOnSettingViewClick = OnSettingViewClick;
        synchronized(this) {
            // Bit 0x1 records the listener change. executeBindings acts only on 0x2, since clicks
            // read mOnSettingViewClick at the moment they happen.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the click property are told about the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter running during the pass
            // therefore sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. For example, flags of 0x1 from a listener change alone
        // skip this block and leave the callbacks in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback26);
            this.mboundView10.setOnClickListener(mCallback22);
            this.mboundView11.setOnClickListener(mCallback28);
            this.mboundView2.setOnClickListener(mCallback17);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView5.setOnClickListener(mCallback14);
            this.mboundView6.setOnClickListener(mCallback16);
            this.mboundView7.setOnClickListener(mCallback18);
            this.mboundView8.setOnClickListener(mCallback24);
            this.mboundView9.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.calravio.usercenter.activity.UserSettingActivity.OnViewClickListener onSettingViewClick = mOnSettingViewClick;
        // Each source id calls exactly one listener method. For example, a tap on mboundView1
        // carries id 1 and calls toTeenagerModelPage, and a tap on mboundView3 carries id 3 and
        // calls toSetYinSi. A null listener makes every case a no-op.
        switch(sourceId) {
            case 1: {
                if (onSettingViewClick != null) {
                    onSettingViewClick.toTeenagerModelPage();
                }
                break;
            }
            case 2: {
                if (onSettingViewClick != null) {
                    onSettingViewClick.toAccountAndSecurity();
                }
                break;
            }
            case 3: {
                if (onSettingViewClick != null) {
                    onSettingViewClick.toSetYinSi();
                }
                break;
            }
            case 4: {
                if (onSettingViewClick != null) {
                    onSettingViewClick.toNewMessageRemindPage();
                }
                break;
            }
            case 5: {
                if (onSettingViewClick != null) {
                    onSettingViewClick.clearCache();
                }
                break;
            }
            case 6: {
                if (onSettingViewClick != null) {
                    onSettingViewClick.toFriendsPermissionPage();
                }
                break;
            }
            case 7: {
                if (onSettingViewClick != null) {
                    onSettingViewClick.toPersoanlInformationWithPermissionPage();
                }
                break;
            }
            case 8: {
                if (onSettingViewClick != null) {
                    onSettingViewClick.personalInformationCollet();
                }
                break;
            }
            case 9: {
                if (onSettingViewClick != null) {
                    onSettingViewClick.thirdPartyInformationList();
                }
                break;
            }
            case 10: {
                if (onSettingViewClick != null) {
                    onSettingViewClick.aboutMe();
                }
                break;
            }
            case 11: {
                if (onSettingViewClick != null) {
                    onSettingViewClick.switchAccount();
                }
                break;
            }
            // The constructor only creates ids 1 to 11, so any other id is ignored.
            default:
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onSettingViewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
