/*
 * Concrete binding for title_bar_view that finds the three id-mapped children and the
 * ConstraintLayout root and hands the children to the abstract parent. It tracks pending work in a
 * single dirty-flag word. The constructor maps the views, tags the root with this binding, and
 * then calls invalidateAll, which sets the flag and schedules a rebind. executeBindings later
 * clears the flag, after which hasPendingBindings reports false. No variables or observable fields
 * are bound, so setVariable and onFieldChange do no real work.
 */
package cn.calravio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public class TitleBarViewBindingImpl extends TitleBarViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so
        // these slots run from 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBarBack, 1);
        sViewsWithIds.put(R.id.titleBarText, 2);
        sViewsWithIds.put(R.id.titleIvRightBtn, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public TitleBarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot put in sViewsWithIds; for example, R.id.titleBarBack was put at
        // 1, so bindings[1] becomes titleBarBack.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's inflation tag, then setRootTag stores this binding on the root so it
        // can be looked up from that view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // This runs after field initialisers, so it replaces the all-ones initial dirty value with
        // 0x1 and requests the first binding pass.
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
            // True from construction until executeBindings runs, and again after each later
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any variableId without storing anything, since there is nothing to
            // bind.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is registered, so no change can trigger a
        // rebind.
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
