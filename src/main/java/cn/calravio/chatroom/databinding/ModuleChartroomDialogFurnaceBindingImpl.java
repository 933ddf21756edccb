/*
 * Concrete furnace-dialog binding: at construction it walks the inflated tree once and puts each
 * view with a listed id into an array slot. It then passes those views to the parent constructor
 * in the order the parent declares. The layout has no variables or observable fields, so the
 * rebind cycle only toggles a dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is non-zero.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChartroomDialogFurnaceBindingImpl extends ModuleChartroomDialogFurnaceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no sub-bindings to merge.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // indices run from 1 to 21 and the array needs 22 slots. Example: R.id.bgImage maps to 3,
        // so bindings[3] becomes the bgImage argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outSide, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.bgImage, 3);
        sViewsWithIds.put(R.id.danFurnace, 4);
        sViewsWithIds.put(R.id.playerView, 5);
        sViewsWithIds.put(R.id.textDescBg, 6);
        sViewsWithIds.put(R.id.desc, 7);
        sViewsWithIds.put(R.id.level, 8);
        sViewsWithIds.put(R.id.levelProgressBar, 9);
        sViewsWithIds.put(R.id.levelProgressText, 10);
        sViewsWithIds.put(R.id.guarantee, 11);
        sViewsWithIds.put(R.id.guaranteeProgressBar, 12);
        sViewsWithIds.put(R.id.guaranteeProgressText, 13);
        sViewsWithIds.put(R.id.knapsack, 14);
        sViewsWithIds.put(R.id.redTip2, 15);
        sViewsWithIds.put(R.id.rule, 16);
        sViewsWithIds.put(R.id.buttonGuarantee, 17);
        sViewsWithIds.put(R.id.guaranteeCheckBox, 18);
        sViewsWithIds.put(R.id.redTip, 19);
        sViewsWithIds.put(R.id.buttonSmelt, 20);
        sViewsWithIds.put(R.id.supperGuarantee, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleChartroomDialogFurnaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the 21 mapped ids plus the root; this count must cover every index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ModuleChartroomDialogFurnaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange returning false. Arguments follow the
        // parent's parameter order, not index order: bindings[17] comes second because
        // buttonGuaranteeLayout is the parent's second view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.yy.yyeva.view.EvaAnimViewV3) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (cn.calravio.chatroom.view.NoPaddingAutoFitMaterialCheckBox) bindings[18]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (com.yy.yyeva.view.EvaAnimViewV3) bindings[5]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflater left on the root; setRootTag then stores this binding on
        // root so the view can later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit; hasPendingBindings
                // treats any non-zero value as pending.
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
        // The layout declares no variables; returns true for any id without storing anything.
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
            // There is nothing to bind, so a pass only clears the flag, and hasPendingBindings is
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
