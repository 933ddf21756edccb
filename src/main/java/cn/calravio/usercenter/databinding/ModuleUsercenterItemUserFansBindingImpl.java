/*
 * Concrete binding for the fans item. At construction it walks the inflated tree once, gathering
 * the root LinearLayout and eight id-mapped children into a nine-slot array. Those children are
 * cast and handed to the parent constructor in field order. With no bound expressions, only
 * mDirtyFlags changes, always under the instance lock. invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemUserFansBindingImpl extends ModuleUsercenterItemUserFansBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 8 in the field order of the parent constructor; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.guizhuicon, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.imgLiving, 3);
        sViewsWithIds.put(R.id.rlLiveRoom, 4);
        sViewsWithIds.put(R.id.rlUser, 5);
        sViewsWithIds.put(R.id.sivRipple, 6);
        sViewsWithIds.put(R.id.tvAttention, 7);
        sViewsWithIds.put(R.id.txtName, 8);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * All bits set, so the binding is dirty until its first pass.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterItemUserFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids above. Adding an id to the map means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterItemUserFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observed. Each cast follows the slot in sViewsWithIds, for
        // example bindings[6] is the SVGA view; a mismatch casts the wrong view and throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (cn.calravio.common.view.UserHeaderView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Cleared before setRootTag so the tag stored by that call on the root survives.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last, so the first rebind finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later, outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, -1L or 0x1L, means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to run; zeroing the flag ends the pass until invalidateAll is called
            // again.
            mDirtyFlags = 0;
        }
    }
}
