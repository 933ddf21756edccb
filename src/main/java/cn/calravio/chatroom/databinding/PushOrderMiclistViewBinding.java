/*
 * Declares the view fields for the push_order_miclist_view layout, including two buttons, a tab
 * container, a list and a text view. It also provides the static factories that inflate or wrap
 * that layout. Every inflate overload resolves to inflateInternal with the layout id. Both bind
 * overloads resolve to the ViewDataBinding bind helper, with the default component filled in where
 * none is given. A concrete subclass supplies the six views, already looked up, to the
 * constructor, which stores them in final fields.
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
import cn.calravio.common.view.radius.widget.RadiusLinearLayout;

public abstract class PushOrderMiclistViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnGuest;
    @NonNull
    public final TextView btnMaster;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView guestRecyclerView;
    @NonNull
    public final RadiusLinearLayout rlListTab;
    @NonNull
    public final TextView tvOneKeyToMic;

    /**
     * The last parameter, oneKeyToMicText, is stored in tvOneKeyToMic. The three TextView
     * parameters share a type, so their positions alone decide which view lands in btnGuest,
     * btnMaster and tvOneKeyToMic.
     */
    public PushOrderMiclistViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnGuest, TextView btnMaster, ConstraintLayout rootLayout,
        RecyclerView guestRecyclerView, RadiusLinearLayout rlListTab, TextView oneKeyToMicText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGuest = btnGuest;
        this.btnMaster = btnMaster;
        this.rootLayout = rootLayout;
        this.guestRecyclerView = guestRecyclerView;
        this.rlListTab = rlListTab;
        this.tvOneKeyToMic = oneKeyToMicText;
    }

    @NonNull
    public static PushOrderMiclistViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller attaches the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PushOrderMiclistViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When root is null, attachToRoot has no parent to
        // attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PushOrderMiclistViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates push_order_miclist_view and returns the binding inflateInternal creates for it,
        // typed as this class.
        return ViewDataBinding.<PushOrderMiclistViewBinding>inflateInternal(inflater, R.layout.push_order_miclist_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PushOrderMiclistViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false give a root view with no parent.
        return ViewDataBinding.<PushOrderMiclistViewBinding>inflateInternal(inflater, R.layout.push_order_miclist_view, null, false, bindingComponent);
    }

    public static PushOrderMiclistViewBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PushOrderMiclistViewBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's bind helper with this layout id and casts the result to
        // this class.
        return (PushOrderMiclistViewBinding)bind(bindingComponent, view, R.layout.push_order_miclist_view);
    }
}
