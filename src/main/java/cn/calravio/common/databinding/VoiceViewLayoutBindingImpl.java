/*
 * Concrete binding for voice_view_layout that pulls the root ConstraintLayout and four child views
 * out of the inflated tree and passes the children to the parent. It tracks pending rebinds with
 * one dirty-flag word. Construction maps the views, tags the root with this binding and calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings clears the
 * flag without touching any view, since nothing is bound. setVariable and onFieldChange therefore
 * have no state to change.
 */
package cn.calravio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public class VoiceViewLayoutBindingImpl extends VoiceViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are ivVoiceStatus 1, ivVoicePlaying 2, tvVoiceDuration 3, tvVoiceUnit 4; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.ivVoiceStatus, 1);
        sViewsWithIds.put(R.id.ivVoicePlaying, 2);
        sViewsWithIds.put(R.id.tvVoiceDuration, 3);
        sViewsWithIds.put(R.id.tvVoiceUnit, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public VoiceViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VoiceViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two slots are swapped to match the parent's parameters: bindings[2] becomes
        // ivVoicePlaying and bindings[1] becomes ivVoiceStatus.
        super(bindingComponent, root, 0
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the inflation tag from the root; setRootTag then records this binding on that
        // root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Runs after field initialisers, replacing the all-ones start value with 0x1 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit to mean "needs binding"; the exact bit value does not matter to
                // hasPendingBindings, which only tests for zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, and after every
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
            // Reports true for every variableId without storing any value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false since the binding observes no fields.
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
