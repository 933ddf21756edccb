/*
 * Data-binding implementation for a layout whose root is a FrameLayout with five child views that
 * have ids and no bound variables. The static table gives each id a slot in the bindings array,
 * and the constructor takes the views out of that array by slot and hands them to the superclass.
 * The dirty flags only track whether a rebind is pending, so executeBindings has nothing to apply
 * and just clears them.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ViewPasswordRedPacketEntryBindingImpl extends ViewPasswordRedPacketEntryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the bindings array; index 0 is left for the root
        // FrameLayout, which becomes mboundView0.
        sViewsWithIds.put(R.id.iconContainer, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.joined, 3);
        sViewsWithIds.put(R.id.count, 4);
        sViewsWithIds.put(R.id.countdown, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ViewPasswordRedPacketEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 6 slots: the root at index 0 plus the five ids mapped to 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewPasswordRedPacketEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds; for example, bindings[4] is the view with R.id.count, cast
        // to MsgView, and bindings[1] is the iconContainer RadiusFrameLayout.
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.tablayout.MsgView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables; requestRebind then
                // schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Accepts any variable id and reports success without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
