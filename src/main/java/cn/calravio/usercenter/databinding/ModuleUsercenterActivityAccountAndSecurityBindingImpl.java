/*
 * Binds the account and security layout and routes clicks on three of its layouts to the screen's
 * OnViewClickListener. mapBindings fills fifteen slots. The constructor passes eleven of them to
 * the superclass, keeps the root and the three click targets, and creates three callbacks, each
 * carrying a source id. executeBindings attaches those callbacks on a full rebind, and each click
 * returns through _internalCallbackOnClick, which reads the current listener at that moment. Dirty
 * bit 0x1 marks a new listener and 0x2 marks a full invalidation.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.AccountAndSecurityActivity;
import cn.calravio.usercenter.generated.callback.OnClickListener;

public class ModuleUsercenterActivityAccountAndSecurityBindingImpl extends ModuleUsercenterActivityAccountAndSecurityBinding implements cn.calravio.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Numbering starts at 4 because slots 0 to 3 hold the root and the three LinearLayouts
        // that get click callbacks, and those have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBack, 4);
        sViewsWithIds.put(R.id.tvAccount, 5);
        sViewsWithIds.put(R.id.tvGuildLevel, 6);
        sViewsWithIds.put(R.id.tvPhone, 7);
        sViewsWithIds.put(R.id.tvWX, 8);
        sViewsWithIds.put(R.id.tvQQ, 9);
        sViewsWithIds.put(R.id.imgRedDot, 10);
        sViewsWithIds.put(R.id.tvPwdStatus, 11);
        sViewsWithIds.put(R.id.imRealNamegRedDot, 12);
        sViewsWithIds.put(R.id.tvRealNameAuthentication, 13);
        sViewsWithIds.put(R.id.llLogoutDel, 14);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public ModuleUsercenterActivityAccountAndSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indices 0 through 14, the highest index the table uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterActivityAccountAndSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // _internalCallbackOnClick switches on these source ids, so mCallback1 carries id 2 and
        // mCallback2 carries id 1; in the end mboundView2 calls toSettingPwd and mboundView1 calls
        // toBindPhone.
        mCallback1 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1 because 0x1 is the listener-changed bit; only 0x2 makes
                // executeBindings attach the callbacks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.onViewClick == variableId) {
            setOnViewClick((cn.calravio.usercenter.activity.AccountAndSecurityActivity.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnViewClick(@Nullable cn.calravio.usercenter.activity.AccountAndSecurityActivity.OnViewClickListener ViewClick) {
        this.mViewClickListener = ViewClick;
        synchronized(this) {
            // OR-ing keeps any pending 0x2, so a full rebind that is already queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onViewClick);
        // Schedules executeBindings; with only 0x1 set it touches no views, because the callbacks
        // read the listener field when clicked.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made while the views update
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the three listeners are attached;
        // after a later setOnViewClick they are 0x1, this test fails and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    // Dispatches a click by the id each OnClickListener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        if (sourceId == 1) {
            // Reads the field once into a local, so the null check and the call use the same
            // listener even if setOnViewClick runs in between.
            AccountAndSecurityActivity.OnViewClickListener viewClickListener = mViewClickListener;
            if (viewClickListener != null) {
                viewClickListener.toBindPhone();
            }
        } else if (sourceId == 2) {
            AccountAndSecurityActivity.OnViewClickListener viewClickListener = mViewClickListener;
            if (viewClickListener != null) {
                viewClickListener.toSettingPwd();
            }
        } else if (sourceId == 3) {
            AccountAndSecurityActivity.OnViewClickListener viewClickListener = mViewClickListener;
            if (viewClickListener != null) {
                viewClickListener.toRealNameAuthentication();
            }
        }
    }
}
