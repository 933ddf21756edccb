/*
 * Builds the concrete binding for the common header layout. A 16-slot array from mapBindings is
 * filled using the static id table, and each slot is cast and passed to the abstract parent in its
 * parameter order. The root in slot 0 goes to the parent's rootLayout field instead of a field of
 * this class. With no variables or observed fields, a binding pass only clears the dirty flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChatroomCommonHeaderBindingImpl extends ModuleChatroomCommonHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids and field names differ in places. For example, userName goes to slot 3 and then to
        // userNameText, and btnShouQi goes to slot 15 and then to collapseButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toplayout1, 1);
        sViewsWithIds.put(R.id.userImage, 2);
        sViewsWithIds.put(R.id.userName, 3);
        sViewsWithIds.put(R.id.userId, 4);
        sViewsWithIds.put(R.id.barrier2, 5);
        sViewsWithIds.put(R.id.space1, 6);
        sViewsWithIds.put(R.id.btnGuanZhu, 7);
        sViewsWithIds.put(R.id.youxibiaoqian, 8);
        sViewsWithIds.put(R.id.youxibiaoqiantext, 9);
        sViewsWithIds.put(R.id.youxibiaoqianArrow, 10);
        sViewsWithIds.put(R.id.guizhuyou, 11);
        sViewsWithIds.put(R.id.guizhuyouNum, 12);
        sViewsWithIds.put(R.id.bangRecyclerView, 13);
        sViewsWithIds.put(R.id.firepowerCount, 14);
        sViewsWithIds.put(R.id.btnShouQi, 15);
    }

    /**
     * All bits set until invalidateAll in the constructor narrows it to 0x1. Non-zero means a
     * rebind is pending.
     */
    public long dirtyFlags = -1L;
    public ModuleChatroomCommonHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots cover indices 0 to 15, and 15 is the highest in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ModuleChatroomCommonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is the ninth argument and fills rootLayout. Every index must
        // match both the id table and the parent's parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // rootLayout is the parent's field, already set by super before this line runs. Clearing
        // its tag frees the view's tag before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    /**
     * There is nothing to write into the views, so only the dirty flag is reset.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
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
        // Takes the same lock as executeBindings and invalidateAll, so it sees their latest write.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id, but no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }
}
