/*
 * Concrete binding for the scramble-order item: it finds the layout's views by id, hands them to
 * the abstract parent, and tracks a single dirty flag. The static table maps each view id to a
 * slot in the array that mapBindings fills. The array-taking constructor casts each slot to the
 * parent's field type in the parent's parameter order. The binding observes no fields and stores
 * no variables, so a rebind does nothing but clear the flag.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemScrambleOrderBindingImpl extends ModuleUsercenterItemScrambleOrderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 holds the root LinearLayout; for example,
     * R.id.tvPrice maps to 12, so bindings[12] becomes the parent's tvPrice.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnGoAccpetRecord, 1);
        sViewsWithIds.put(R.id.btnText, 2);
        sViewsWithIds.put(R.id.btnVoice, 3);
        sViewsWithIds.put(R.id.clMyGetOderText, 4);
        sViewsWithIds.put(R.id.clMyGetOrderVoice, 5);
        sViewsWithIds.put(R.id.imgSkill, 6);
        sViewsWithIds.put(R.id.imgVoiceAnim, 7);
        sViewsWithIds.put(R.id.imgVoicePlaying, 8);
        sViewsWithIds.put(R.id.tvBossNote, 9);
        sViewsWithIds.put(R.id.tvOrderCreateTime, 10);
        sViewsWithIds.put(R.id.tvOrderStatus, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
        sViewsWithIds.put(R.id.tvSkillName, 13);
        sViewsWithIds.put(R.id.vLine, 14);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, so every bit reads as dirty until the constructor calls invalidateAll, which
     * narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterItemScrambleOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the 14 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterItemScrambleOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[14]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag, then setRootTag stores this binding on root so it can
        // later be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes here consistent with the read in hasPendingBindings and the
        // clear in executeBindings, which may run on another thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored; any id and value are reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count passed up is 0), so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the dirty flag, and no view receives a value here; after this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
