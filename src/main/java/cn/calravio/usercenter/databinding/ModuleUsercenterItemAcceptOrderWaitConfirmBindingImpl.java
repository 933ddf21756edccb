/*
 * Concrete binding for the accept-order wait-confirm item. mapBindings locates every view once and
 * fills an array, and the constructor casts the array slots into the base class fields. A dirty
 * bitmask then records whether a binding pass is pending. No observable fields are tracked, and a
 * pass does nothing but clear the mask, so the runtime only ever sees that mask go from set to
 * cleared. The static id table decides which slot each view lands in, and the constructor's
 * indices must agree with it.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemAcceptOrderWaitConfirmBindingImpl extends ModuleUsercenterItemAcceptOrderWaitConfirmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the thirteen ids take slots 1 to 13. R.id.tvStaus
        // fills slot 3, which the constructor passes on as tvStatus.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.llToChat, 12);
        sViewsWithIds.put(R.id.tvChat, 13);
    }

    public ModuleUsercenterItemAcceptOrderWaitConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root at index 0 plus the thirteen ids above. The
        // three-argument constructor only reads this array, so the array must be complete before
        // it runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemAcceptOrderWaitConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. The first view parameter, countDownView, comes
        // from slot 5, then imgAvatar from slot 1, and rootLayout from slot 0. A local field count
        // of 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (cn.iwgang.countdownview.CountdownView) bindings[5]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tag the layout root carried. setRootTag then records this binding on
        // the root view so the runtime can find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and write of mDirtyFlags in this class happens under this same lock.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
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
        // With zero local fields there is nothing observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the mask.
            // hasPendingBindings then reports false until invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Java assigns this after the base constructor returns and before the rest of the constructor
     * body. invalidateAll in that body then replaces it with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
