/*
 * Declares the typed view holder for the reset-password screen. It has eight public final fields,
 * one for each view the layout gives an id, and the constructor fills them once. Every static
 * factory ends in one of the deprecated overloads, which pass this screen's layout resource to
 * ViewDataBinding and cast the result to this type. The one- and three-argument inflate and the
 * one-argument bind supply DataBindingUtil's default component, so callers normally never pass
 * one.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;

public abstract class ModuleLoginActivityLoginByFindPwdWithSetBinding extends ViewDataBinding {

    @NonNull
    public final Button btnResetPwd;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final ImageView mimayan1;

    @NonNull
    public final ImageView mimayan2;

    @NonNull
    public final TextView txtLogin;

    @NonNull
    public final EditText txtPwd;

    @NonNull
    public final EditText txtPwdAgain;

    @NonNull
    public final AppCompatTextView txtTitle;

    /**
     * Only subclasses call this. _localFieldCount tells ViewDataBinding how many observed fields
     * to track. The view arguments must arrive in this declared order, which need not match their
     * slot order in the layout.
     */
    public ModuleLoginActivityLoginByFindPwdWithSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnResetPwd, LinearLayout llBack, ImageView mimayan1, ImageView mimayan2, TextView txtLogin,
        EditText txtPwd, EditText txtPwdAgain, AppCompatTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetPwd = btnResetPwd;
        this.llBack = llBack;
        this.mimayan1 = mimayan1;
        this.mimayan2 = mimayan2;
        this.txtLogin = txtLogin;
        this.txtPwd = txtPwd;
        this.txtPwdAgain = txtPwdAgain;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ModuleLoginActivityLoginByFindPwdWithSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the layout is inflated with no parent and is
        // not attached. The caller must add the returned root to a hierarchy or set it as content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleLoginActivityLoginByFindPwdWithSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; as with LayoutInflater, attachToRoot then has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleLoginActivityLoginByFindPwdWithSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ModuleLoginActivityLoginByFindPwdWithSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_login_activity_login_by_find_pwd_with_set, root, attachToRoot, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static ModuleLoginActivityLoginByFindPwdWithSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ((ModuleLoginActivityLoginByFindPwdWithSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_login_activity_login_by_find_pwd_with_set, null, false, bindingComponent));
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one. The result
     * gives typed access to the same view objects.
     */
    public static ModuleLoginActivityLoginByFindPwdWithSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleLoginActivityLoginByFindPwdWithSetBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ModuleLoginActivityLoginByFindPwdWithSetBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.module_login_activity_login_by_find_pwd_with_set);
    }
}
