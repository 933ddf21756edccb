/*
 * Holds typed references to the apply button, the list and the confirm text of the room label
 * dialog layout, and provides static calls that either bind an inflated view or inflate the
 * layout. Each overload passes this layout's id to the inherited bind or inflateInternal. When the
 * caller passes no component, DataBindingUtil's default component is used. The returned object is
 * the concrete subclass, which fills the fields, cast to this type.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterDialogRoomLabelBinding extends ViewDataBinding {
    @NonNull
    public final Button btnApply;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvConfirm;

    /**
     * The superclass records the component, the root and the count of observed fields; the three
     * views are then stored as given, in the order a subclass passes them.
     */
    public ModuleUsercenterDialogRoomLabelBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, Button btnApply, RecyclerView recyclerView, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Binds a view already inflated from module_usercenter_dialog_room_label, using the default
     * component.
     */
    public static ModuleUsercenterDialogRoomLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ModuleUsercenterDialogRoomLabelBinding bind(@NonNull View view,
                                                              @Nullable Object bindingComponent) {
        // The result is cast back to this type; the layout id identifies which layout the view
        // came from.
        return (ModuleUsercenterDialogRoomLabelBinding)bind(bindingComponent, view, R.layout.module_usercenter_dialog_room_label);
    }

    @NonNull
    public static ModuleUsercenterDialogRoomLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the layout is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterDialogRoomLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true; a given root also supplies
        // layout parameters for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ModuleUsercenterDialogRoomLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflating overload reaches this call with the same layout id.
        return (ModuleUsercenterDialogRoomLabelBinding)inflateInternal(inflater, R.layout.module_usercenter_dialog_room_label, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterDialogRoomLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (ModuleUsercenterDialogRoomLabelBinding)inflateInternal(inflater, R.layout.module_usercenter_dialog_room_label, null, false, bindingComponent);
    }
}
