/*
 * Concrete binding for user_ban_dialog that resolves the root ConstraintLayout and four TextViews
 * by id and hands them to the parent class. A one-word dirty flag stands in for binding state. The
 * constructor maps views, tags the root, and calls invalidateAll to mark the binding dirty and
 * request a rebind. executeBindings only clears the flag, so hasPendingBindings turns false after
 * it. With no variables or observed fields, setVariable and onFieldChange have nothing to update.
 */
package cn.calravio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public class UserBanDialogBindingImpl extends UserBanDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order: title 1, content 2, tvChatCsoutmService 3, btnClose 4,
        // with 0 kept for the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.tvChatCsoutmService, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public UserBanDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots are needed: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserBanDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts reorder slots into the parent's parameter order; for example, btnClose was put at
        // 4, so bindings[4] is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the inflation tag from the root, and setRootTag then attaches this binding to the
        // root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Field initialisers have already set the flag to all ones; this lowers it to 0x1 and
        // schedules binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as dirty; a single bit is enough when nothing is bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variableId is accepted and ignored, because the layout binds no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no bound expressions; only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
