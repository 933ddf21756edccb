/*
 * Builds the concrete binding for the list child layout from a 13-slot array. The root in slot 0
 * is kept here as a LinearLayout, and slots 1 to 12 are filled from the id table. Each slot is
 * cast and passed to the parent in its parameter order. The constructor then clears the root tag,
 * attaches this binding to the root and marks it dirty. With no variables, a binding pass only
 * resets the flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChatroomDialogFukubukuroListChildBindingImpl extends ModuleChatroomDialogFukubukuroListChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Count texts interleave with the bag frames. tvNum goes to slot 8, which the constructor
        // passes as bagNumText1, while tvNum2 and tvNum3 go to slots 10 and 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRankingNumber, 1);
        sViewsWithIds.put(R.id.tvRankingNumber, 2);
        sViewsWithIds.put(R.id.imgAvatar, 3);
        sViewsWithIds.put(R.id.imgHat, 4);
        sViewsWithIds.put(R.id.tvNickName, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.flBag1, 7);
        sViewsWithIds.put(R.id.tvNum, 8);
        sViewsWithIds.put(R.id.flBag2, 9);
        sViewsWithIds.put(R.id.tvNum2, 10);
        sViewsWithIds.put(R.id.flBag3, 11);
        sViewsWithIds.put(R.id.tvNum3, 12);
    }
    /**
     * The root from slot 0, held in this class rather than passed to the parent.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * All bits set until invalidateAll in the constructor narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public ModuleChatroomDialogFukubukuroListChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots hold the root at 0 and the ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ModuleChatroomDialogFukubukuroListChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not slot order. For example, the first three
        // arguments are slots 7, 9 and 11, the bag frames.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (cn.calravio.common.view.radius.RadiusTextView) bindings[8]
            , (cn.calravio.common.view.radius.RadiusTextView) bindings[10]
            , (cn.calravio.common.view.radius.RadiusTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to write into the views, so only the flag is reset.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock, then requests a rebind pass.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so it sees the latest reset or invalidation.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, though no variable is held.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }
}
