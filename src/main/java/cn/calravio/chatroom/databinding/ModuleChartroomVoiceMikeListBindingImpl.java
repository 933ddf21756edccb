/*
 * Fills the voice mike list binding by finding fourteen id'd views under a ConstraintLayout root
 * in one pass over the tree. It then hands them to the abstract class in id order. The layout has
 * no variables or observable fields, so the rebind cycle only tracks and clears a dirty flag.
 * invalidateAll sets the flag and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class ModuleChartroomVoiceMikeListBindingImpl extends ModuleChartroomVoiceMikeListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 hold the eight mike views in number order. The private constructor casts
        // exactly these indices to VoiceMikeView.
        sViewsWithIds.put(R.id.mike1, 1);
        sViewsWithIds.put(R.id.mike2, 2);
        sViewsWithIds.put(R.id.mike3, 3);
        sViewsWithIds.put(R.id.mike4, 4);
        sViewsWithIds.put(R.id.mike5, 5);
        sViewsWithIds.put(R.id.mike6, 6);
        sViewsWithIds.put(R.id.mike7, 7);
        sViewsWithIds.put(R.id.mike8, 8);
        // Slots 9 to 14 hold the relation images. Adding a view means extending this table, the
        // array size and the constructor casts together.
        sViewsWithIds.put(R.id.relation1, 9);
        sViewsWithIds.put(R.id.relation2, 10);
        sViewsWithIds.put(R.id.relation3, 11);
        sViewsWithIds.put(R.id.relation4, 12);
        sViewsWithIds.put(R.id.relation5, 13);
        sViewsWithIds.put(R.id.relation6, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ModuleChartroomVoiceMikeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is one root slot plus eight mikes plus six relations. For example, relation6
        // maps to slot 14, the last valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Private because it needs the bindings array that only the public constructor's mapBindings
     * call produces.
     */
    private ModuleChartroomVoiceMikeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.calravio.chatroom.pk.VoiceMikeView) bindings[1]
            , (cn.calravio.chatroom.pk.VoiceMikeView) bindings[2]
            , (cn.calravio.chatroom.pk.VoiceMikeView) bindings[3]
            , (cn.calravio.chatroom.pk.VoiceMikeView) bindings[4]
            , (cn.calravio.chatroom.pk.VoiceMikeView) bindings[5]
            , (cn.calravio.chatroom.pk.VoiceMikeView) bindings[6]
            , (cn.calravio.chatroom.pk.VoiceMikeView) bindings[7]
            , (cn.calravio.chatroom.pk.VoiceMikeView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // Slot 0 is the root, so its class must match the layout's top element, here a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag has done its job of identifying the root during mapBindings, so it is
        // cleared.
        this.mboundView0.setTag(null);
        // The binding is stored on the root so a later bind on that view returns this instance,
        // not a new one.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. Any non-zero value means a rebind is pending, and
                // requestRebind schedules executeBindings rather than running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
            // half-finished update is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout. The id and value are ignored, nothing is stored, and
        // the call still reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable ever registers, so no change can trigger a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the swap to zero matters. The local copy exists but drives no view update.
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
