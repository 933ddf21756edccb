/*
 * Concrete binding for the knapsack gift item layout. The constructor has mapBindings fill a
 * 14-slot array from the view tree, places the slots into the base constructor's parameters, tags
 * the root and calls invalidateAll. No variables or observed fields exist, so later calls only set
 * and clear the dirty flag, and no view is ever written.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class ModuleChartroomItemGiftKnapsackBindingImpl extends ModuleChartroomItemGiftKnapsackBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.giftImage, 1);
        sViewsWithIds.put(R.id.giftName, 2);
        sViewsWithIds.put(R.id.giftPrice, 3);
        sViewsWithIds.put(R.id.giftType, 4);
        sViewsWithIds.put(R.id.packGiftNum, 5);
        sViewsWithIds.put(R.id.containerInput, 6);
        sViewsWithIds.put(R.id.subtract, 7);
        sViewsWithIds.put(R.id.inputNumLayout, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.inputNum, 10);
        sViewsWithIds.put(R.id.addNum, 11);
        sViewsWithIds.put(R.id.inputGroup, 12);
        sViewsWithIds.put(R.id.bottomInput, 13);
    }

    public ModuleChartroomItemGiftKnapsackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ModuleChartroomItemGiftKnapsackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, so bindings[11], addNum, comes first and
        // bindings[0] is passed as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs only after the super constructor returns. This call
        // then replaces the all-ones value with 0x1, so hasPendingBindings is true until
        // executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
