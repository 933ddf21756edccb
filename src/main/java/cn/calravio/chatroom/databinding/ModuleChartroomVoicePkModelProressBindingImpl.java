/*
 * Creates the PK model progress binding by scanning a ConstraintLayout tree once for fifteen id'd
 * views. It stores them in a sixteen-slot array and forwards them, cast, to the abstract parent.
 * The layout has no variables or observable fields. The dirty-flag methods therefore only mark and
 * clear a pending rebind, and executeBindings sets nothing on the views. Construction ends with
 * invalidateAll, so a new instance starts with a rebind pending.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class ModuleChartroomVoicePkModelProressBindingImpl extends ModuleChartroomVoicePkModelProressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are given slots 1 to 15 in the parent's field order, since slot 0 is reserved for
        // the root.
        sViewsWithIds.put(R.id.blueLevelText, 1);
        sViewsWithIds.put(R.id.blueResultImage, 2);
        sViewsWithIds.put(R.id.blueScoreText, 3);
        sViewsWithIds.put(R.id.centerIcon, 4);
        sViewsWithIds.put(R.id.leftHeartImage, 5);
        sViewsWithIds.put(R.id.leftHeartSvga, 6);
        // leftProgress is slot 7 and is cast to a plain View in the constructor. Any widget class
        // in the layout therefore satisfies that cast.
        sViewsWithIds.put(R.id.leftProgress, 7);
        sViewsWithIds.put(R.id.progressEmojiSvga, 8);
        sViewsWithIds.put(R.id.progressStartSvga, 9);
        sViewsWithIds.put(R.id.redLevelText, 10);
        sViewsWithIds.put(R.id.redResultImage, 11);
        sViewsWithIds.put(R.id.redScoreText, 12);
        sViewsWithIds.put(R.id.rightHeartImage, 13);
        sViewsWithIds.put(R.id.rightHeartSvga, 14);
        // statusText holds slot 15, the highest index, which sets the minimum array size below.
        sViewsWithIds.put(R.id.statusText, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ModuleChartroomVoicePkModelProressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 covers the root at slot 0 plus slots 1 through 15. For example, statusText
        // at index 15 is the last valid entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ModuleChartroomVoicePkModelProressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 means no observable fields. Casting an element to the wrong
        // class, such as slot 6 not being an SVGAImageView, throws at construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 must be the layout's top element, and this code expects it to be a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag has already served to find it, so it is cleared.
        this.mboundView0.setTag(null);
        // The binding is attached to the root, so a later bind on that view returns this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever value was there with flag 0 alone, which marks one full rebind
                // as owed.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here, so executeBindings happens later and
        // clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the binding's lock, matching the writers in invalidateAll and
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id and value are ignored, and the call still returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags to zero under the lock is the only effect, and it ends the pending
        // state.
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
