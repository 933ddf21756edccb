/*
 * Declares the view fields for the report layout and the static factories that create a binding
 * for it. There are eleven fields: a title bar with a back button, a scrolling center section with
 * two lists, three labels, a settings row and an edit text, and a bottom frame. Every inflate
 * overload resolves to inflateInternal with R.layout.report. Every bind overload resolves to
 * ViewDataBinding's bind helper, and the short forms supply DataBindingUtil's default component. A
 * concrete subclass looks up each view and passes it to the constructor, which stores it in a
 * final field.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * The layout's root view has no field here; the concrete subclass keeps it separately.
 */
public abstract class ReportBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView accountRecyclerView;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ConsecutiveScrollerLayout centerLayout;
    @NonNull
    public final EditText inputWelcome;
    @NonNull
    public final TextView otherAccountText;
    @NonNull
    public final RecyclerView photoRecyclerView;
    @NonNull
    public final TextView photoText;
    @NonNull
    public final ConstraintLayout settingAccount;
    @NonNull
    public final ConstraintLayout titleBar;

    /**
     * Parameters line up one to one with the fields of the same names. Several share a type (two
     * RecyclerViews, three TextViews, two ConstraintLayouts), so only argument position keeps them
     * apart.
     */
    public ReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView accountRecyclerView, TextView accountText, FrameLayout bottomLayout,
        ImageView btnBack, ConsecutiveScrollerLayout centerLayout, EditText inputWelcome,
        TextView otherAccountText, RecyclerView photoRecyclerView, TextView photoText,
        ConstraintLayout settingAccount, ConstraintLayout titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountRecyclerView = accountRecyclerView;
        this.accountText = accountText;
        this.bottomLayout = bottomLayout;
        this.btnBack = btnBack;
        this.centerLayout = centerLayout;
        this.inputWelcome = inputWelcome;
        this.otherAccountText = otherAccountText;
        this.photoRecyclerView = photoRecyclerView;
        this.photoText = photoText;
        this.settingAccount = settingAccount;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component. A non-null root with attachToRoot true adds the inflated
        // view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.report and returns the binding created for it, typed
        // as this class.
        return ViewDataBinding.<ReportBinding>inflateInternal(inflater, R.layout.report, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attaching, as the one-argument overload does.
        return ViewDataBinding.<ReportBinding>inflateInternal(inflater, R.layout.report, null, false, bindingComponent);
    }

    public static ReportBinding bind(@NonNull View view) {
        // For a view already inflated from the report layout; the default component is supplied.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's bind helper for R.layout.report and casts the result to
        // this class.
        return (ReportBinding)bind(bindingComponent, view, R.layout.report);
    }
}
