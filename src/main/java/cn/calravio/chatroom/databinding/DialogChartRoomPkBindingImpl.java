/*
 * Binds the PK dialog to its 24 identified views with no expressions to evaluate. The static table
 * gives each id a slot from 1 to 24, with the outer ConstraintLayout kept in slot 0. The second
 * constructor casts every slot to its widget class and passes the views up in the superclass's
 * alphabetical parameter order. The rebind overrides only set and clear one dirty flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogChartRoomPkBindingImpl extends DialogChartRoomPkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from subTitle at 1 to btnClose at 24. With slot 0 for the outer
        // ConstraintLayout, the array below needs 25 entries.
        sViewsWithIds.put(R.id.subTitle, 1);
        sViewsWithIds.put(R.id.centerLayout, 2);
        sViewsWithIds.put(R.id.fromRoomInfoLayout, 3);
        sViewsWithIds.put(R.id.fromRoomImg, 4);
        sViewsWithIds.put(R.id.fromRoomName, 5);
        sViewsWithIds.put(R.id.fromRoomId, 6);
        sViewsWithIds.put(R.id.roomPKIcon, 7);
        sViewsWithIds.put(R.id.toRoomInfoLayout, 8);
        sViewsWithIds.put(R.id.toRoomImg, 9);
        sViewsWithIds.put(R.id.toRoomName, 10);
        sViewsWithIds.put(R.id.toRoomId, 11);
        sViewsWithIds.put(R.id.pkValLayout, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.view1, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.textPkValL, 16);
        sViewsWithIds.put(R.id.textPkValR, 17);
        sViewsWithIds.put(R.id.blueSeatLayout, 18);
        sViewsWithIds.put(R.id.blueSeatRecyclerView, 19);
        sViewsWithIds.put(R.id.redSeatLayout, 20);
        sViewsWithIds.put(R.id.redSeatRecyclerView, 21);
        sViewsWithIds.put(R.id.countdownText, 22);
        sViewsWithIds.put(R.id.btnGiveUp, 23);
        sViewsWithIds.put(R.id.btnClose, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChartRoomPkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This 25 must stay one more than the highest slot in sViewsWithIds, or mapBindings has no
        // place for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public DialogChartRoomPkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // blueSeatLayout, the first superclass parameter, lives in slot 18 and btnClose in slot
        // 24, so slot numbers and argument positions differ. fromRoomImg and toRoomImg are cast to
        // RadiusImageView and view2 to SVGAImageView. A different widget class in the layout
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on root lets DataBindingUtil find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks one pending rebind under the lock and asks the base class to schedule executeBindings,
     * which clears the mark.
     */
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

    /**
     * The class has no variable fields, so the value is not kept and true is returned for any id.
     */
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
