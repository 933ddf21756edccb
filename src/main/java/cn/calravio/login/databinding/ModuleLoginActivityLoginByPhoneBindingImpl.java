/*
 * Wires the phone-login screen's clicks to the activity's listener and drives the included
 * protocol binding. The constructor maps an eighteen-slot array, creates five click wrappers and
 * calls invalidateAll. Each pass snapshots and clears mDirtyFlags, attaches the wrappers only when
 * bit 0x4 is set, and always runs the included binding. Clicks return through
 * _internalCallbackOnClick. It reads mViewClickListener at click time, so a listener set later
 * takes effect without reattaching anything.
 */
package cn.calravio.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import cn.calravio.login.BR;
import cn.calravio.login.R;
import cn.calravio.login.activity.LoginByPhoneActivity;
import cn.calravio.login.generated.callback.OnClickListener;

/**
 *
 *
 * @apiNote  登录
 */
public class ModuleLoginActivityLoginByPhoneBindingImpl extends ModuleLoginActivityLoginByPhoneBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen matches the slot count given to mapBindings. The include entry says the view in
        // slot 1, clContent, holds one include of the protocol layout, and that include's binding
        // lands in slot 7.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"module_login_component_view_protocol"},
            new int[] {7},
            new int[] {cn.calravio.login.R.layout.module_login_component_view_protocol});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 8 to 17. Slots 0 to 6 are not listed here: they hold the
        // root and the other views whose tags the constructor clears.
        sViewsWithIds.put(R.id.ivMainBg, 8);
        sViewsWithIds.put(R.id.loginScroll, 9);
        sViewsWithIds.put(R.id.imgLogo, 10);
        sViewsWithIds.put(R.id.txtLogin, 11);
        sViewsWithIds.put(R.id.rlPhone, 12);
        sViewsWithIds.put(R.id.tvZone, 13);
        sViewsWithIds.put(R.id.txtPhone, 14);
        sViewsWithIds.put(R.id.ivClean, 15);
        sViewsWithIds.put(R.id.llBottom, 16);
        sViewsWithIds.put(R.id.imgQQ, 17);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Each wrapper is built once in the constructor with a fixed id that _internalCallbackOnClick
     * switches on. mCallback1 serves btnLogin, 2 serves txtLocalLogin, 3 txtAccountLogin, 4
     * ivAccountLogin and 5 ivWeChat.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ModuleLoginActivityLoginByPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ModuleLoginActivityLoginByPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, local field 0, which onFieldChange maps to
        // protocolBinding. Casts follow base-constructor order, so loopScrollFrame, the root in
        // slot 0, is the third argument.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (cn.calravio.login.view.SrcLoopScrollFrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (cn.calravio.login.databinding.ModuleLoginComponentViewProtocolBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[14]
            );
        this.btnLogin.setTag(null);
        this.clContent.setTag(null);
        this.loopScrollFrame.setTag(null);
        this.ivAccountLogin.setTag(null);
        this.ivWeChat.setTag(null);
        // Registers the included binding as a child, so its pending work runs from this binding's
        // executeBindings.
        setContainedBinding(this.protocolBinding);
        this.txtAccountLogin.setTag(null);
        this.txtLocalLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        // The wrappers are created before invalidateAll so the first full pass has them to attach.
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit and replaces any other pending bits. Only this method
                // and the all-ones starting value set it, so listeners are reattached only after a
                // call here.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full pass also redoes every binding in the protocol
        // layout.
        protocolBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (protocolBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.onClickListener is accepted, and it is routed to setViewClickListener. Any other
        // id returns false and changes nothing.
        if (BR.onClickListener == variableId) {
            setViewClickListener((LoginByPhoneActivity.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClickListener(@Nullable LoginByPhoneActivity.OnClickListener ViewClickListener) {
        this.mViewClickListener = ViewClickListener;
        synchronized(this) {
            // Bit 0x2 is never tested by executeBindings, because no view needs updating: clicks
            // read the field when they happen. For example, with only 0x2 set, a pass attaches
            // nothing and only runs the include.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn of the new listener. requestRebind then schedules a pass
        // that clears the bit.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        protocolBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProtocolBinding((cn.calravio.login.databinding.ModuleLoginComponentViewProtocolBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProtocolBinding(cn.calravio.login.databinding.ModuleLoginComponentViewProtocolBinding ProtocolBinding, int fieldId) {
        // Only fieldId BR._all counts. Returning true marks this binding for a rebind, and any other
        // field is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change made during this pass sets
        // fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnLogin.setOnClickListener(mCallback1);
            this.ivAccountLogin.setOnClickListener(mCallback4);
            this.ivWeChat.setOnClickListener(mCallback5);
            this.txtAccountLogin.setOnClickListener(mCallback3);
            this.txtLocalLogin.setOnClickListener(mCallback2);
        }
        // Runs on every pass, whatever the bits, so the include's pending bindings are applied
        // after this binding's.
        executeBindingsOn(protocolBinding);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClickListener
        cn.calravio.login.activity.LoginByPhoneActivity.OnClickListener viewClickListener = mViewClickListener;
        // sourceId is the fixed id of the wrapper that was clicked; an id outside 1 to 5 does
        // nothing.
        switch (sourceId) {
            // A null listener makes every case a no-op, so clicks before setViewClickListener are
            // dropped.
            case 1:
                if (viewClickListener != null) {
                    viewClickListener.toGetPhoneVerificationCode();
                }
                break;
            case 2:
                if (viewClickListener != null) {
                    viewClickListener.toLocalLogin();
                }
                break;
            case 3:
            // Ids 3 and 4, the txtAccountLogin text and the ivAccountLogin image, both start
            // account login.
            case 4:
                if (viewClickListener != null) {
                    viewClickListener.toAccountLogin();
                }
                break;
            case 5:
                if (viewClickListener != null) {
                    viewClickListener.toWXLogin();
                }
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): protocolBinding
        flag 1 (0x2L): viewClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
