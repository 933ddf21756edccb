/*
 * Connects the wait-accept order item layout to its fifteen views. The static table gives fourteen
 * view ids the slots 1 to 14. mapBindings fills a 15-slot array, with the root in slot 0. The
 * second constructor casts each slot into the base class's fields. No variables are declared, so
 * executeBindings writes nothing to views, and mDirtyFlags only tracks whether a rebind is
 * pending.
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

import cn.iwgang.countdownview.CountdownView;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public class ModuleUsercenterItemAcceptOrderWaitAccpetBindingImpl extends ModuleUsercenterItemAcceptOrderWaitAccpetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots must stay below the 15 passed to mapBindings. Adding a view id requires a new
        // slot, a larger count and a matching cast in the second constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgAvatar, 1);
        sViewsWithIds.put(R.id.tvNickName, 2);
        sViewsWithIds.put(R.id.tvStaus, 3);
        sViewsWithIds.put(R.id.tvCountDownPrefix, 4);
        sViewsWithIds.put(R.id.countDownView, 5);
        sViewsWithIds.put(R.id.tvCountDownSuffix, 6);
        sViewsWithIds.put(R.id.imgSkill, 7);
        sViewsWithIds.put(R.id.tvSkillName, 8);
        sViewsWithIds.put(R.id.tvPrice, 9);
        sViewsWithIds.put(R.id.tvSkillNumber, 10);
        sViewsWithIds.put(R.id.tvPayDiamond, 11);
        sViewsWithIds.put(R.id.tvChat, 12);
        sViewsWithIds.put(R.id.btnRefuse, 13);
        sViewsWithIds.put(R.id.btnConfirm, 14);
    }

    public ModuleUsercenterItemAcceptOrderWaitAccpetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because no nested binding layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemAcceptOrderWaitAccpetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. For example, R.id.btnConfirm is
        // slot 14 and is passed first; slot 13 (R.id.btnRefuse) is second; slot 5
        // (R.id.countDownView) is third.
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (Button) bindings[13]
            , (CountdownView) bindings[5]
            , (RadiusImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        // Clears the root's lookup tag after the views are found.
        this.rootLayout.setTag(null);
        // Keeps this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Comes last so the scheduled rebind runs against a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark a rebind as owed.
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
            // Stores nothing, since no variables exist to set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so running the bindings only clears the pending mark.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
