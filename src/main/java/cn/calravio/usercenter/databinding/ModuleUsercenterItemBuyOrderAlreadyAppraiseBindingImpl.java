/*
 * Fills the appraise item binding from an inflated view tree. A static table maps eleven view ids
 * to slots 1 to 11, and mapBindings fills a twelve-slot array in which slot 0 is the root. The
 * second constructor hands those views to the parent in its parameter order. No variables or
 * observable fields are bound, so the dirty flag only goes from pending after invalidateAll to
 * clear after executeBindings.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemBuyOrderAlreadyAppraiseBindingImpl extends ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to resolve.
        sIncludes = null;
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
        sViewsWithIds.put(R.id.btnInvite, 11);
    }

    public ModuleUsercenterItemBuyOrderAlreadyAppraiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 for the root plus the eleven ids in sViewsWithIds, whose highest
        // slot, 11, must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemBuyOrderAlreadyAppraiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given in sViewsWithIds, for example btnInvite from
        // 11 and imgAvatar from 1; the 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings read on the root, then setRootTag stores this binding on
        // the root view so that a later bind on it finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here; any nonzero value counts as a pending pass.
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
        // Stores nothing and returns true for any variable id.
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
            // Only clears the pending state; no view values are written, so the view fields are
            // filled by whatever code holds them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
