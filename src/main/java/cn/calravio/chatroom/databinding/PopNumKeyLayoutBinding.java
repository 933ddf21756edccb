/*
 * Declares the view fields for the pop_num_key_layout layout and the static entry points that
 * produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. Both bind overloads wrap a view that is already inflated. The overloads without
 * a component argument fill in DataBindingUtil's default component. A concrete subclass looks the
 * four views up and hands them to the constructor, which stores them in final fields.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class PopNumKeyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSend2;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView giftCustomEdit;
    @NonNull
    public final RecyclerView giftCustomNum;

    /**
     * Parameters are renamed on assignment: btnSend is stored in btnSend2 and
     * giftCustomNumRecycler in giftCustomNum. Subclasses must pass the views in exactly this
     * parameter order, because the types alone do not tell the two TextViews apart.
     */
    public PopNumKeyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSend, ConstraintLayout rootLayout, TextView giftCustomEdit, RecyclerView giftCustomNumRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend2 = btnSend;
        this.rootLayout = rootLayout;
        this.giftCustomEdit = giftCustomEdit;
        this.giftCustomNum = giftCustomNumRecycler;
    }

    @NonNull
    public static PopNumKeyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopNumKeyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form with the default component. When attachToRoot is true and
        // root is non-null, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopNumKeyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates pop_num_key_layout and returns the binding created for it,
        // typed as this class.
        return ViewDataBinding.<PopNumKeyLayoutBinding>inflateInternal(inflater, R.layout.pop_num_key_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PopNumKeyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means layout params from a parent are not applied
        // at inflation time.
        return ViewDataBinding.<PopNumKeyLayoutBinding>inflateInternal(inflater, R.layout.pop_num_key_layout, null, false, bindingComponent);
    }

    public static PopNumKeyLayoutBinding bind(@NonNull View view) {
        // Use this when the layout was inflated by other means; the default component is supplied
        // here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopNumKeyLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PopNumKeyLayoutBinding)bind(bindingComponent, view, R.layout.pop_num_key_layout);
    }
}
