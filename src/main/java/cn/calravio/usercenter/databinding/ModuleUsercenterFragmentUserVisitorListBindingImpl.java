/*
 * Concrete binding for the visitor-list fragment layout; it finds the layout's views once and
 * hands them to the abstract parent. The static id table and the root and refresh-layout tags
 * together fill a nine-slot array that the constructor unpacks by index. The layout declares no
 * variables, so the rebind cycle only moves the dirty flag. invalidateAll sets the flag and
 * requests a rebind, and executeBindings later clears it.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.BlurAvatarListView;
import cn.calravio.usercenter.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ModuleUsercenterFragmentUserVisitorListBindingImpl extends ModuleUsercenterFragmentUserVisitorListBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.tvContent goes to
        // slot 7, and bindings[7] becomes the tvContent argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.llEmptyView, 3);
        sViewsWithIds.put(R.id.tvEmptyDataTitle, 4);
        sViewsWithIds.put(R.id.blurMask, 5);
        sViewsWithIds.put(R.id.blurAvatar, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.tvCompleteInfo, 8);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public ModuleUsercenterFragmentUserVisitorListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 and 1 are not in the id table and are filled from the root's and the
        // refresh layout's binding tags, and 2 to 8 come from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterFragmentUserVisitorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BlurAvatarListView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // mapBindings found these two views by their tags, so the tags are cleared once they have
        // been read.
        this.rootLayout.setTag(null);
        this.smartRefreshLayout.setTag(null);
        // Marks the root so that a later bind on the same view returns this binding.
        setRootTag(root);
        // Moves the dirty flag from its all-ones start to 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the instance lock, so an invalidation and a rebind
        // cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed, so no change notification ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
