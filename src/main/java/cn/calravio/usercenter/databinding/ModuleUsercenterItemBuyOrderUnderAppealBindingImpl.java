/*
 * Concrete binding that copies tagged views of the row layout into the base class fields and keeps
 * a single dirty flag, since it declares no variables and observes no fields. Construction runs
 * mapBindings, assigns the found views by array slot, tags the root with this binding and marks it
 * dirty. executeBindings then only clears that flag, so every visible value comes from callers
 * writing to the fields.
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

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public class ModuleUsercenterItemBuyOrderUnderAppealBindingImpl extends ModuleUsercenterItemBuyOrderUnderAppealBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id maps to one slot of the bindings array. Slot 0 is reserved for the tagged
        // layout root, so these ten ids fill slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgAvatar, 1);
        sViewsWithIds.put(R.id.tvNickName, 2);
        sViewsWithIds.put(R.id.tvStaus, 3);
        sViewsWithIds.put(R.id.imgSkill, 4);
        sViewsWithIds.put(R.id.tvSkillName, 5);
        sViewsWithIds.put(R.id.tvPrice, 6);
        sViewsWithIds.put(R.id.tvSkillNumber, 7);
        sViewsWithIds.put(R.id.tvPayDiamond, 8);
        sViewsWithIds.put(R.id.llToChat, 9);
        sViewsWithIds.put(R.id.tvChat, 10);
    }

    /**
     * The starting -1 is replaced with 1 by invalidateAll in the constructor. Zero means no rebind
     * is pending.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterItemBuyOrderUnderAppealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array size of 11 is the root at slot 0 plus the ten mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterItemBuyOrderUnderAppealBindingImpl(DataBindingComponent bindingComponent,
                                                              View root, Object[] bindings) {
        // Each cast picks a view by slot, for example bindings[1] (imgAvatar) becomes avatarImage
        // and bindings[3] (tvStaus) becomes statusText. The 0 says no local fields are observed.
        super(bindingComponent, root, 0, (RadiusImageView) bindings[1],
                (AppCompatImageView) bindings[4], (LinearLayout) bindings[0],
                (LinearLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[2],
                (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[3]);
        // Clears the layout tag that mapBindings read from the root. setRootTag then stores this
        // binding on the root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now, so repeated invalidations
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing and returns true for every variable id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the field count of 0 means nothing registers for field
        // changes.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass and the
            // views keep whatever callers set.
            mDirtyFlags = 0;
        }
    }
}
