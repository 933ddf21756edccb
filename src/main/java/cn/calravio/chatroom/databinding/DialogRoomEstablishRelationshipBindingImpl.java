/*
 * Concrete binding for the relationship dialog. It collects 20 views into an array keyed by the
 * static id table and hands nineteen of them to the parent constructor. Slot 0 holds the root
 * FrameLayout, which is kept here instead. The layout has no variables and no observed fields, so
 * mDirtyFlags is the only state. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it, all under the instance lock.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DialogRoomEstablishRelationshipBindingImpl extends DialogRoomEstablishRelationshipBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers do not follow field order. The three RelastionsipLevel texts sit at 7, 18
        // and 19, and group 2 and 3 titles come before their pictures.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clRootLayout, 1);
        sViewsWithIds.put(R.id.tvGroup1, 2);
        sViewsWithIds.put(R.id.ivGroup1Female, 3);
        sViewsWithIds.put(R.id.ivGroup1Male, 4);
        sViewsWithIds.put(R.id.ivGroup1FemaleName, 5);
        sViewsWithIds.put(R.id.ivGroup1MaleName, 6);
        sViewsWithIds.put(R.id.tvGroup1RelastionsipLevel, 7);
        sViewsWithIds.put(R.id.tvGroup2, 8);
        sViewsWithIds.put(R.id.tvGroup3, 9);
        sViewsWithIds.put(R.id.ivGroup2Female, 10);
        sViewsWithIds.put(R.id.ivGroup2Male, 11);
        sViewsWithIds.put(R.id.ivGroup3Female, 12);
        sViewsWithIds.put(R.id.ivGroup3Male, 13);
        sViewsWithIds.put(R.id.ivGroup2FemaleName, 14);
        sViewsWithIds.put(R.id.ivGroup2MaleName, 15);
        sViewsWithIds.put(R.id.ivGroup3FemaleName, 16);
        sViewsWithIds.put(R.id.ivGroup3MaleName, 17);
        sViewsWithIds.put(R.id.tvGroup2RelastionsipLevel, 18);
        sViewsWithIds.put(R.id.tvGroup3RelastionsipLevel, 19);
    }
    /**
     * -1 keeps the binding dirty until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogRoomEstablishRelationshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers the root in slot 0 plus the 19 slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public DialogRoomEstablishRelationshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the parent parameter order, not the slot order. For example,
        // tvGroup1RelastionsipLevel comes from slot 7 but is the fifteenth view argument, right
        // after tvGroup1 from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has placed it in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a rebind, which only zeroes the flag.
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
            // Returns true from construction or invalidateAll until executeBindings clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observed change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
