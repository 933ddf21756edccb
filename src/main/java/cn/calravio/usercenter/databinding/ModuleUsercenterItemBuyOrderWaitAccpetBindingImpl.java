/*
 * Concrete binding for the order row. It uses a static id-to-slot table to collect sixteen views
 * with mapBindings and passes them to the base constructor by slot. It has no variables and no
 * observed fields, so its only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it without touching any view. The constructor ends with
 * invalidateAll, so a new instance reports pending bindings until its first pass.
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

public class ModuleUsercenterItemBuyOrderWaitAccpetBindingImpl extends ModuleUsercenterItemBuyOrderWaitAccpetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the tagged root. The fifteen ids therefore occupy
        // slots 1 to 15.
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
        sViewsWithIds.put(R.id.btnInvite, 15);
    }

    /**
     * The starting -1 never survives construction, because invalidateAll sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterItemBuyOrderWaitAccpetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 slots are needed: the root at 0 plus the fifteen mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterItemBuyOrderWaitAccpetBindingImpl(DataBindingComponent bindingComponent,
                                                             View root, Object[] bindings) {
        // Each cast picks a view by slot, for example bindings[15] (btnInvite) and bindings[14]
        // (btnRefuse) fill the two button parameters. bindings[5] is the countdown view and
        // bindings[0] is the root LinearLayout.
        super(bindingComponent, root, 0, (Button) bindings[15], (Button) bindings[14],
                (CountdownView) bindings[5], (RadiusImageView) bindings[1],
                (AppCompatImageView) bindings[7], (LinearLayout) bindings[0],
                (LinearLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[4],
                (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[11],
                (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[10],
                (TextView) bindings[3]);
        // Removes the layout tag that mapBindings used to find the root. The next call then tags
        // the root with this binding instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Under the lock, so a concurrent executeBindings cannot clear the flag between the
            // write and requestRebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, which includes the 1 set during construction
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id is reported as set, and the value is ignored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, since the 0 passed as local field count means no field is
        // ever watched.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass. The views keep whatever values callers have
            // written to the fields.
            mDirtyFlags = 0;
        }
    }
}
