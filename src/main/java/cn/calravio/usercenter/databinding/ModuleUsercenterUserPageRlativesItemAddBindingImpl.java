/*
 * Connects an inflated item layout to its views. A static id table drives mapBindings, which fills
 * a five-slot array. The constructor casts those slots and hands them to the base binding, keeping
 * the root FrameLayout itself. A single dirty flag records whether a rebind is pending, but
 * executeBindings only clears it, since no variable or expression is evaluated.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ModuleUsercenterUserPageRlativesItemAddBindingImpl extends ModuleUsercenterUserPageRlativesItemAddBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets its slot in the bindings array. Slot 0 is kept for the root, so the four
        // ids take 1 to 4 and mapBindings is given a size of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clAdd, 1);
        sViewsWithIds.put(R.id.tvItemRiativesTitle, 2);
        sViewsWithIds.put(R.id.ivAddRiatives, 3);
        sViewsWithIds.put(R.id.tv, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ModuleUsercenterUserPageRlativesItemAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterUserPageRlativesItemAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 1, then 3, 4 and 2.
        // A cast throws ClassCastException if the layout holds another view type at that id. The 0
        // means no observable field is tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (cn.calravio.common.view.radius.widget.RadiusTextView) bindings[4]
            , (cn.calravio.common.view.radius.widget.RadiusTextView) bindings[2]
            );
        // The root is kept here instead of in the base class. Its plain tag is cleared after
        // mapping, then setRootTag links the root view to this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit; requestRebind later runs executeBindings, which resets
                // the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts at all ones and the constructor
            // narrows it to 1 until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id or value, and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a change never marks the binding dirty.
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
