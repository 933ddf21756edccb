/*
 * Concrete binding for skill_edit_image. The two-argument constructor runs mapBindings over ten
 * slots, hands slots 1 to 9 to the base constructor cast to their view types, and keeps slot 0 as
 * the root LinearLayout. Only the dirty flag changes afterwards, guarded by this object's lock.
 * With no variables or expressions, executeBindings just clears it.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivitySkillEditImageBindingImpl extends ModuleUsercenterActivitySkillEditImageBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 9; for example R.id.imgSkillPhoto goes to slot 7, which the constructor
     * casts to AppCompatImageView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.llBack, 1);
        sViewsWithIds.put(R.id.imgSkill, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnMyTradeUnion, 4);
        sViewsWithIds.put(R.id.flSkillPhoto, 5);
        sViewsWithIds.put(R.id.llSkillPhoto, 6);
        sViewsWithIds.put(R.id.imgSkillPhoto, 7);
        sViewsWithIds.put(R.id.llLevel, 8);
        sViewsWithIds.put(R.id.tvAdeptTimbreStatus, 9);
    }

    public ModuleUsercenterActivitySkillEditImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterActivitySkillEditImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot cast to the wrong type throws ClassCastException here, so the id map and this
        // argument list must change together.
        super(bindingComponent, root, 0, (Button) bindings[4], (FrameLayout) bindings[5], (ImageView) bindings[2], (AppCompatImageView) bindings[7], (LinearLayout) bindings[1], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[9], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once it is in the array; setRootTag then records this binding on
        // the root.
        this.mboundView0.setTag((Object) null);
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
        // True from construction until executeBindings runs.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since none is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
