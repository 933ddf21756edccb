/*
 * Gives typed access to eight views of the dialog_room_audiofrofile layout, including a
 * SwitchCompat, two RelativeLayouts, a LinearLayout, two ImageViews, a TextView and a plain View.
 * The inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps
 * a view already inflated from it. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variant that accepts one.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRoomAudiofrofileBinding extends ViewDataBinding {
    /**
     * aiEchoCancellation is a SwitchCompat, so its checked state is read and changed through this
     * field rather than through a separate view lookup.
     */
    @NonNull
    public final SwitchCompat aiEchoCancellation;
    @NonNull
    public final LinearLayout aiEchoCancellationRow;
    @NonNull
    public final RelativeLayout click1;
    @NonNull
    public final RelativeLayout click2;
    @NonNull
    public final ImageView liaotianmoshi;
    @NonNull
    public final TextView title;
    @NonNull
    public final View topLine;
    @NonNull
    public final ImageView yinggemoshi;

    /**
     * Views are taken by position, aiEchoCancellation first and yinggemoshi last. The subclass
     * casts its array slots in this exact order, so both sides must change together.
     */
    public DialogRoomAudiofrofileBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SwitchCompat aiEchoCancellation, LinearLayout aiEchoCancellationRow,
            RelativeLayout click1, RelativeLayout click2, ImageView liaotianmoshi, TextView title,
            View topLine, ImageView yinggemoshi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiEchoCancellation = aiEchoCancellation;
        this.aiEchoCancellationRow = aiEchoCancellationRow;
        this.click1 = click1;
        this.click2 = click2;
        this.liaotianmoshi = liaotianmoshi;
        this.title = title;
        this.topLine = topLine;
        this.yinggemoshi = yinggemoshi;
    }

    @NonNull
    public static DialogRoomAudiofrofileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the component overload uses a null root and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRoomAudiofrofileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRoomAudiofrofileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout params; when attachToRoot is true, the inflated view is also added
        // to root.
        return ViewDataBinding.<DialogRoomAudiofrofileBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.dialog_room_audiofrofile, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogRoomAudiofrofileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogRoomAudiofrofileBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.dialog_room_audiofrofile, null, false, component);
    }

    public static DialogRoomAudiofrofileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRoomAudiofrofileBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the base ViewDataBinding returned by the inherited helper; the view
        // should come from dialog_room_audiofrofile.
        return (DialogRoomAudiofrofileBinding)bind(component, view, cn.calravio.chatroom.R.layout.dialog_room_audiofrofile);
    }
}
