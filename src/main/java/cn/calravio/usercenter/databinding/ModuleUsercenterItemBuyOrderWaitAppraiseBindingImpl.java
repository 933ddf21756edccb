/*
 * Concrete binding for the order row. mapBindings collects thirteen views into slots, and the
 * constructor passes them to the base class by slot. It has no variables or observed fields, so
 * the only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings resets it without changing any view.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public class ModuleUsercenterItemBuyOrderWaitAppraiseBindingImpl extends ModuleUsercenterItemBuyOrderWaitAppraiseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 stays free for the tagged root, so these twelve ids take slots 1 to 12.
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
        sViewsWithIds.put(R.id.btnRefuse, 11);
        sViewsWithIds.put(R.id.btnConfirm, 12);
    }

    /**
     * The starting -1 is overwritten with 1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterItemBuyOrderWaitAppraiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 13 slots are the root at 0 plus the twelve ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterItemBuyOrderWaitAppraiseBindingImpl(DataBindingComponent bindingComponent,
                                                               View root, Object[] bindings) {
        // Each cast picks a view by slot, for example bindings[12] (btnConfirm) becomes
        // confirmButton and bindings[11] (btnRefuse) becomes refuseButton. The root LinearLayout
        // comes from bindings[0].
        super(bindingComponent, root, 0, (Button) bindings[12], (Button) bindings[11],
                (RadiusImageView) bindings[1], (AppCompatImageView) bindings[4],
                (LinearLayout) bindings[0], (LinearLayout) bindings[9], (TextView) bindings[10],
                (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3]);
        // Drops the layout tag read by mapBindings, then setRootTag puts this binding on the root
        // for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it at once.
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
        // Every variable id is accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no field is observed with a field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag. Views show what callers set on the fields.
            mDirtyFlags = 0;
        }
    }
}
