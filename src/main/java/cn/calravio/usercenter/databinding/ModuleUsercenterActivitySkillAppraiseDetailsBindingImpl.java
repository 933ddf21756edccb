/*
 * Concrete binding for the skill_appraise_details layout. The two-argument constructor runs
 * mapBindings over fourteen slots, casts each slot to its view type and passes them to the base
 * constructor. After that only the dirty flag changes, guarded by this object's lock. With no
 * variables, expressions or observed fields, a rebind only clears that flag.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ModuleUsercenterActivitySkillAppraiseDetailsBindingImpl extends ModuleUsercenterActivitySkillAppraiseDetailsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 2 to 13 map to slots. Slot 0 is the root LinearLayout and slot 1 the SmartRefreshLayout,
     * and neither has an id entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means bindings are pending; executeBindings resets it to 0.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.llBack, 2);
        sViewsWithIds.put(R.id.imgAppraise, 3);
        sViewsWithIds.put(R.id.tvGrade, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tvAppraiseNum, 6);
        sViewsWithIds.put(R.id.tvServicePeopleNum, 7);
        sViewsWithIds.put(R.id.tvAll, 8);
        sViewsWithIds.put(R.id.tvGood, 9);
        sViewsWithIds.put(R.id.tvMedium, 10);
        sViewsWithIds.put(R.id.tvVeryBad, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.llEmptyView, 13);
    }

    public ModuleUsercenterActivitySkillAppraiseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the highest slot, 13 for llEmptyView, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterActivitySkillAppraiseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: R.id.tvGrade is put at 4, so bindings[4] becomes tvGrade, the tenth
        // argument after the count.
        super(bindingComponent, root, 0, (View) bindings[5], (AppCompatImageView) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[13], (RecyclerView) bindings[12], (SmartRefreshLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[11]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Both views found without an id entry have their tag cleared once they sit in the array.
        this.refreshLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
