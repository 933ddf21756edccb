/*
 * Concrete binding for the order-confirm invite dialog layout. A table assigns 22 view ids to
 * slots 1 through 22. mapBindings walks the inflated tree into a 23-slot array, with the root in
 * slot 0. The constructor casts each slot to a specific widget type (a button, a circular avatar
 * image, image views, linear rows, a frame, text views, an edit field and a plain divider view)
 * and passes them positionally to the parent class. No variables are declared, so the dirty flag
 * only tracks the single binding pass scheduled during construction.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterDialogOrderComfirmInviteBindingImpl extends ModuleUsercenterDialogOrderComfirmInviteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot order here is the argument order of the parent constructor call below. For
        // example, inputEdit maps to 18 and arrives as the 18th view, cast to EditText, while
        // dividerView maps to 22 and is passed as a plain View.
        sViewsWithIds.put(R.id.confirmButton, 1);
        sViewsWithIds.put(R.id.avatarView, 2);
        sViewsWithIds.put(R.id.closeImage, 3);
        sViewsWithIds.put(R.id.inviteImage, 4);
        sViewsWithIds.put(R.id.layoutOne, 5);
        sViewsWithIds.put(R.id.layoutTwo, 6);
        sViewsWithIds.put(R.id.layoutThree, 7);
        sViewsWithIds.put(R.id.layoutFour, 8);
        sViewsWithIds.put(R.id.layoutFive, 9);
        sViewsWithIds.put(R.id.frameContainer, 10);
        sViewsWithIds.put(R.id.textOne, 11);
        sViewsWithIds.put(R.id.textTwo, 12);
        sViewsWithIds.put(R.id.textThree, 13);
        sViewsWithIds.put(R.id.textFour, 14);
        sViewsWithIds.put(R.id.textFive, 15);
        sViewsWithIds.put(R.id.textSix, 16);
        sViewsWithIds.put(R.id.textSeven, 17);
        sViewsWithIds.put(R.id.inputEdit, 18);
        sViewsWithIds.put(R.id.textEight, 19);
        sViewsWithIds.put(R.id.textNine, 20);
        sViewsWithIds.put(R.id.textTen, 21);
        sViewsWithIds.put(R.id.dividerView, 22);
    }

    /**
     * The root LinearLayout from slot 0. It has no id entry in the table, so it is held separately
     * here rather than passed to the parent.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Initially all bits are set; construction replaces the value with 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterDialogOrderComfirmInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 23 equals the root slot plus the 22 id slots. Adding an id to the
        // table without raising this size would put its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterDialogOrderComfirmInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real widget in the layout. If a view's type in the layout
        // changes, the cast at its slot fails with a ClassCastException when the binding is
        // created.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.EditText) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.view.View) bindings[22]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then associates this binding with the root so it
        // can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every view reference is assigned, so the scheduled pass runs against
        // a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value is written under the lock shared with hasPendingBindings and executeBindings,
        // and requestRebind is called after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings zeroes the flag, and again
            // after any later invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so no value is kept and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable ever reports a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions update the 22 views, so completing the pass means only clearing the
        // pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
