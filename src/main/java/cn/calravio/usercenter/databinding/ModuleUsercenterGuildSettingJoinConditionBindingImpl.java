/*
 * Concrete binding for the join-condition layout; an eight-slot array holds the root LinearLayout
 * and seven views looked up by id. Slot 0 is the only one found by tag, so only the root's tag is
 * cleared. With no variables, invalidateAll and executeBindings just set and reset the dirty flag.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterGuildSettingJoinConditionBindingImpl extends ModuleUsercenterGuildSettingJoinConditionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Ids fill slots 1 to 7. For example, R.id.btnSwitchCompat gets slot 7, which the
        // constructor passes first as btnSwitchCompat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBack, 1);
        sViewsWithIds.put(R.id.llWealthLevel, 2);
        sViewsWithIds.put(R.id.tvGuildWealth, 3);
        sViewsWithIds.put(R.id.llCharmLevel, 4);
        sViewsWithIds.put(R.id.tvCharmLevel, 5);
        sViewsWithIds.put(R.id.tvGuildIntroduction, 6);
        sViewsWithIds.put(R.id.btnSwitchCompat, 7);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ModuleUsercenterGuildSettingJoinConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterGuildSettingJoinConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // The root is kept only here, because the parent class has no field for it.
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag was used to find it and is no longer needed.
        this.rootLayout.setTag(null);
        // Ties the root view to this binding for later bind lookups.
        setRootTag(root);
        // Schedules a pass that does nothing except clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the flag starts as
            // all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes nothing, so change callbacks never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the work the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
