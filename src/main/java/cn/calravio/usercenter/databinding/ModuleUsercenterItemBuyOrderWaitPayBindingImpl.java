/*
 * Maps the wait-pay item's seventeen views into the parent's fields. The static table assigns each
 * id a slot, mapBindings fills a 17-slot array in one pass over the tree, and the array
 * constructor casts each slot into place. No variables or observables exist, so a rebind only
 * clears a one-bit dirty flag that construction sets.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemBuyOrderWaitPayBindingImpl extends ModuleUsercenterItemBuyOrderWaitPayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run from 1 to 16 with 0 left for the root, hence the size 17 below; llUser at slot
        // 1 pushes imgAvatar to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llUser, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.tvNickName, 3);
        // The id is tvStaus; slot 4 is cast into the tvStatus field.
        sViewsWithIds.put(R.id.tvStaus, 4);
        sViewsWithIds.put(R.id.tvCountDownPrefix, 5);
        sViewsWithIds.put(R.id.countDownView, 6);
        sViewsWithIds.put(R.id.tvCountDownSuffix, 7);
        sViewsWithIds.put(R.id.imgSkill, 8);
        sViewsWithIds.put(R.id.tvSkillName, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
        sViewsWithIds.put(R.id.tvSkillNumber, 11);
        sViewsWithIds.put(R.id.tvPayDiamond, 12);
        sViewsWithIds.put(R.id.llToChat, 13);
        sViewsWithIds.put(R.id.tvChat, 14);
        sViewsWithIds.put(R.id.btnRefuse, 15);
        sViewsWithIds.put(R.id.btnConfirm, 16);
    }

    public ModuleUsercenterItemBuyOrderWaitPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Indices follow the table: llUser reads bindings[1], btnConfirm reads bindings[16], and
     * llRoot reads the root slot 0. Renumbering the table without changing these casts would put
     * views into the wrong type or field.
     */
    public ModuleUsercenterItemBuyOrderWaitPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[16]
                , (android.widget.Button) bindings[15]
                , (cn.iwgang.countdownview.CountdownView) bindings[6]
                , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                );
        // The root's layout tag has already served mapBindings and is cleared; setRootTag then
        // records this binding on root for later lookups.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules executeBindings, so hasPendingBindings is true until the
        // next frame runs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id and stores nothing; the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This is the only work a rebind does; hasPendingBindings reads the flag under the
            // same lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
