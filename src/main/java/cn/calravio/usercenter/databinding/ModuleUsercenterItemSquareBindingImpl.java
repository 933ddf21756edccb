/*
 * Concrete binding for the square item. It finds the root and twenty-two views with ids in one
 * pass, then casts them into the parent's constructor. The root arrives as rootLayout, not as a
 * field of this class. There are no variables or observed fields, so the dirty flag only records
 * that a rebind was requested. invalidateAll sets the flag, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemSquareBindingImpl extends ModuleUsercenterItemSquareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings processes no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are positions in the bindings array. Slot 0 is the root, rootLayout, which has no
        // entry here.
        sViewsWithIds.put(R.id.clLayout, 1);
        // Slot numbers follow layout order, not the constructor's order: clHead is slot 2 but is
        // the first view argument.
        sViewsWithIds.put(R.id.clHead, 2);
        sViewsWithIds.put(R.id.imgAnimRooming, 3);
        sViewsWithIds.put(R.id.imgHead, 4);
        sViewsWithIds.put(R.id.imgRoom, 5);
        sViewsWithIds.put(R.id.tvNickName, 6);
        sViewsWithIds.put(R.id.imgGender, 7);
        sViewsWithIds.put(R.id.llMore, 8);
        sViewsWithIds.put(R.id.tvFollow, 9);
        sViewsWithIds.put(R.id.tvTime, 10);
        sViewsWithIds.put(R.id.tvDesc, 11);
        // llImage and recyclerView hold consecutive slots 12 and 13.
        sViewsWithIds.put(R.id.llImage, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.img, 14);
        sViewsWithIds.put(R.id.llLike, 15);
        sViewsWithIds.put(R.id.imgLike, 16);
        sViewsWithIds.put(R.id.tvLikeNumber, 17);
        sViewsWithIds.put(R.id.llChat, 18);
        // mShadowLayout, slot 19, is cast to com.lihang.ShadowLayout. If a view of another type
        // sits at this id, construction fails with ClassCastException.
        sViewsWithIds.put(R.id.mShadowLayout, 19);
        sViewsWithIds.put(R.id.llReport, 20);
        sViewsWithIds.put(R.id.tvReportOrDelete, 21);
        sViewsWithIds.put(R.id.tvReport, 22);
    }

    public ModuleUsercenterItemSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 23 is the root at slot 0 plus the twenty-two ids above, which use slots 1 to
        // 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings filled; each non-root slot holds the view found for its
     * id.
     */
    public ModuleUsercenterItemSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The root, slot 0, sits in the rootLayout
        // position, so no separate root field exists.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (cn.calravio.common.view.radius.RadiusImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (com.lihang.ShadowLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TextView) bindings[10]
            );
        // The root's lookup tag is cleared through rootLayout, since that field is the root itself.
        this.rootLayout.setTag(null);
        // Stores this binding's lookup on the root, so later bind calls on the same view find it.
        setRootTag(root);
        // Sets the dirty flag to 1, replacing the all-ones starting value, and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, so a single bit is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, so an observed change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
