/*
 * Holds typed references to six views of the dialog_room_encounter_explanation layout: a close
 * image, a title image, an explanation image inside a linear layout within a scroll view, and a
 * constraint layout. Static methods create the holder by inflating that layout or by binding to an
 * existing root. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the WithComponent variants, which call ViewDataBinding.inflateInternal or bind with this layout
 * id. The field named rootView is not the holder's root: the concrete subclass takes the root from
 * a different view and rootView from a separate slot.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogRoomEncounterExplanationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivExplanation;

    @NonNull
    public final ImageView ivExplanationTitle;

    @NonNull
    public final LinearLayout llExplanation;

    /**
     * A ConstraintLayout inside the tree; use getRoot() for the view that was inflated or bound.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The six views are passed in alphabetical field order, which the concrete subclass must match
     * when it casts its slots.
     */
    public DialogRoomEncounterExplanationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, ImageView ivExplanation, ImageView ivExplanationTitle,
            LinearLayout llExplanation, ConstraintLayout rootView, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivExplanation = ivExplanation;
        this.ivExplanationTitle = ivExplanationTitle;
        this.llExplanation = llExplanation;
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @NonNull
    public static DialogRoomEncounterExplanationBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached for the caller to place.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRoomEncounterExplanationBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, the root is added to parent as part of inflation.
        return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRoomEncounterExplanationBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // Both WithComponent forms share this layout id; the two-argument one differs only by a
        // null parent and no attaching.
        return ViewDataBinding.<DialogRoomEncounterExplanationBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_explanation, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogRoomEncounterExplanationBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogRoomEncounterExplanationBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_explanation, null, false, component);
    }

    public static DialogRoomEncounterExplanationBinding bindView(@NonNull View view) {
        // Uses the default component and expects view to be the root of this layout.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRoomEncounterExplanationBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast to this holder type holds only for a dialog_room_encounter_explanation root
        // view.
        return (DialogRoomEncounterExplanationBinding)bind(component, view, R.layout.dialog_room_encounter_explanation);
    }
}
