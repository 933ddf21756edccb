/*
 * Holds typed references to the list and the text view of the dialog_room_emptymike_menu layout.
 * Static methods create the holder by inflating that layout or by binding to an existing root
 * view. Overloads without a component use DataBindingUtil.getDefaultComponent() and pass through
 * to the WithComponent variants, which call ViewDataBinding.inflateInternal or bind with this
 * layout id.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class DialogRoomEmptymikeMenuBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView menuRecyclerView;

    @NonNull
    public final TextView toUserText;

    /**
     * The argument order (list first, then text) is the order the concrete subclass uses when it
     * passes the views it found.
     */
    public DialogRoomEmptymikeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView menuRecyclerView, TextView toUserText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuRecyclerView = menuRecyclerView;
        this.toUserText = toUserText;
    }

    @NonNull
    public static DialogRoomEmptymikeMenuBinding inflateView(@NonNull LayoutInflater inflater) {
        // Leaves the new root detached, with no parent, so the caller adds it to a container.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRoomEmptymikeMenuBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent is used only for layout parameters and the root is not
        // added to it.
        return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRoomEmptymikeMenuBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<DialogRoomEmptymikeMenuBinding>inflateInternal(inflater, R.layout.dialog_room_emptymike_menu, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogRoomEmptymikeMenuBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The two-argument form is the four-argument one with a null parent and no attaching.
        return ViewDataBinding.<DialogRoomEmptymikeMenuBinding>inflateInternal(inflater, R.layout.dialog_room_emptymike_menu, null, false, component);
    }

    public static DialogRoomEmptymikeMenuBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRoomEmptymikeMenuBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a dialog_room_emptymike_menu inflation, or the cast to this
        // type does not hold.
        return (DialogRoomEmptymikeMenuBinding)bind(component, view, R.layout.dialog_room_emptymike_menu);
    }
}
