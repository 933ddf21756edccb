/*
 * Connects the wait-appraise order item layout to its thirteen views. The static table gives
 * twelve view ids the slots 1 to 12. mapBindings fills a 13-slot array, with the root in slot 0.
 * The second constructor casts each slot into the base class's fields. With no variables declared,
 * mDirtyFlags only moves from pending to bound when executeBindings runs.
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

public class ModuleUsercenterItemAcceptOrderWaitAppraiseBindingImpl extends ModuleUsercenterItemAcceptOrderWaitAppraiseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots must stay below the 13 passed to mapBindings. A new view id needs its own slot, a
        // larger count and an added cast in the second constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgAvatar, 1);
        sViewsWithIds.put(R.id.tvNickName, 2);
        sViewsWithIds.put(R.id.tvStaus, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.imgSkill, 5);
        sViewsWithIds.put(R.id.tvSkillName, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
        sViewsWithIds.put(R.id.tvSkillNumber, 8);
        sViewsWithIds.put(R.id.tvPayDiamond, 9);
        sViewsWithIds.put(R.id.llToChat, 10);
        sViewsWithIds.put(R.id.tvChat, 11);
        sViewsWithIds.put(R.id.btnInvite, 12);
    }

    public ModuleUsercenterItemAcceptOrderWaitAppraiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because no nested binding layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemAcceptOrderWaitAppraiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. For example, R.id.btnInvite maps to
        // slot 12, which is passed first as btnInvite, and slot 4 (R.id.tvTime) is passed last as
        // tvTime.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (RadiusImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the root's lookup tag after the views have been located.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the scheduled rebind sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks that a rebind is owed.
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
        boolean variableSet = true;
            // Stores nothing, because no variables exist to set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so this only clears the pending mark, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
