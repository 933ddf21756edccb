/*
 * Gives typed access to the PK result dialog's views and offers static factories that inflate
 * R.layout.dialog_chart_room_pk_result or wrap a view that already exists. Three seat images each
 * come with an MVP image and an MVP tip image that share their number, and nameText, pkNumText and
 * textView hold the dialog's texts. DialogChartRoomPkResultBindingImpl looks these views up by
 * slot and passes them to the constructor.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogChartRoomPkResultBinding extends ViewDataBinding {

    /**
     * Bound from R.id.btnClose, the last slot (14) in the subclass map; it is a TextView here, not
     * an ImageView as in the panel binding.
     */
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final ConstraintLayout centerLayout;
    @NonNull
    public final ImageView mvp1Image;
    @NonNull
    public final ImageView mvp1TipImage;
    @NonNull
    public final ImageView mvp2Image;
    @NonNull
    public final ImageView mvp2TipImage;
    @NonNull
    public final ImageView mvp3Image;
    @NonNull
    public final ImageView mvp3TipImage;
    /**
     * Bound from R.id.name, slot 2.
     */
    @NonNull
    public final TextView nameText;
    /**
     * Bound from R.id.pkNum, slot 3.
     */
    @NonNull
    public final TextView pkNumText;
    /**
     * Bound from R.id.seat1 at slot 8; mvp1Image and mvp1TipImage sit right after it, at slots 9
     * and 10.
     */
    @NonNull
    public final ImageView seat1;
    @NonNull
    public final ImageView seat2;
    @NonNull
    public final ImageView seat3;
    /**
     * Bound from R.id.text, slot 4.
     */
    @NonNull
    public final TextView textView;

    /**
     * The argument order must match the subclass call exactly. Nine parameters are ImageViews, so
     * swapping two of them, say seat1 and mvp1Image, still compiles but wires the wrong view.
     */
    public DialogChartRoomPkResultBinding(Object _bindingComponent,
                                             View _root,
                                             int _localFieldCount,
                                             TextView closeButton,
                                             ConstraintLayout centerLayout,
                                             ImageView mvp1Image,
                                             ImageView mvp1TipImage,
                                             ImageView mvp2Image,
                                             ImageView mvp2TipImage,
                                             ImageView mvp3Image,
                                             ImageView mvp3TipImage,
                                             TextView nameText,
                                             TextView pkNumText,
                                             ImageView seat1,
                                             ImageView seat2,
                                             ImageView seat3,
                                             TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.centerLayout = centerLayout;
        this.mvp1Image = mvp1Image;
        this.mvp1TipImage = mvp1TipImage;
        this.mvp2Image = mvp2Image;
        this.mvp2TipImage = mvp2TipImage;
        this.mvp3Image = mvp3Image;
        this.mvp3TipImage = mvp3TipImage;
        this.nameText = nameText;
        this.pkNumText = pkNumText;
        this.seat1 = seat1;
        this.seat2 = seat2;
        this.seat3 = seat3;
        this.textView = textView;
    }

    /**
     * Forwards with the default component from DataBindingUtil.
     */
    @NonNull
    public static DialogChartRoomPkResultBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the result layout under root, attaching it only if attachToRoot is true, and casts
     * the binding that inflateInternal returns.
     */
    @NonNull
    @Deprecated
    public static DialogChartRoomPkResultBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogChartRoomPkResultBinding) inflateInternal(inflater, R.layout.dialog_chart_room_pk_result, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is left detached and has no parent layout params.
     */
    @NonNull
    public static DialogChartRoomPkResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChartRoomPkResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null and false keep the new tree detached; the caller adds getRoot() where it is needed.
        return (DialogChartRoomPkResultBinding) inflateInternal(inflater, R.layout.dialog_chart_room_pk_result, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from the result layout, without inflating again.
     */
    public static DialogChartRoomPkResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChartRoomPkResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class to create; the cast assumes the view came from
        // this layout.
        return (DialogChartRoomPkResultBinding)bind(component, view, R.layout.dialog_chart_room_pk_result);
    }
}
