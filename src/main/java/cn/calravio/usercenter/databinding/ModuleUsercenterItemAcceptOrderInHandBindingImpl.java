/*
 * Builds the in-hand order item binding: eleven view ids get fixed array slots, mapBindings fills
 * the array from the view tree, and the constructor passes the views up in the parent's parameter
 * order before tagging the root. The layout has no binding variables, so the dirty flag only
 * tracks a requested rebind and executeBindings clears it without changing any view.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemAcceptOrderInHandBindingImpl extends ModuleUsercenterItemAcceptOrderInHandBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run 1 to 11 because slot 0 always holds the root view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
        // btnConfirm gets the highest slot, which is why the array below is one larger than in the
        // other item bindings.
        sViewsWithIds.put(R.id.btnConfirm, 11);
    }

    public ModuleUsercenterItemAcceptOrderInHandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 12 covers slot 0 for the root and slots 1 to 11 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemAcceptOrderInHandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[11], the confirm button, is the first argument because confirmButton leads the
        // parent's parameter list; the rest follow that list, not slot order.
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
        // rootLayout is slot 0; its plain tag is cleared, then setRootTag records this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first invalidation schedules one initial pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings, so invalidations before the next frame merge into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // Returns false because no observable fields are registered with a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the pending flag is cleared; no view is written, as there are no binding
            // expressions.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
