/*
 * Implements the refunding item binding: a static table assigns each identified view an array slot
 * that mapBindings fills, and the constructor casts those slots, among them the CountdownView, and
 * passes them to the superclass fields. As the layout has no variables, the binding's state is
 * only mDirtyFlags, set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings, each inside synchronized(this).
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ModuleUsercenterItemBuyOrderRefundingBindingImpl extends ModuleUsercenterItemBuyOrderRefundingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids start at 1; R.id.countDownView takes slot 5, which the
        // constructor casts to CountdownView as its first view argument.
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
        sViewsWithIds.put(R.id.llToChat, 12);
        sViewsWithIds.put(R.id.tvChat, 13);
    }


    public ModuleUsercenterItemBuyOrderRefundingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 ids above; a new id needs this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemBuyOrderRefundingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position, so each cast must match the superclass parameter's
        // type and place, or the cast fails or the wrong view lands in a field.
        super(bindingComponent, root, 0
            , (CountdownView) bindings[5]
            , (RadiusImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only bit this class sets,
                // replacing the all-ones initial value on construction.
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
            return false;
        }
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
        // No expressions to apply, so a pass only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
