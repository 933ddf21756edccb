/*
 * Holds references to the ten control views of the module_chartroom_pk_operation layout. The
 * static factories inflate the layout or bind an existing root through ViewDataBinding with this
 * layout id. Each short overload supplies DataBindingUtil's default component and forwards to the
 * longer form. The root layout is not held here; the concrete subclass keeps it, and callers
 * holding this type reach it through getRoot().
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ModuleChartroomPkOperationBinding extends ViewDataBinding {
    /**
     * ivPkClose and ivPkSetting are TextViews; only ivPkStart is an ImageView, so callers must use
     * TextView methods on the other two.
     */
    @NonNull
    public final TextView ivPkClose;

    @NonNull
    public final TextView ivPkSetting;

    @NonNull
    public final ImageView ivPkStart;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFinishPK;

    @NonNull
    public final TextView tvOvertime1;

    @NonNull
    public final TextView tvOvertime2;

    @NonNull
    public final TextView tvOvertime3;

    @NonNull
    public final TextView tvPKPunishment;

    @NonNull
    public final TextView tvStartOvertime;

    /**
     * Stores the ten views resolved by the subclass. The root goes only to ViewDataBinding through
     * _root, not into a field of this class.
     */
    public ModuleChartroomPkOperationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView ivPkClose, TextView ivPkSetting, ImageView ivPkStart,
            TextView tvCancel, TextView tvFinishPK, TextView tvOvertime1, TextView tvOvertime2,
            TextView tvOvertime3, TextView tvPKPunishment, TextView tvStartOvertime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPkClose = ivPkClose;
        this.ivPkSetting = ivPkSetting;
        this.ivPkStart = ivPkStart;
        this.tvCancel = tvCancel;
        this.tvFinishPK = tvFinishPK;
        this.tvOvertime1 = tvOvertime1;
        this.tvOvertime2 = tvOvertime2;
        this.tvOvertime3 = tvOvertime3;
        this.tvPKPunishment = tvPKPunishment;
        this.tvStartOvertime = tvStartOvertime;
    }

    /**
     * Inflates with no parent and the default component, so the root is returned unattached.
     */
    @NonNull
    public static ModuleChartroomPkOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomPkOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root's layout_ attributes are not resolved against any
        // container.
        return (ModuleChartroomPkOperationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chartroom_pk_operation, null, false, component);
    }

    /**
     * Passing the parent lets layout_ attributes be resolved against it; attachToRoot true also
     * adds the view to that parent.
     */
    @NonNull
    public static ModuleChartroomPkOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomPkOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ModuleChartroomPkOperationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chartroom_pk_operation, root, attachToRoot, component);
    }

    /**
     * view must be the root of this layout; uses the default binding component.
     */
    public static ModuleChartroomPkOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChartroomPkOperationBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Casts the result of ViewDataBinding.bind for this layout id to this type.
        return (ModuleChartroomPkOperationBinding)bind(bindingComponent, view, R.layout.module_chartroom_pk_operation);
    }
}
