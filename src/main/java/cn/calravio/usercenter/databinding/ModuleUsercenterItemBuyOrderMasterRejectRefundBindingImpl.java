/*
 * Implements the master-reject-refund item binding by mapping identified views to array slots
 * through a static table and passing the cast slots to the superclass constructor. No layout
 * variables exist, so the binding's only state is mDirtyFlags: the constructor's invalidateAll
 * sets it to 0x1, hasPendingBindings reports any nonzero value, and executeBindings clears it
 * without touching a view.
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

public class ModuleUsercenterItemBuyOrderMasterRejectRefundBindingImpl extends ModuleUsercenterItemBuyOrderMasterRejectRefundBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so ids start at 1; R.id.btnConfirm takes slot 11, which is
        // cast to Button and passed first.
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
        sViewsWithIds.put(R.id.btnConfirm, 11);
    }


    public ModuleUsercenterItemBuyOrderMasterRejectRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemBuyOrderMasterRejectRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order of arguments must follow the superclass parameter list exactly; bindings[0] fills
        // rootLayout.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (RadiusImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Clears the layout tag on the root view, after which setRootTag stores this binding there
        // so a later bind on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Read under the same lock that invalidateAll and executeBindings use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never requests a rebind.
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
