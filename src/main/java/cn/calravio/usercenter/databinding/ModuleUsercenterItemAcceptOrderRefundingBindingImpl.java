/*
 * Connects the refunding-order item layout to its views. The static table gives fifteen view ids
 * the slots 1 to 15. mapBindings fills a 16-slot array, with the root in slot 0. The second
 * constructor then casts each slot into the base class's typed fields. No variables are declared,
 * so setVariable, onFieldChange and executeBindings change no views, and mDirtyFlags only records
 * whether a rebind is still pending.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

public class ModuleUsercenterItemAcceptOrderRefundingBindingImpl extends ModuleUsercenterItemAcceptOrderRefundingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number must stay below the 16 passed to mapBindings. Adding a view id
        // therefore needs a new slot, a larger count and a matching cast in the second
        // constructor.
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
        sViewsWithIds.put(R.id.btnRefuse, 14);
        sViewsWithIds.put(R.id.btnConfirm, 15);
    }

    public ModuleUsercenterItemAcceptOrderRefundingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because no nested binding layouts are declared for this item. The
        // resulting array feeds straight into the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemAcceptOrderRefundingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the view with id R.id.btnConfirm sits in slot 15 yet is passed first, and slot 14
        // (R.id.btnRefuse) second. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (Button) bindings[14]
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
        // Clears the tag on firstLayout once the lookup that needed it has run, so the view keeps
        // no lookup tag.
        this.firstLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from the view
        // alone.
        setRootTag(root);
        // Must run last, after every field is assigned, because it schedules executeBindings
        // against this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because the only state is whether a rebind is owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write, so
            // the answer reflects their latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing, since this binding has no variables of its own.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can make the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings just clears the pending mark,
            // so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
