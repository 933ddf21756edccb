/*
 * Wires the voice-record dialog binding to a view tree: mapBindings collects the root
 * RadiusLinearLayout and fourteen id-tagged views into a fifteen-slot array, and the constructor
 * forwards slots 1 to 14 to the superclass and keeps slot 0 as mboundView0. There are no variables
 * or observable fields, so the dirty flag only marks whether the single empty binding pass has
 * run.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ModuleQiangdanDialogVoiceRecordBindingImpl extends ModuleQiangdanDialogVoiceRecordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers run from 1 to 14 with no gaps, which is why mapBindings is asked for 15
        // slots. Adding an id here means raising that count and adding a matching cast.
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvApply, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.group1, 5);
        sViewsWithIds.put(R.id.group2, 6);
        sViewsWithIds.put(R.id.imgReset, 7);
        sViewsWithIds.put(R.id.tvReset, 8);
        sViewsWithIds.put(R.id.imgPost, 9);
        sViewsWithIds.put(R.id.tvPost, 10);
        sViewsWithIds.put(R.id.imgRecordStatusBg, 11);
        sViewsWithIds.put(R.id.circleProgressBar, 12);
        sViewsWithIds.put(R.id.imgRecordStatus, 13);
        sViewsWithIds.put(R.id.tvRecordStatus, 14);
    }
    // views
    @NonNull
    public final cn.calravio.common.view.radius.widget.RadiusLinearLayout mboundView0;

    public ModuleQiangdanDialogVoiceRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ModuleQiangdanDialogVoiceRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot whose id matches the parameter: circleProgressBar is slot 12,
        // imgRecordStatusView is slot 13 and imgRecordStatusBgView is slot 11. The image view
        // parameters cannot be reordered unless these indexes are reordered too.
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.CircleProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root here is a RadiusLinearLayout, unlike the ConstraintLayout roots of the other
        // dialog bindings, so this cast throws if the layout's root type changes.
        this.mboundView0 = (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings pass is scheduled
        // as soon as the binding exists.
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
