/*
 * Resolves the 22 identified views of the order-details layout plus its root, and tracks whether a
 * rebind is pending. A static table maps each view id to a slot, and mapBindings fills a 23-slot
 * array from the inflated tree. The constructor casts slots 1 through 22 into the base class
 * fields and keeps slot 0 as the root. The dirty flag is read and written only under this object's
 * lock. With no variables or observable fields, executeBindings just clears it.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityOrderDetailsBindingImpl extends ModuleUsercenterActivityOrderDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnConfirm, 1);
        sViewsWithIds.put(R.id.btnRefund, 2);
        sViewsWithIds.put(R.id.cvCountdown, 3);
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.ivCopy, 5);
        sViewsWithIds.put(R.id.ivSkillLogo, 6);
        sViewsWithIds.put(R.id.llBack, 7);
        sViewsWithIds.put(R.id.llBottom, 8);
        sViewsWithIds.put(R.id.tvCompleteTime, 9);
        sViewsWithIds.put(R.id.tvCount, 10);
        sViewsWithIds.put(R.id.tvCountdownPrefix, 11);
        sViewsWithIds.put(R.id.tvCountdownSuffix, 12);
        sViewsWithIds.put(R.id.tvCoupon, 13);
        sViewsWithIds.put(R.id.tvCreateTime, 14);
        sViewsWithIds.put(R.id.tvName, 15);
        sViewsWithIds.put(R.id.tvOrderId, 16);
        sViewsWithIds.put(R.id.tvOriginalPrice, 17);
        sViewsWithIds.put(R.id.tvPayAmount, 18);
        sViewsWithIds.put(R.id.tvPayTime, 19);
        sViewsWithIds.put(R.id.tvSkillName, 20);
        sViewsWithIds.put(R.id.tvSkillPrice, 21);
        sViewsWithIds.put(R.id.tvStatus, 22);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Bit field of pending changes: -1 at construction, 1 after invalidateAll and 0 after
     * executeBindings. Any nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the 22 table entries. Adding a view id without raising this
        // number would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (cn.iwgang.countdownview.CountdownView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first frame runs executeBindings
        // even though nothing is bound yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it, so several invalidations before the
        // next frame collapse into one pass.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id because the base was given 0 local fields, so no
        // observable field is ever registered with this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
