/*
 * Concrete binding for the trade-union item. mapBindings walks the view tree into a fourteen-slot
 * array, with the root LinearLayout in slot 0 and the thirteen id views in slots 1 to 13. The
 * constructor casts each slot to the parent's field type in parameter order. The binding observes
 * no fields and holds no variables, so its only state is a dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemTradeUnionBindingImpl extends ModuleUsercenterItemTradeUnionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot equals its position among the parent's view parameters; for example,
     * R.id.llRoomSize maps to 8, so bindings[8] is cast to LinearLayout and becomes llRoomSize.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.imgAuthenticationStatus, 2);
        sViewsWithIds.put(R.id.imgBg, 3);
        sViewsWithIds.put(R.id.imgLevel, 4);
        sViewsWithIds.put(R.id.ivPeopleSize, 5);
        sViewsWithIds.put(R.id.ivRoomSize, 6);
        sViewsWithIds.put(R.id.llPeopleSize, 7);
        sViewsWithIds.put(R.id.llRoomSize, 8);
        sViewsWithIds.put(R.id.tvFakeId, 9);
        sViewsWithIds.put(R.id.tvID, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.tvPeopleSize, 12);
        sViewsWithIds.put(R.id.tvRoomSize, 13);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, so the binding reads as pending until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterItemTradeUnionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterItemTradeUnionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Synchronized so that invalidation and execution on different threads see a
            // consistent flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable is stored; any id returns true.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
