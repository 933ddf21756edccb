/*
 * Declares the typed holder for the account-selection screen: nine final view fields, including a
 * RecyclerView and a RadiusImageView, set once by the constructor. It declares no bindable
 * variable. Every inflate and bind overload ends in a deprecated one that passes this screen's
 * layout resource to ViewDataBinding and casts the result. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.login.R;

public abstract class ModuleLoginActivityLoginBySelectAccountBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final RadiusImageView imgAvatar;

    @NonNull
    public final AppCompatImageView imgSex;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvMale;

    @NonNull
    public final TextView txtNickName;

    /**
     * Subclasses pass the views in this parameter order, which differs from their slot order.
     * _localFieldCount is the number of observed fields.
     */
    public ModuleLoginActivityLoginBySelectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnLogin, ConstraintLayout clTitle, RadiusImageView imgAvatar, AppCompatImageView imgSex,
        LinearLayout llBack, LinearLayout llSex, RecyclerView recyclerView, TextView tvMale, TextView txtNickName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.clTitle = clTitle;
        this.imgAvatar = imgAvatar;
        this.imgSex = imgSex;
        this.llBack = llBack;
        this.llSex = llSex;
        this.recyclerView = recyclerView;
        this.tvMale = tvMale;
        this.txtNickName = txtNickName;
    }

    @NonNull
    public static ModuleLoginActivityLoginBySelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to the screen.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleLoginActivityLoginBySelectAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; as with LayoutInflater, attachToRoot then has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleLoginActivityLoginBySelectAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ModuleLoginActivityLoginBySelectAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_login_activity_login_by_select_account, root, attachToRoot, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static ModuleLoginActivityLoginBySelectAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null parent and no attaching.
        return ((ModuleLoginActivityLoginBySelectAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_login_activity_login_by_select_account, null, false, bindingComponent));
    }

    public static ModuleLoginActivityLoginBySelectAccountBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleLoginActivityLoginBySelectAccountBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ModuleLoginActivityLoginBySelectAccountBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.module_login_activity_login_by_select_account);
    }
}
