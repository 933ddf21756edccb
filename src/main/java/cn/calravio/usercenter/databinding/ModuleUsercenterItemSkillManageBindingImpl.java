/*
 * Concrete binding for the skill manage item. It finds the root and ten views with ids in one
 * pass, casts them into the parent's constructor, and records the root separately as mboundView0.
 * There are no variables or observed fields, so the dirty flag only marks whether a rebind was
 * requested. invalidateAll sets the flag, executeBindings clears it, and hasPendingBindings reads
 * it under the same lock.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemSkillManageBindingImpl extends ModuleUsercenterItemSkillManageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings handles no included layouts.
        sIncludes = null;
        // Maps view ids to slots in the bindings array, numbered 1 to 10 in layout order. For
        // example, R.id.btnSwitchCompat maps to 9, so bindings[9] becomes btnSwitchCompat. Slot 0
        // is the root and has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 1);
        sViewsWithIds.put(R.id.imgSkill, 2);
        sViewsWithIds.put(R.id.tvSkillName, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
        sViewsWithIds.put(R.id.imgArrow, 5);
        sViewsWithIds.put(R.id.tvSkillStatus, 6);
        sViewsWithIds.put(R.id.llSkillSetting, 7);
        sViewsWithIds.put(R.id.llBuyOrder, 8);
        sViewsWithIds.put(R.id.btnSwitchCompat, 9);
        sViewsWithIds.put(R.id.btnSwitchCompat2, 10);
    }
    // views
    @NonNull
    public final cn.calravio.common.view.radius.widget.RadiusLinearLayout mboundView0;

    public ModuleUsercenterItemSkillManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 11 is the root plus the ten ids above. Any slot listed must be below 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemSkillManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot numbers jump: slots
        // 9 and 10 come first as the two switches. A view of the wrong type at an id throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The root, slot 0, is kept here as a RadiusLinearLayout because the parent has no field
        // for it.
        this.mboundView0 = (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's tag first leaves setRootTag free to store this binding's lookup on
        // the root.
        setRootTag(root);
        // Sets the dirty flag after the field initializer has run, so the first scheduled pass
        // sees 1 rather than all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so one bit is enough.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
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
        // Reports success for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply, executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
