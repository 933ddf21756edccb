/*
 * Concrete binding for the account login screen. It maps the layout's views, wires six click
 * listeners to one delegate, and drives the included protocol layout as a child binding. Each
 * listener carries a numeric source id and calls back into _internalCallbackOnClick, which reads
 * the current delegate at click time and dispatches on that id. Three dirty bits track pending
 * work: 0x1 for a change in the protocol binding, 0x2 for a new delegate and 0x4 for a full
 * invalidation. Invalidation, pending checks, the lifecycle owner and execution are each forwarded
 * to the protocol binding so the two stay in step.
 */
package cn.calravio.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.login.BR;
import cn.calravio.login.R;

public class ModuleLoginActivityLoginByAccountBindingImpl extends ModuleLoginActivityLoginByAccountBinding implements cn.calravio.login.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 matches the size of the bindings array passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The protocol layout is included inside the view at slot 1 (the container), and its
        // binding is placed at slot 8 of the bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"module_login_component_view_protocol"},
            new int[] {8},
            new int[] {cn.calravio.login.R.layout.module_login_component_view_protocol});
        // Slots 0 to 7 are not in this table and are matched by their tags during mapBindings,
        // which is why the constructor clears those tags. Slot 8 is the include, and these ids
        // fill slots 9 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 9);
        sViewsWithIds.put(R.id.txtLogin, 10);
        sViewsWithIds.put(R.id.txtAccount, 11);
        sViewsWithIds.put(R.id.txtPwd, 12);
        sViewsWithIds.put(R.id.mimayan1, 13);
    }
    // views
    @NonNull
    public final android.widget.TextView phoneLoginText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mWeChatLoginCallback;
    /**
     * Each listener field is assigned once in the constructor and reused on every rebind. The
     * number given to it there is the sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    public final android.view.View.OnClickListener mQQLoginCallback;
    @Nullable
    public final android.view.View.OnClickListener mPhoneLoginTextCallback;
    @Nullable
    public final android.view.View.OnClickListener mPhoneLoginImageCallback;
    @Nullable
    public final android.view.View.OnClickListener mLoginCallback;
    @Nullable
    public final android.view.View.OnClickListener mResetPwdCallback;

    public ModuleLoginActivityLoginByAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, numbered 0 to 13 as laid out in the static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ModuleLoginActivityLoginByAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the protocol binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (cn.calravio.login.view.SrcLoopScrollFrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (cn.calravio.login.databinding.ModuleLoginComponentViewProtocolBinding) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[12]
            );
        // Clears the tag each of these views was matched by in mapBindings.
        this.loginButton.setTag(null);
        this.loopScroll.setTag(null);
        this.container.setTag(null);
        this.phoneLoginImage.setTag(null);
        this.qqImage.setTag(null);
        this.wechatImage.setTag(null);
        // Registers the protocol binding as a child, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.protocolBinding);
        this.resetPwdText.setTag(null);
        // The view at slot 4 is held only in this class, because the parent has no field for it.
        this.phoneLoginText = (android.widget.TextView) bindings[4];
        this.phoneLoginText.setTag(null);
        setRootTag(root);
        // listeners
        mWeChatLoginCallback = new cn.calravio.login.generated.callback.OnClickListener(this, 5);
        // Source ids match the cases in _internalCallbackOnClick: 1 toLogin, 2 toResetPwd, 3 and 4
        // toPhoneLogin, 5 toWXLogin, 6 toQQLogin.
        mQQLoginCallback = new cn.calravio.login.generated.callback.OnClickListener(this, 6);
        mPhoneLoginTextCallback = new cn.calravio.login.generated.callback.OnClickListener(this, 3);
        mPhoneLoginImageCallback = new cn.calravio.login.generated.callback.OnClickListener(this, 4);
        mLoginCallback = new cn.calravio.login.generated.callback.OnClickListener(this, 1);
        mResetPwdCallback = new cn.calravio.login.generated.callback.OnClickListener(this, 2);
        // Sets the full-invalidation bit so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so only a full invalidation
                // reattaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included layout too, so both are rebound on the next pass.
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
        // A pending change in the included layout counts as pending here, even when this binding's
        // own flags are clear.
        if (protocolBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the delegate variable is accepted; any other id returns false, so the caller can
        // tell it was not applied.
        if (BR.delegate == variableId) {
            setDelegate((cn.calravio.login.activity.LoginByAccountActivity.OnClickListenerDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelegate(@Nullable cn.calravio.login.activity.LoginByAccountActivity.OnClickListenerDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized(this) {
            // Marks the delegate as changed, although executeBindings acts only on 0x4. The
            // listeners read mDelegate at click time, so a new delegate takes effect on the next
            // click without reattaching them.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding see that the delegate property changed.
        notifyPropertyChanged(BR.delegate);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        protocolBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the protocol binding; any other id is ignored and returns
                // false.
                return onChangeProtocolBinding((cn.calravio.login.databinding.ModuleLoginComponentViewProtocolBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProtocolBinding(cn.calravio.login.databinding.ModuleLoginComponentViewProtocolBinding ProtocolBinding, int fieldId) {
        // Only a change reported for all fields marks this binding dirty; a single-field change
        // returns false and sets nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after a full invalidation; a pass with only 0x1 or 0x2 set
        // skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.loginButton.setOnClickListener(mLoginCallback);
            this.phoneLoginImage.setOnClickListener(mPhoneLoginImageCallback);
            this.qqImage.setOnClickListener(mQQLoginCallback);
            this.wechatImage.setOnClickListener(mWeChatLoginCallback);
            this.resetPwdText.setOnClickListener(mResetPwdCallback);
            this.phoneLoginText.setOnClickListener(mPhoneLoginTextCallback);
        }
        // Runs the included layout's pending bindings after this binding's own, on every pass.
        executeBindingsOn(protocolBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        cn.calravio.login.activity.LoginByAccountActivity.OnClickListenerDelegate delegate = mDelegate;

        // The delegate was read into a local once, so a setDelegate(null) on another thread cannot
        // land between the null check and the call. A null delegate makes every click a no-op, and
        // an id with no case does nothing.
        switch(sourceId) {
            case 5: {
                if (delegate != null) {
                    delegate.toWXLogin();
                }
                break;
            }
            case 6: {
                if (delegate != null) {
                    delegate.toQQLogin();
                }
                break;
            }
            case 3: {
                if (delegate != null) {
                    delegate.toPhoneLogin();
                }
                break;
            }
            // The phone image (4) and the phone text (3) both lead to the same toPhoneLogin call.
            case 4: {
                if (delegate != null) {
                    delegate.toPhoneLogin();
                }
                break;
            }
            case 1: {
                if (delegate != null) {
                    delegate.toLogin();
                }
                break;
            }
            case 2: {
                if (delegate != null) {
                    delegate.toResetPwd();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): protocol
        flag 1 (0x2L): delegate
        flag 2 (0x4L): null
    flag mapping end*/
}
