/*
 * Concrete binding for the selection-success layout. Eight view ids map to slots 1 to 8, and the
 * root sits in slot 0. The constructor casts the slots into the superclass's parameter order and
 * keeps the root in rootLayout3. One dirty-flag word tracks pending rebinds, and with no variables
 * or observed fields a rebind just clears it.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.calravio.chatroom.R;

public class DialogRoomEncounterSelectionSueccessBindingImpl extends DialogRoomEncounterSelectionSueccessBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers do not follow the superclass order. For example, titleIcon comes from
        // slot 2, rewardIcon from slot 4, getRewardView from slot 7 and failTipsText from slot 5,
        // so any edit here must be matched in the constructor casts.
        sViewsWithIds.put(R.id.clRootLayout, 1);
        sViewsWithIds.put(R.id.ivEncounteSelectionTitle, 2);
        sViewsWithIds.put(R.id.groupRecyclerView, 3);
        sViewsWithIds.put(R.id.ivEncounteSelectionReward, 4);
        sViewsWithIds.put(R.id.tvGroupFailTips, 5);
        sViewsWithIds.put(R.id.relationRecyclerView, 6);
        sViewsWithIds.put(R.id.ivGetReward, 7);
        sViewsWithIds.put(R.id.ivGroupFailTips, 8);
    }
    /**
     * Holds slot 0, the layout root, which is separate from the inherited clRootLayout taken from
     * slot 1.
     */
    @NonNull
    public final ConstraintLayout rootLayout3;
    public DialogRoomEncounterSelectionSueccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogRoomEncounterSelectionSueccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag so that the root resolves to this binding.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending and schedules it, and hasPendingBindings stays true
                // until executeBindings runs.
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
