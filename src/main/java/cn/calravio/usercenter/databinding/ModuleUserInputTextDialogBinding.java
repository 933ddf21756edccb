/*
 * Holds an EditText and four TextViews from the user text-input dialog layout and supplies static
 * helpers to inflate module_user_input_text_dialog or bind an existing view of it. The short
 * helpers pass DataBindingUtil's default component to deprecated overloads, which call the library
 * with the layout id and cast the result. Its fields are final and set only through the
 * constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ModuleUserInputTextDialogBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.EditText editText;

    @NonNull
    public final android.widget.TextView fourthTextView;

    @NonNull
    public final android.widget.TextView firstTextView;

    @NonNull
    public final android.widget.TextView secondTextView;

    @NonNull
    public final android.widget.TextView thirdTextView;

    /**
     * The parameter order is editText, fourthTextView, firstTextView, secondTextView,
     * thirdTextView. Four of them share the TextView type, so a subclass that passed them in
     * numbered order would compile and swap which field points at which view.
     */
    public ModuleUserInputTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , android.widget.TextView fourthTextView
        , android.widget.TextView firstTextView
        , android.widget.TextView secondTextView
        , android.widget.TextView thirdTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.fourthTextView = fourthTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    //static methods
    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleUserInputTextDialogBinding inflateView(@NonNull android.view.LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleUserInputTextDialogBinding inflateView(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The new view has no parent and gets no layout params from a container until the caller
        // adds it somewhere.
        return (cn.calravio.usercenter.databinding.ModuleUserInputTextDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_user_input_text_dialog, null, false, bindingComponent);
    }

    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleUserInputTextDialogBinding inflateViewWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleUserInputTextDialogBinding inflateViewWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the view is added to root before this returns. A null root makes
        // the flag have no effect.
        return (cn.calravio.usercenter.databinding.ModuleUserInputTextDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_user_input_text_dialog, root, attachToRoot, bindingComponent);
    }

    public static cn.calravio.usercenter.databinding.ModuleUserInputTextDialogBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static cn.calravio.usercenter.databinding.ModuleUserInputTextDialogBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Used for a view already inflated from this layout; the library chooses the binding type
        // by the layout id, and the result is then cast here.
        return (cn.calravio.usercenter.databinding.ModuleUserInputTextDialogBinding)bind(bindingComponent, view, cn.calravio.usercenter.R.layout.module_user_input_text_dialog);
    }
}
