/*
 * Binds the voice mike view layout, whose root is a ConstraintLayout, to
 * ModuleEncoubterroomVoiceMikeViewBinding without any variables. mapBindings first collects the
 * root and nine id-bearing views into a ten-slot array keyed by sViewsWithIds. The three-argument
 * constructor then casts the slots into the base fields and keeps slot 0 as rootLayout. After that
 * the only state is mDirtyFlags: invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.encounte.wiget.EncounterVoiceMikeListView;
import cn.calravio.chatroom.pk.VoiceCompereMikeView;
import cn.calravio.common.view.UserHeaderView;
import cn.calravio.common.view.radius.widget.RadiusTextView;

public class ModuleEncoubterroomVoiceMikeViewBindingImpl extends ModuleEncoubterroomVoiceMikeViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 9 by its entry here; the constructor's casts depend
        // on these numbers, so moving an entry means updating the matching bindings index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voiceCompereMike, 1);
        sViewsWithIds.put(R.id.ivSweetEncounter, 2);
        sViewsWithIds.put(R.id.ivEncounterHeartConnection, 3);
        sViewsWithIds.put(R.id.ivEncounterResetBtn, 4);
        sViewsWithIds.put(R.id.ivEncounterMVP, 5);
        sViewsWithIds.put(R.id.ivEncounterPlay, 6);
        sViewsWithIds.put(R.id.tvCountDown, 7);
        sViewsWithIds.put(R.id.chatMikeListView, 8);
        sViewsWithIds.put(R.id.ivEncounterExplanation, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ModuleEncoubterroomVoiceMikeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus nine mapped views. Keep it in step with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ModuleEncoubterroomVoiceMikeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the constructor's order, not the slot order: list 8, explanation 9,
        // heart 3, MVP 5, play 6, reset 4, sweet 2, countdown 7, compere 1.
        super(bindingComponent, root, 0
            , (EncounterVoiceMikeListView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (UserHeaderView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (RadiusTextView) bindings[7]
            , (VoiceCompereMikeView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can return this
        // instance instead of a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and ignored and true comes back, so the result cannot tell
        // a known variable from an unknown one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so nothing is observed and a change
        // report never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
