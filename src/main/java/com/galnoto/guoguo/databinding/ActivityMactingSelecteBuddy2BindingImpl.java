/*
 * Concrete binding for activity_macting_selecte_buddy2. One pass of mapBindings over the inflated
 * tree fills an 11-slot array: slot 0 is the root ConstraintLayout and slots 1 to 10 are the views
 * with ids. The private constructor casts each slot and forwards it to the parent's final fields.
 * No variables or observable fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single dirty bit. The constructor's closing
 * invalidateAll schedules one pass that writes nothing.
 */
package com.galnoto.guoguo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnoto.guoguo.R;

public class ActivityMactingSelecteBuddy2BindingImpl extends ActivityMactingSelecteBuddy2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buddyAnimView, 1);
        sViewsWithIds.put(R.id.buddyNumText, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.haveBuddyNumText, 4);
        sViewsWithIds.put(R.id.secondTitleText, 5);
        sViewsWithIds.put(R.id.titleBackImage, 6);
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.verticalList1, 9);
        // Slots follow id order: buddyAnimView is 1 and verticalList2 is 10, so bindings[10]
        // becomes the second DiscreteScrollView below.
        sViewsWithIds.put(R.id.verticalList2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMactingSelecteBuddy2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten views with ids; this count has to grow with any id added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMactingSelecteBuddy2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four TextView ids sit at slots 2 to 5 and another at 8. Misordering them would not fail
        // a cast; it would silently hand the wrong TextView to a field.
        super(bindingComponent, root, 0
            , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.galnoto.guoguo.findbuddy.discretescrollview.DiscreteScrollView) bindings[9]
            , (com.galnoto.guoguo.findbuddy.discretescrollview.DiscreteScrollView) bindings[10]
            );
        // Slot 0 is the layout's root; the cast fails at construction if the root is not a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the mapping tag from the root view, and setRootTag then records this binding on
        // root for later bind(view) lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is defined; requestRebind then schedules executeBindings on a later
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts all-ones and invalidateAll sets it to 0x1, so this stays true until
            // executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so any id is accepted and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false means no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock shared with invalidateAll; no bound
            // expression uses them afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
