/*
 * Builds the voice mike view binding from a ConstraintLayout tree by collecting nine views by id
 * into a ten-slot array. It then passes them, cast to their layout classes, to the abstract
 * parent. Because the layout binds no variables, the rebind cycle is bookkeeping only:
 * invalidateAll raises the dirty flag and schedules a pass, and executeBindings clears the flag.
 * hasPendingBindings reports true only between those two steps.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class ModuleChartroomVoiceMikeViewBindingImpl extends ModuleChartroomVoiceMikeViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the constructor parameters in the parent class,
        // starting at 1 because slot 0 is the root.
        sViewsWithIds.put(R.id.chatMikeListView, 1);
        sViewsWithIds.put(R.id.chatRoomVoicePkProgressView, 2);
        sViewsWithIds.put(R.id.ivLeftPkAnimView, 3);
        sViewsWithIds.put(R.id.ivRightPkAnimVview, 4);
        sViewsWithIds.put(R.id.mp4PlayView, 5);
        sViewsWithIds.put(R.id.textTip0, 6);
        sViewsWithIds.put(R.id.textTip1, 7);
        sViewsWithIds.put(R.id.voiceCompereMike, 8);
        // voicePkOperationView takes the last slot, 9, so the array created below needs at least
        // 10 entries.
        sViewsWithIds.put(R.id.voicePkOperationView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ModuleChartroomVoiceMikeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus nine id'd views. Dropping an id here without shrinking the
        // casts leaves that slot null, and the view arrives as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModuleChartroomVoiceMikeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast checks the runtime class. For example, slot 5 must be an SVGAImageView or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (cn.calravio.chatroom.pk.ChatVoiceMikeListView) bindings[1]
            , (cn.calravio.chatroom.pk.ChatRoomVoicePkProgressView) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[3]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (cn.calravio.chatroom.pk.VoiceCompereMikeView) bindings[8]
            , (cn.calravio.chatroom.pk.VoicePkOperationView) bindings[9]
            );
        // The root is kept privately because the parent class exposes only the id'd child views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag means the root no longer carries the marker that mapBindings used to
        // find it.
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets a later bind or getBinding on this view find this
        // object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock keeps it consistent with hasPendingBindings,
                // which may be called from another thread.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame, so a pending state is visible in
        // between.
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
        // Every id is accepted and ignored, because the layout declares nothing to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the reset of mDirtyFlags has an effect. The saved copy is left unused since there
        // is no expression to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
