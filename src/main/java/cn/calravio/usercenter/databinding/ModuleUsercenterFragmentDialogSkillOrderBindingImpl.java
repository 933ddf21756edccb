/*
 * Concrete binding for the skill-order dialog: it finds every view once, hands each one to the
 * parent's final fields and tracks whether a rebind is pending. The layout declares no variables
 * or expressions, so the dirty flag is the only state. invalidateAll sets the flag and
 * executeBindings clears it, and no widget content is ever changed here.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterFragmentDialogSkillOrderBindingImpl extends ModuleUsercenterFragmentDialogSkillOrderBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take slots 1 to 20. For example, tvCancelOrder goes to slot 1 and is passed
        // as the tvCancelOrder constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancelOrder, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.tvNickName, 3);
        sViewsWithIds.put(R.id.imgGender, 4);
        sViewsWithIds.put(R.id.skillTitle, 5);
        sViewsWithIds.put(R.id.rvSkillOrder, 6);
        sViewsWithIds.put(R.id.ivStartMask, 7);
        sViewsWithIds.put(R.id.ivLastMask, 8);
        sViewsWithIds.put(R.id.llGameUpNumber, 9);
        sViewsWithIds.put(R.id.llSub, 10);
        sViewsWithIds.put(R.id.ivSub, 11);
        sViewsWithIds.put(R.id.tvGameUpNumber, 12);
        sViewsWithIds.put(R.id.llAdd, 13);
        sViewsWithIds.put(R.id.viewLine, 14);
        sViewsWithIds.put(R.id.llCoupon, 15);
        sViewsWithIds.put(R.id.tvCouponName, 16);
        sViewsWithIds.put(R.id.tvCouponSize, 17);
        sViewsWithIds.put(R.id.tvAmount, 18);
        sViewsWithIds.put(R.id.tvPriceUnit, 19);
        sViewsWithIds.put(R.id.btnInviteGameUp, 20);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ModuleUsercenterFragmentDialogSkillOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 21: the root at slot 0 plus twenty mapped ids in slots 1 to 20. A new
        // id mapped to slot 21 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterFragmentDialogSkillOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout. The 0 means no observable
        // fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings read. setRootTag then stores this binding on
        // root, so later lookups on the same view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts with every bit set; this resets it to the single flag and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because the layout has no variables that need their own
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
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
        // Only clears the flag, because there are no expressions to evaluate or views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
