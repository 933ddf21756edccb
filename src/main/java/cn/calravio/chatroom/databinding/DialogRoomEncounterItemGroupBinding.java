/*
 * Holds typed references to nine views of the dialog_room_encounter_item_group layout: a group
 * label, a female and a male avatar each with a name text and a relation-flag image, a
 * selection-status image and the constraint layout that holds them. Static methods create the
 * holder by inflating that layout or by binding to an inflated root. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the WithComponent variants, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. In the concrete subclass rootView
 * is the root view itself, so getRoot() and rootView refer to the same layout.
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
import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class DialogRoomEncounterItemGroupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFemaleRelationFlag;

    @NonNull
    public final RadiusImageView ivGroup1Female;

    @NonNull
    public final TextView ivGroup1FemaleName;

    @NonNull
    public final RadiusImageView ivGroup1Male;

    @NonNull
    public final TextView ivGroup1MaleName;

    @NonNull
    public final ImageView ivMaleRelationFlag;

    @NonNull
    public final ImageView ivSelectionStatus;

    /**
     * Taken from slot 0 in the concrete holder, which makes it the root of the inflated tree.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvGroup1;

    /**
     * The nine views come in alphabetical field order; the concrete subclass casts its slots to
     * match, and a wrong order would put the wrong widget in a field or fail the cast.
     */
    public DialogRoomEncounterItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivFemaleRelationFlag, RadiusImageView ivGroup1Female,
            TextView ivGroup1FemaleName, RadiusImageView ivGroup1Male, TextView ivGroup1MaleName,
            ImageView ivMaleRelationFlag, ImageView ivSelectionStatus, ConstraintLayout rootView,
            TextView tvGroup1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFemaleRelationFlag = ivFemaleRelationFlag;
        this.ivGroup1Female = ivGroup1Female;
        this.ivGroup1FemaleName = ivGroup1FemaleName;
        this.ivGroup1Male = ivGroup1Male;
        this.ivGroup1MaleName = ivGroup1MaleName;
        this.ivMaleRelationFlag = ivMaleRelationFlag;
        this.ivSelectionStatus = ivSelectionStatus;
        this.rootView = rootView;
        this.tvGroup1 = tvGroup1;
    }

    @NonNull
    public static DialogRoomEncounterItemGroupBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so an adapter or dialog must add the root
        // itself.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRoomEncounterItemGroupBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added to parent; for list rows parent is usually
        // given with false so layout parameters are taken from it.
        return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRoomEncounterItemGroupBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // Shared by both WithComponent forms; the two-argument form passes a null parent and
        // false.
        return ViewDataBinding.<DialogRoomEncounterItemGroupBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_item_group, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogRoomEncounterItemGroupBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The two-argument form: no parent, no attaching.
        return ViewDataBinding.<DialogRoomEncounterItemGroupBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_item_group, null, false, component);
    }

    public static DialogRoomEncounterItemGroupBinding bindView(@NonNull View view) {
        // Binds with the default component to a view already inflated from this layout.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRoomEncounterItemGroupBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_room_encounter_item_group
        // inflation.
        return (DialogRoomEncounterItemGroupBinding)bind(component, view, R.layout.dialog_room_encounter_item_group);
    }
}
