/*
 * Concrete binding for skill_edit_content. The two-argument constructor collects seven slots with
 * mapBindings, passes slots 1 to 6 to the base class and keeps slot 0 as the root. A dirty flag
 * under this object's lock is the only state that changes afterwards. Since the layout has no
 * expressions, a rebind just clears it.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivitySkillEditContentBindingImpl extends ModuleUsercenterActivitySkillEditContentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, is set to 1 by invalidateAll and to 0 by executeBindings; nonzero means a
     * rebind is pending.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Each id gets one slot, e.g. txtSkillIntroduction sits in slot 5 and tvContentSize in
        // slot 6.
        sViewsWithIds.put(R.id.llBack, 1);
        sViewsWithIds.put(R.id.imgSkill, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnMyTradeUnion, 4);
        sViewsWithIds.put(R.id.txtSkillIntroduction, 5);
        sViewsWithIds.put(R.id.tvContentSize, 6);
    }

    public ModuleUsercenterActivitySkillEditContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterActivitySkillEditContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (EditText) bindings[5]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind.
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, matching the count of zero passed to the base class.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
