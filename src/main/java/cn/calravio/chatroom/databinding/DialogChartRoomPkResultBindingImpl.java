/*
 * Concrete binding for the PK result dialog. It builds a 15-slot array of views with mapBindings,
 * slot 0 being the root ConstraintLayout, and passes the other slots to the parent as named
 * fields. A single dirtyFlags value is set to 1 by invalidateAll and cleared by executeBindings,
 * because no expressions are bound.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogChartRoomPkResultBindingImpl extends DialogChartRoomPkResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow registration order, not seat number: seat2 and its MVP images take slots 5
        // to 7 before seat1 takes 8 to 10, and seat3 takes 11 to 13. The constructor therefore
        // picks each view by its slot index.
        sViewsWithIds.put(R.id.centerLayout, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.pkNum, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.seat2, 5);
        sViewsWithIds.put(R.id.mvp2Img, 6);
        sViewsWithIds.put(R.id.mvp2TipImg, 7);
        sViewsWithIds.put(R.id.seat1, 8);
        sViewsWithIds.put(R.id.mvp1Img, 9);
        sViewsWithIds.put(R.id.mvp1TipImg, 10);
        sViewsWithIds.put(R.id.seat3, 11);
        sViewsWithIds.put(R.id.mvp3Img, 12);
        sViewsWithIds.put(R.id.mvp3TipImg, 13);
        sViewsWithIds.put(R.id.btnClose, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public DialogChartRoomPkResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DialogChartRoomPkResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is slot 14 (btnClose), because the parent constructor lists
        // closeButton first, whatever slot it holds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root. Its tag is cleared once mapBindings has used it, and setRootTag
        // links the view back to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial dirtyFlags with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so running the bindings only marks them as done.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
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
        // No variables exist here; every id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public  long dirtyFlags = 0xffffffffffffffffL;
}
