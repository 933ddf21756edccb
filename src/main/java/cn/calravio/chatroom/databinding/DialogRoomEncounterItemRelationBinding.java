/*
 * Holds typed references to a text view, three rounded image views and the constraint layout of
 * the dialog_room_encounter_item_relation layout. Static methods create the holder by inflating
 * that layout or by binding to an existing root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the WithComponent variants, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. The image fields are filled by
 * position from numbered constructor parameters, so a caller's argument order alone decides which
 * image view becomes which field.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class DialogRoomEncounterItemRelationBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final RadiusImageView ivFormUser;

    @NonNull
    public final RadiusImageView ivGroup1Female;

    @NonNull
    public final RadiusImageView ivToUser;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The numbered image parameters map by position: the first becomes ivFormUser, the second
     * ivGroup1Female and the third ivToUser. Passing them in another order swaps the fields
     * without any error, since all three share one type.
     */
    public DialogRoomEncounterItemRelationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textView, RadiusImageView radiusImageView1,
            RadiusImageView radiusImageView2, RadiusImageView radiusImageView3,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.ivFormUser = radiusImageView1;
        this.ivGroup1Female = radiusImageView2;
        this.ivToUser = radiusImageView3;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static DialogRoomEncounterItemRelationBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller must place the returned root.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRoomEncounterItemRelationBinding inflateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent during inflation.
        return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRoomEncounterItemRelationBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // Both WithComponent forms use this layout id; the two-argument one passes a null parent
        // and false.
        return ViewDataBinding.<DialogRoomEncounterItemRelationBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_item_relation, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogRoomEncounterItemRelationBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with no parent and no attaching.
        return ViewDataBinding.<DialogRoomEncounterItemRelationBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_item_relation, null, false, component);
    }

    public static DialogRoomEncounterItemRelationBinding bindView(@NonNull View view) {
        // Looks up the holder for an already inflated root using the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRoomEncounterItemRelationBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if view is the root of a dialog_room_encounter_item_relation
        // inflation.
        return (DialogRoomEncounterItemRelationBinding)bind(component, view, R.layout.dialog_room_encounter_item_relation);
    }
}
