/*
 * Concrete binding for the ranking layout, which nests an item_various binding. The constructor
 * maps the tree, links itemVarious as a contained binding and tags the root. Invalidation, the
 * pending check, the lifecycle owner and executeBindings all reach down into itemVarious, so the
 * two bindings move through each rebind together. Change events from local field 0, the included
 * binding, set dirty bit 0x1, while invalidateAll uses bit 0x2.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.BR;
import cn.calravio.chatroom.R;

public class FragmentRankingBindingImpl extends FragmentRankingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. setIncludes says the view in slot 1, contentLayout, holds one include
        // of item_various, whose binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_various"},
            new int[] {2},
            new int[] {R.layout.item_various});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 follow the include, so the array holds root 0, contentLayout 1,
        // itemVarious 2, smartRefreshLayout 3 and recyclerView 4.
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: there is one observable, the included binding, which
        // onFieldChange sees as local field id 0.
        super(bindingComponent, root, 1
            , (cn.calravio.chatroom.databinding.ItemVariousBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        // Links itemVarious to this binding so that a rebind request from the child is routed
        // through this one.
        setContainedBinding(this.itemVarious);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. Bit 0x1 is left for changes reported by
                // itemVarious.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both bindings report pending work until the
        // next executeBindings.
        itemVarious.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (itemVarious.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        this.itemVarious.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is itemVarious, the only observed field. Any other id falls
                // through to false.
                return onChangeItemVarious(((cn.calravio.chatroom.databinding.ItemVariousBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeItemVarious(cn.calravio.chatroom.databinding.ItemVariousBinding ItemVarious, int fieldId) {
        // Only change id BR._all marks this binding dirty. Any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no expressions here depend on
            // them; the only real work belongs to the included binding.
            mDirtyFlags = 0;
        }
        // Runs itemVarious's pending bindings after this binding has cleared its own flags.
        executeBindingsOn(itemVarious);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
