/*
 * Concrete binding for the PK panel: it finds the views by id, hands them to the abstract parent,
 * and tracks a single dirty flag because there are no bound expressions. During construction,
 * mapBindings walks the inflated tree into a 19-slot array. Slot positions come from
 * sViewsWithIds, and slot 0 holds the root LinearLayout. invalidateAll, executeBindings and
 * hasPendingBindings share dirtyFlags: it is set to 1 when a rebind is requested and cleared to 0
 * when bindings run.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogChartRoomPkPanelBindingImpl extends DialogChartRoomPkPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a slot in the bindings array, and the slots start at 1 because slot 0 is
        // the root. For example, btnClose goes to slot 2, which the constructor casts to ImageView
        // and passes as closeButton.
        sViewsWithIds.put(R.id.outSide, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.topLeftButton, 4);
        sViewsWithIds.put(R.id.topLine, 5);
        sViewsWithIds.put(R.id.inputSubjectLayout, 6);
        sViewsWithIds.put(R.id.subText, 7);
        sViewsWithIds.put(R.id.centerLine, 8);
        sViewsWithIds.put(R.id.inputSubject, 9);
        sViewsWithIds.put(R.id.durationRecyclerView, 10);
        sViewsWithIds.put(R.id.inputSearch, 11);
        sViewsWithIds.put(R.id.searchIc, 12);
        sViewsWithIds.put(R.id.inputSearchEt, 13);
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.emptyView, 16);
        sViewsWithIds.put(R.id.emptyImage, 17);
        sViewsWithIds.put(R.id.emptyText, 18);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public DialogChartRoomPkPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root plus the 18 ids registered above. Adding a view id
        // means raising this count and extending the constructor call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public DialogChartRoomPkPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the root view itself. Its tag is cleared after mapBindings has read it, and
        // setRootTag links the root back to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // When this line runs, dirtyFlags already holds its initializer value with every bit set.
        // invalidateAll replaces that with 1 and schedules a rebind, so the new binding starts out
        // with a pending rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only clears the flag,
            // after which hasPendingBindings returns false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding holds no variables, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public  long dirtyFlags = 0xffffffffffffffffL;
}
