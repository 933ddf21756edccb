/*
 * Holds typed references to the apply button, the list and the confirm text of the labelv2 dialog
 * layout, and provides the static calls that bind an inflated view or inflate that layout. It has
 * the same fields as the room label binding, but every overload passes
 * R.layout.module_usercenter_dialog_room_labelv2. For that reason the two classes cannot stand in
 * for each other, even though their views match. When no component is given, DataBindingUtil's
 * default component is used.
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

public abstract class ModuleUsercenterDialogRoomLabelv2Binding extends ViewDataBinding {
    @NonNull
    public final Button btnApply;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvConfirm;

    /**
     * After the superclass stores the component, the root and the observed-field count, the views
     * are kept in the order given.
     */
    public ModuleUsercenterDialogRoomLabelv2Binding(Object _bindingComponent, View _root,
                                                       int _localFieldCount, Button btnApply, RecyclerView recyclerView, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Binds a view already inflated from the labelv2 layout, using the default component.
     */
    public static ModuleUsercenterDialogRoomLabelv2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ModuleUsercenterDialogRoomLabelv2Binding bind(@NonNull View view,
                                                                @Nullable Object bindingComponent) {
        // The layout id here must be the labelv2 one; the result is cast back to this type.
        return (ModuleUsercenterDialogRoomLabelv2Binding)bind(bindingComponent, view, R.layout.module_usercenter_dialog_room_labelv2);
    }

    @NonNull
    public static ModuleUsercenterDialogRoomLabelv2Binding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterDialogRoomLabelv2Binding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout parameters, and the view is added to it only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ModuleUsercenterDialogRoomLabelv2Binding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflating overloads end here with the labelv2 layout id.
        return (ModuleUsercenterDialogRoomLabelv2Binding)inflateInternal(inflater, R.layout.module_usercenter_dialog_room_labelv2, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterDialogRoomLabelv2Binding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (ModuleUsercenterDialogRoomLabelv2Binding)inflateInternal(inflater, R.layout.module_usercenter_dialog_room_labelv2, null, false, bindingComponent);
    }
}
