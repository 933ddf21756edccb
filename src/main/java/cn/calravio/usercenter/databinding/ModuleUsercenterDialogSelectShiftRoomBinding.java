/*
 * Holds typed references to the shift-room selection dialog's back control, empty-state view, list
 * and pull-to-refresh container, and provides static calls that bind an inflated view or inflate
 * the layout. Each overload forwards to the inherited bind or inflateInternal with this layout's
 * id. When no component is given, DataBindingUtil's default component is used. The concrete
 * subclass fills the fields, and callers receive it cast to this type.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterDialogSelectShiftRoomBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Two parameters are LinearLayouts, so swapping llBack and llEmptyView in a subclass would
     * compile but bind each field to the other view.
     */
    public ModuleUsercenterDialogSelectShiftRoomBinding(Object _bindingComponent, View _root,
                                                           int _localFieldCount, LinearLayout llBack, LinearLayout llEmptyView,
                                                           RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBack = llBack;
        this.llEmptyView = llEmptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Binds a view already inflated from module_usercenter_dialog_select_shift_room, using the
     * default component.
     */
    public static ModuleUsercenterDialogSelectShiftRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ModuleUsercenterDialogSelectShiftRoomBinding bind(@NonNull View view,
                                                                    @Nullable Object bindingComponent) {
        // The result is cast back to this type; the id tells the base class which layout the view
        // came from.
        return (ModuleUsercenterDialogSelectShiftRoomBinding)bind(bindingComponent, view, R.layout.module_usercenter_dialog_select_shift_room);
    }

    @NonNull
    public static ModuleUsercenterDialogSelectShiftRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so there is no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterDialogSelectShiftRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true; a given root also supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ModuleUsercenterDialogSelectShiftRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflating overload reaches this call with the same layout id.
        return (ModuleUsercenterDialogSelectShiftRoomBinding)inflateInternal(inflater, R.layout.module_usercenter_dialog_select_shift_room, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterDialogSelectShiftRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (ModuleUsercenterDialogSelectShiftRoomBinding)inflateInternal(inflater, R.layout.module_usercenter_dialog_select_shift_room, null, false, bindingComponent);
    }
}
