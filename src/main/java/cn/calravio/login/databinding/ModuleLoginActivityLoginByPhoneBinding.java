/*
 * Declares the typed holder for the phone-login screen: seventeen view fields, an included
 * protocol binding and one bindable click listener. The views and the included binding are final
 * and set once by the constructor. Only mViewClickListener changes later, through the abstract
 * setViewClickListener, which a subclass implements. Every inflate and bind overload ends in a
 * deprecated one that passes this screen's layout resource to ViewDataBinding and casts the result
 * to this type.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;
import cn.calravio.login.activity.LoginByPhoneActivity;
import cn.calravio.login.view.SrcLoopScrollFrameLayout;

/**
 *
 *
 * @apiNote  登录
 */
public abstract class ModuleLoginActivityLoginByPhoneBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final SrcLoopScrollFrameLayout loopScrollFrame;

    @NonNull
    public final AppCompatImageView ivAccountLogin;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final AppCompatImageView imgQQ;

    @NonNull
    public final AppCompatImageView ivWeChat;

    @NonNull
    public final ImageView ivClean;

    @NonNull
    public final ImageView ivMainBg;

    /**
     * Read it through getViewClickListener. Assigning the field directly skips the dirty flag and
     * change notification that setViewClickListener performs, so set it only through that method.
     */
    @Bindable
    public LoginByPhoneActivity.OnClickListener mViewClickListener;

    /**
     * Holds the binding of the included protocol layout, not a view. The subclass registers it as
     * a child, so the child's rebinds run together with this binding's.
     */
    @NonNull
    public final ModuleLoginComponentViewProtocolBinding protocolBinding;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final NestedScrollView loginScroll;

    @NonNull
    public final LinearLayout rlPhone;

    @NonNull
    public final TextView txtAccountLogin;

    @NonNull
    public final TextView tvZone;

    @NonNull
    public final TextView txtLocalLogin;

    @NonNull
    public final TextView txtLogin;

    @NonNull
    public final EditText txtPhone;

    /**
     * _localFieldCount is the number of observed fields; the phone subclass passes 1 for the
     * included binding. The view arguments must follow this parameter order exactly.
     */
    public ModuleLoginActivityLoginByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnLogin, ConstraintLayout clContent, SrcLoopScrollFrameLayout loopScrollFrame,
        AppCompatImageView ivAccountLogin, AppCompatImageView imgLogo, AppCompatImageView imgQQ,
        AppCompatImageView ivWeChat, ImageView ivClean, ImageView ivMainBg,
        ModuleLoginComponentViewProtocolBinding protocolBinding, LinearLayout llBottom, NestedScrollView loginScroll,
        LinearLayout rlPhone, TextView txtAccountLogin, TextView tvZone, TextView txtLocalLogin, TextView txtLogin,
        EditText txtPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.clContent = clContent;
        this.loopScrollFrame = loopScrollFrame;
        this.ivAccountLogin = ivAccountLogin;
        this.imgLogo = imgLogo;
        this.imgQQ = imgQQ;
        this.ivWeChat = ivWeChat;
        this.ivClean = ivClean;
        this.ivMainBg = ivMainBg;
        this.protocolBinding = protocolBinding;
        this.llBottom = llBottom;
        this.loginScroll = loginScroll;
        this.rlPhone = rlPhone;
        this.txtAccountLogin = txtAccountLogin;
        this.tvZone = tvZone;
        this.txtLocalLogin = txtLocalLogin;
        this.txtLogin = txtLogin;
        this.txtPhone = txtPhone;
    }

    /**
     * The subclass stores the listener, marks it dirty and requests a rebind. Null is allowed and
     * turns every click into a no-op.
     */
    public abstract void setViewClickListener(@Nullable LoginByPhoneActivity.OnClickListener viewClickListener);

    @Nullable
    public LoginByPhoneActivity.OnClickListener getViewClickListener() {
        // Returns the last listener set, or null if none has been set.
        return mViewClickListener;
    }

    @NonNull
    public static ModuleLoginActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, with no parent and without attaching. The caller
        // must add the returned root to the screen.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleLoginActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleLoginActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ModuleLoginActivityLoginByPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_login_activity_login_by_phone, root, attachToRoot, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static ModuleLoginActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ((ModuleLoginActivityLoginByPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_login_activity_login_by_phone, null, false, bindingComponent));
    }

    public static ModuleLoginActivityLoginByPhoneBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleLoginActivityLoginByPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ModuleLoginActivityLoginByPhoneBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.module_login_activity_login_by_phone);
    }
}
