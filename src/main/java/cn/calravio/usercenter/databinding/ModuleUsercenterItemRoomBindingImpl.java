/*
 * Maps an inflated room list item onto typed view fields and tracks one dirty flag for it. The
 * two-argument constructor has mapBindings fill a thirteen-slot array, with sViewsWithIds placing
 * twelve view IDs in slots 1 through 12. The three-argument constructor casts those slots for the
 * superclass and keeps the root FrameLayout from slot 0. With nothing bound or observed, the
 * rebind methods only set, read and clear dirtyFlags under the object's lock.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemRoomBindingImpl extends ModuleUsercenterItemRoomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the room item includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are positions in the bindings array; the constructor reads each one back
        // with a matching cast, such as flHeadImg at 11.
        sViewsWithIds.put(R.id.viewConstrain, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.tvID, 3);
        sViewsWithIds.put(R.id.imgLayer, 4);
        sViewsWithIds.put(R.id.tvTag, 5);
        sViewsWithIds.put(R.id.llMic, 6);
        sViewsWithIds.put(R.id.imgLiving, 7);
        sViewsWithIds.put(R.id.tvAnchorName, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.llUser, 10);
        sViewsWithIds.put(R.id.flHeadImg, 11);
        sViewsWithIds.put(R.id.tvHotValue, 12);
    }
    /**
     * The item's root is a FrameLayout, unlike the LinearLayout roots of the other items; it comes
     * from bindings[0].
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ModuleUsercenterItemRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and the twelve registered IDs at 1 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order: bindings[11] (flHeadImg) goes first and
        // bindings[1] (viewConstrain) last. The 0 declares no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (cn.calravio.common.view.radius.RadiusTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (cn.calravio.common.view.radius.RadiusTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Set after super returns, since a subclass field cannot be assigned before the superclass
        // constructor call.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings has read the tree, then this binding is recorded
        // on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is all the state there is, because no variable or field changes need to
                // be told apart.
                dirtyFlags = 0x1L;
        }
        // Outside the lock and after the flag is set, so the queued pass finds it pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending: 1 after invalidateAll, or all bits set from the initializer
            // until the constructor's invalidateAll replaces it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID and value, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound variables: only the dirty flag is cleared
        synchronized(this) {
            // Cleared under the lock that hasPendingBindings also takes, so the two never
            // interleave.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
