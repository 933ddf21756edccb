/*
 * Builds the lucky bag dialog binding. One mapBindings pass locates eighteen views with ids plus
 * the root ConstraintLayout, and the results are passed to DialogLuckyBagBinding. The binding
 * watches no fields and holds no variables, so its dirty-flag cycle only tracks whether a pass is
 * pending. The constructor calls invalidateAll, which sets one bit and requests a rebind, and
 * executeBindings later clears that bit. Every read and write of mDirtyFlags happens under
 * synchronized(this).
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DialogLuckyBagBindingImpl extends DialogLuckyBagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is no included-layout table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 18 must match the casts in the private constructor; slot 0 is kept for the
        // root view.
        sViewsWithIds.put(R.id.catchListImage, 1);
        sViewsWithIds.put(R.id.noticeContentText, 2);
        sViewsWithIds.put(R.id.openATipsBagLayout, 3);
        sViewsWithIds.put(R.id.openBTipsBagLayout, 4);
        sViewsWithIds.put(R.id.openCTipsBagLayout, 5);
        sViewsWithIds.put(R.id.openTipsBagContainer, 6);
        sViewsWithIds.put(R.id.tipsBagAText, 7);
        sViewsWithIds.put(R.id.tipsBagBText, 8);
        sViewsWithIds.put(R.id.tipsBagBgImage, 9);
        sViewsWithIds.put(R.id.tipsBagCText, 10);
        sViewsWithIds.put(R.id.tipsBagDiamondText, 11);
        sViewsWithIds.put(R.id.tipsBagImage, 12);
        sViewsWithIds.put(R.id.tipsBagKeyText, 13);
        sViewsWithIds.put(R.id.tvTipsBagValueA, 14);
        sViewsWithIds.put(R.id.tvTipsBagValueB, 15);
        sViewsWithIds.put(R.id.tvTipsBagValueC, 16);
        sViewsWithIds.put(R.id.catchRuleImage, 17);
        sViewsWithIds.put(R.id.catchListButton, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogLuckyBagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogLuckyBagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is watched here, which is why onFieldChange returns false
        // for every input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is done the root's tag is cleared, and setRootTag then stores this binding
        // on the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; while it is set, hasPendingBindings returns true.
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
        // Nothing is stored, and the call returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state. No view is updated,
            // because nothing is bound to an expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
