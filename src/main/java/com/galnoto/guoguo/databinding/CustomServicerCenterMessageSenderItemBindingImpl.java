/*
 * Concrete binding for the sent-message item. mapBindings fills a five-slot array, with the root
 * LinearLayout in slot 0 and the time, status, text and avatar views in slots 1 to 4. The second
 * constructor hands those slots to the parent in its avatar, status, text, time order. A dirty
 * flag under the instance lock ties invalidateAll, hasPendingBindings and executeBindings
 * together, and executing bindings only clears it.
 */
package com.galnoto.guoguo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public class CustomServicerCenterMessageSenderItemBindingImpl extends CustomServicerCenterMessageSenderItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here fixes the indexes read in the constructor. For example, R.id.imgAvatar
        // is slot 4, so bindings[4] becomes imgAvatar.
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.imgMsgStatus, 2);
        sViewsWithIds.put(R.id.tvMsgContent, 3);
        sViewsWithIds.put(R.id.imgAvatar, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CustomServicerCenterMessageSenderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CustomServicerCenterMessageSenderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index and parameter position differ: bindings[4] is passed first and bindings[1] last.
        // Keep both in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding pending, and requestRebind schedules executeBindings.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the parent was given 0 local fields to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
