/*
 * Concrete binding for distrbution_mike_center_layout that finds its views once and passes them to
 * the abstract parent. The static sViewsWithIds table gives each view id a slot. mapBindings fills
 * a ten-slot array with the root at slot 0, and the private constructor casts every slot to its
 * field type. The dirty-flag methods follow the ViewDataBinding rebind cycle. With no variables or
 * observed fields, executeBindings only clears the flag.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DistrbutionMikeCenterLayoutBindingImpl extends DistrbutionMikeCenterLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts take part in this binding.
        sIncludes = null;
        // Slot numbers must equal the bindings[...] indexes in the private constructor. For
        // example, tvContent is put at 7, so bindings[7] becomes the tvContent field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchorAuditionView, 1);
        sViewsWithIds.put(R.id.ivFindDaRen, 2);
        sViewsWithIds.put(R.id.ivStepIcon, 3);
        sViewsWithIds.put(R.id.orderCheckstand, 4);
        sViewsWithIds.put(R.id.roomStepTitle, 5);
        sViewsWithIds.put(R.id.svgaJiaBin, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.tvStepStatus, 8);
        sViewsWithIds.put(R.id.tvStepTitle, 9);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DistrbutionMikeCenterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots are the root at 0 plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DistrbutionMikeCenterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. A cast throws ClassCastException if the
        // view found under an id has another type.
        super(bindingComponent, root, 0
            , (cn.calravio.chatroom.orderv2.view.AnchorAuditionView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (cn.calravio.chatroom.orderv2.view.OrderCheckstandView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Here the root view is the rootLayout field, so its tag is cleared through that field
        // before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the only flag, 0x1, under the lock before requesting a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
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
        // There are no variable fields, so every id gets true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll. An invalidate that
        // lands after the clear stays pending for the next pass, and no view is written.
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
