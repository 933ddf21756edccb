/*
 * Concrete binding for the furnace result layout: its constructor maps the inflated tree into a
 * 29-slot array once and passes the views to the parent constructor. The parent's parameter order
 * groups views by kind rather than by slot index. The layout has no variables or observable
 * fields, so binding work reduces to a dirty flag. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it without updating any view, and hasPendingBindings reports
 * whether it is non-zero. The lock on this instance guards each read and write of the flag.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChartroomDialogFurnaceResultBindingImpl extends ModuleChartroomDialogFurnaceResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no sub-bindings to merge.
        sIncludes = null;
        // Slot indices run from 1 to 28 with 0 kept for the root. The three layout_N groups each
        // take four consecutive slots: container, image, number and name. For example, layout_2
        // takes 10, with layout_img_2 at 11, layout_num_2 at 12 and layout_name_2 at 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.resulBg, 3);
        sViewsWithIds.put(R.id.resulBgImg, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.layout_1, 6);
        sViewsWithIds.put(R.id.layout_img_1, 7);
        sViewsWithIds.put(R.id.layout_num_1, 8);
        sViewsWithIds.put(R.id.layout_name_1, 9);
        sViewsWithIds.put(R.id.layout_2, 10);
        sViewsWithIds.put(R.id.layout_img_2, 11);
        sViewsWithIds.put(R.id.layout_num_2, 12);
        sViewsWithIds.put(R.id.layout_name_2, 13);
        sViewsWithIds.put(R.id.layout_3, 14);
        sViewsWithIds.put(R.id.layout_img_3, 15);
        sViewsWithIds.put(R.id.layout_num_3, 16);
        sViewsWithIds.put(R.id.layout_name_3, 17);
        sViewsWithIds.put(R.id.desc, 18);
        sViewsWithIds.put(R.id.layout_4, 19);
        sViewsWithIds.put(R.id.diamondDesc, 20);
        sViewsWithIds.put(R.id.diamondChange, 21);
        sViewsWithIds.put(R.id.level, 22);
        sViewsWithIds.put(R.id.levelProgressBar, 23);
        sViewsWithIds.put(R.id.levelProgressText, 24);
        sViewsWithIds.put(R.id.guarantee, 25);
        sViewsWithIds.put(R.id.guaranteeProgressBar, 26);
        sViewsWithIds.put(R.id.guaranteeProgressText, 27);
        sViewsWithIds.put(R.id.buttonContinue, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleChartroomDialogFurnaceResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 covers the root plus every index from 1 to 28 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ModuleChartroomDialogFurnaceResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: buttonContinue from slot 28 comes first. The
        // three layout_N containers (6, 10, 14) come before layout_4 (19), then the three images
        // (7, 11, 15), names (9, 13, 17) and numbers (8, 12, 16). diamondChange (21) precedes
        // diamondDesc (20), and both are cast to AutoFitTextView. Reordering any argument shifts
        // views onto the wrong parent fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (cn.calravio.chatroom.view.AutoFitTextView) bindings[21]
            , (cn.calravio.chatroom.view.AutoFitTextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflater left on the root before setRootTag stores this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; this single bit replaces the all-ones
                // starting value.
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
        // The layout has no variables; returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no observable change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a pass only clears the flag until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
