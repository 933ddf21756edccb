/*
 * Binding for the waiting-for-PK dialog, which exposes just an image and a wait-time text. Its
 * static factories either inflate R.layout.dialog_chart_room_wait_pk or wrap a view that already
 * exists, and DialogChartRoomWaitPkBindingImpl resolves the two views and passes them to the
 * constructor.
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

public abstract class DialogChartRoomWaitPkBinding extends ViewDataBinding {

    /**
     * PK图片
     */
    @NonNull
    public final ImageView pkImage;

    /**
     * 等待时间
     */
    @NonNull
    public final TextView waitTimeText;

    /**
     * The image comes first and the text second, matching slots 1 and 2 in the subclass; no fields
     * are watched.
     */
    public DialogChartRoomWaitPkBinding(Object _bindingComponent,
                                           View _root,
                                           int _localFieldCount,
                                           ImageView pkImage,
                                           TextView waitTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pkImage = pkImage;
        this.waitTimeText = waitTimeText;
    }

    /**
     * Uses the default component from DataBindingUtil and forwards.
     */
    @NonNull
    public static DialogChartRoomWaitPkBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the wait layout under root, attaching it only if attachToRoot is true, and casts
     * the binding that inflateInternal returns.
     */
    @NonNull
    @Deprecated
    public static DialogChartRoomWaitPkBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogChartRoomWaitPkBinding) inflateInternal(inflater, R.layout.dialog_chart_room_wait_pk, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent view; the root stays detached.
     */
    @NonNull
    public static DialogChartRoomWaitPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChartRoomWaitPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null and false keep the tree unattached; the caller places getRoot() itself.
        return (DialogChartRoomWaitPkBinding) inflateInternal(inflater, R.layout.dialog_chart_room_wait_pk, null, false, component);
    }

    /**
     * Wraps an already inflated wait view instead of inflating again.
     */
    public static DialogChartRoomWaitPkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChartRoomWaitPkBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class; the cast assumes the view came from the wait
        // layout.
        return (DialogChartRoomWaitPkBinding)bind(component, view, R.layout.dialog_chart_room_wait_pk);
    }
}
