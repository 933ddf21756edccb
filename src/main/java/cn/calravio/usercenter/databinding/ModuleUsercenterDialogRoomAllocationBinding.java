/*
 * Holds typed references to eight views of the room allocation dialog layout, and provides the
 * static calls that produce them, either by binding a view that is already inflated or by
 * inflating the layout. Every overload ends in one of two inherited calls, bind with this layout's
 * id or inflateInternal. When the caller passes no component, DataBindingUtil's default component
 * is used. The fields are filled by the concrete subclass, so what callers receive is that
 * subclass, cast to this type.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleUsercenterDialogRoomAllocationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnApply;

    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final LinearLayout llAllocationRoom;

    @NonNull
    public final LinearLayout llPosition;

    @NonNull
    public final TextView tvDelGuildMember;

    @NonNull
    public final TextView tvGuildIntroduction;

    @NonNull
    public final TextView tvManager;

    @NonNull
    public final TextView tvName;

    /**
     * Stores the views it is given after the superclass records the component, the root and the
     * count of observed fields. Several parameters share a type (two LinearLayouts, four
     * TextViews), so a subclass that swaps two of them still compiles but binds the wrong view to
     * a field.
     */
    public ModuleUsercenterDialogRoomAllocationBinding(Object _bindingComponent, View _root,
                                                          int _localFieldCount, Button btnApply, CircleImageView imgAvatar, LinearLayout llAllocationRoom,
                                                          LinearLayout llPosition, TextView tvDelGuildMember, TextView tvGuildIntroduction,
                                                          TextView tvManager, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.imgAvatar = imgAvatar;
        this.llAllocationRoom = llAllocationRoom;
        this.llPosition = llPosition;
        this.tvDelGuildMember = tvDelGuildMember;
        this.tvGuildIntroduction = tvGuildIntroduction;
        this.tvManager = tvManager;
        this.tvName = tvName;
    }

    /**
     * Binds a view already inflated from module_usercenter_dialog_room_allocation, using the
     * default component.
     */
    public static ModuleUsercenterDialogRoomAllocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ModuleUsercenterDialogRoomAllocationBinding bind(@NonNull View view,
                                                                   @Nullable Object bindingComponent) {
        // The layout id tells the base class which layout the view came from; the result is cast
        // back to this type.
        return (ModuleUsercenterDialogRoomAllocationBinding)bind(bindingComponent, view, R.layout.module_usercenter_dialog_room_allocation);
    }

    @NonNull
    public static ModuleUsercenterDialogRoomAllocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload below, so the layout is inflated with no parent
        // and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterDialogRoomAllocationBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflated root take layout parameters from that parent; the view is
        // added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ModuleUsercenterDialogRoomAllocationBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflating overloads reach this call with the same layout id, so they differ only in
        // parent, attachment and component.
        return (ModuleUsercenterDialogRoomAllocationBinding)inflateInternal(inflater, R.layout.module_usercenter_dialog_room_allocation, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleUsercenterDialogRoomAllocationBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (ModuleUsercenterDialogRoomAllocationBinding)inflateInternal(inflater, R.layout.module_usercenter_dialog_room_allocation, null, false, bindingComponent);
    }
}
