/*
 * Builds the concrete binding for the report layout. A static table gives eleven views slots 1 to
 * 11. mapBindings fills a twelve-entry array from the root, and the constructor casts each slot
 * into the matching superclass field. The root FrameLayout at slot 0 has no superclass field, so
 * it is kept in this class's own field. With no layout variables, rebinding only sets and clears a
 * dirty flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public class ReportBindingImpl extends ReportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the count of 12 passed to mapBindings. The root is not
        // listed because it always takes slot 0.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.centerLayout, 3);
        sViewsWithIds.put(R.id.accountText, 4);
        sViewsWithIds.put(R.id.accountRecyclerView, 5);
        sViewsWithIds.put(R.id.otherAccountText, 6);
        sViewsWithIds.put(R.id.settingAccount, 7);
        sViewsWithIds.put(R.id.inputWelcome, 8);
        sViewsWithIds.put(R.id.photoText, 9);
        sViewsWithIds.put(R.id.photoRecyclerView, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
    }
    // root view of the layout
    @NonNull
    public final FrameLayout mboundView0;

    public ReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the array length: eleven id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (alphabetical by field name here), not
        // slot order, so slot 5 comes first and slot 1 last.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[2]
            , (ConsecutiveScrollerLayout) bindings[3]
            , (EditText) bindings[8]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            );
        // Slot 0 holds the root. It is cast to FrameLayout, so the layout's root must be a
        // FrameLayout or a ClassCastException is thrown here.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Its tag is cleared once mapBindings has finished with it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set initial flag with 1 and requests a rebind, which
        // executeBindings answers by resetting it to 0.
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
            if (mDirtyFlags != 0) {
                // A nonzero flag marks a rebind as still pending since construction or the last
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout defines no variables, so every id is accepted and nothing is kept.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no expression updates any of the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
