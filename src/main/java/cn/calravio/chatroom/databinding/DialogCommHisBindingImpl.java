/*
 * Concrete binding for the history dialog. mapBindings collects a 10-slot array, slot 0 being the
 * root ConstraintLayout kept as rootLayout, and the constructor passes slots 1 to 9 to the parent
 * as named fields. As in the other bindings, there are no expressions, so the only state is
 * dirtyFlags: invalidateAll sets it to 1 and executeBindings clears it.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DialogCommHisBindingImpl extends DialogCommHisBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 because slot 0 is the root. For example, refreshLayout maps to slot 5
        // and recyclerView to slot 6, and the constructor casts each to its own type.
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.topLeftButton, 3);
        sViewsWithIds.put(R.id.topLine, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
        sViewsWithIds.put(R.id.emptyImage, 8);
        sViewsWithIds.put(R.id.emptyText, 9);
    }

    /**
     * Although it is declared before the constructors, this initializer runs only after super
     * returns. It is then overwritten with 1 by invalidateAll at the end of construction.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final ConstraintLayout rootLayout;


    public DialogCommHisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogCommHisBindingImpl(DataBindingComponent bindingComponent,
                                             View root,
                                             Object[] bindings) {
        // The arguments follow the parent's parameter order, so slot 1 (closeButton) comes first,
        // followed by slots 8, 9 and 7 for the empty-state views.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
        );
        // Slot 0 is the root. Its tag is cleared once mapBindings has read it, and setRootTag
        // links the view to this binding.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so running the bindings only marks them as done.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; any id returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
