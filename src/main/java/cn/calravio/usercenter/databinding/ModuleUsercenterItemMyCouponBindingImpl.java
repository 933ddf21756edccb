/*
 * Maps an inflated coupon list item onto typed view fields and tracks one dirty flag for it. The
 * two-argument constructor has mapBindings fill an eight-slot array, with sViewsWithIds placing
 * each known view ID in its slot. The three-argument constructor casts the slots for the
 * superclass and keeps the root LinearLayout itself. With no variables or observed fields, the
 * rebind methods only set, read and clear dirtyFlags under the object's lock.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemMyCouponBindingImpl extends ModuleUsercenterItemMyCouponBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the coupon item has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1; slot 0 is the root and is read separately into rootLayout.
        sViewsWithIds.put(R.id.imgCoupon, 1);
        sViewsWithIds.put(R.id.tvMoney, 2);
        sViewsWithIds.put(R.id.tvPreferentialInfo, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvCouponCategory, 5);
        sViewsWithIds.put(R.id.btnFocus, 6);
        sViewsWithIds.put(R.id.tvEffectiveTime, 7);
    }
    /**
     * The item's root view, taken from bindings[0], the one slot not listed in sViewsWithIds.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ModuleUsercenterItemMyCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven registered IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemMyCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: bindings[6] (btnFocus) goes first and
        // bindings[7] (tvEffectiveTime) fourth. The 0 declares no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Assigned after super returns, because Java allows no statement before the superclass
        // constructor call.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings is done with the tree, before setRootTag records
        // this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the only pending work there is.
                dirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is set, so the scheduled pass sees it pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value is pending, including the all-bits value from the field
            // initializer.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any ID without keeping the value.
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
            // Cleared under the lock that hasPendingBindings also takes.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
