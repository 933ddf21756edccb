/*
 * Builds the concrete binding for list_item_action. mapBindings fills a 6-slot array using the id
 * table, with slot 0 for the root. The constructor passes slots 1 to 5 to the superclass and keeps
 * slot 0 as mboundView0. With no variables, invalidateAll and executeBindings only set and clear
 * the dirty flag that hasPendingBindings reads.
 */
package com.galnoto.guoguo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public class ListItemActionBindingImpl extends ListItemActionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 5. For example, tvContent is slot 2 and reaches the superclass as
        // contentText.
        sViewsWithIds.put(R.id.llActionContainer, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.redPoint, 3);
        sViewsWithIds.put(R.id.tvRightText, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public ListItemActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ListItemActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (LinearLayoutCompat) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root, so bind
        // on that view can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this sets mDirtyFlags from all ones to 0x1 and
        // requests a rebind. hasPendingBindings stays true until executeBindings runs.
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
            // A nonzero flag means a requested rebind has not run yet.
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
        // No field is observed, because the local field count is 0, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
