/*
 * Builds the concrete binding for item_square. A static table gives each view id a slot,
 * mapBindings fills a 19-element array from the inflated tree, and the constructor hands those
 * slots to ItemSquareBinding. The layout declares no variables, so the rebind cycle only moves a
 * dirty flag: the constructor calls invalidateAll, which sets the flag and asks for a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.galnoto.guoguo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.radius.RadiusImageView;

import com.galnoto.guoguo.R;
import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class ItemSquareBindingImpl extends ItemSquareBinding  {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the 18 ids fill slots 1 through 18, which is why
        // mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clHead, 1);
        sViewsWithIds.put(R.id.imgAnimRooming, 2);
        sViewsWithIds.put(R.id.imgHead, 3);
        sViewsWithIds.put(R.id.imgRoom, 4);
        sViewsWithIds.put(R.id.tvNickName, 5);
        sViewsWithIds.put(R.id.imgGender, 6);
        sViewsWithIds.put(R.id.llMore, 7);
        sViewsWithIds.put(R.id.tvFollow, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.tvDesc, 10);
        sViewsWithIds.put(R.id.llImage, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.img, 13);
        sViewsWithIds.put(R.id.llLike, 14);
        sViewsWithIds.put(R.id.imgLike, 15);
        sViewsWithIds.put(R.id.llChat, 16);
        sViewsWithIds.put(R.id.mShadowLayout, 17);
        sViewsWithIds.put(R.id.llReport, 18);
    }

    public ItemSquareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree under root once and returns the views by slot. For example, the view with
        // id tvNickName lands at index 5 and is passed on as tvNickName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemSquareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. Note that bindings[1] (clHead)
        // becomes headLayout and bindings[0], the root, becomes llContainer.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (RadiusImageView) bindings[13]
            , (SVGAImageView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[18]
            , (ShadowLayout) bindings[17]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        // Clears the root's plain tag. setRootTag then stores this binding on the root under its
        // own key, so a later bind on that view finds it.
        this.llContainer.setTag(null);
        setRootTag(root);
        // Instance field initializers have already run by now, so this call changes mDirtyFlags
        // from all ones to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, so a rebind request and a pending
        // check never see a half-written long.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind was requested and executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is no observed field, and this always answers false,
        // so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag. There are no binding expressions, so the views keep whatever
            // values callers set on them.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1 before
     * the object is returned.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
