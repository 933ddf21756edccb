/*
 * Turns an inflated guild member request item into typed view references and tracks one dirty flag
 * for it. The two-argument constructor has mapBindings walk the view tree into a nine-slot array.
 * sViewsWithIds tells mapBindings which slot each known view ID goes in. The three-argument
 * constructor casts those slots and passes them to the superclass. No variables or observable
 * fields are bound, so invalidateAll, hasPendingBindings and executeBindings only set, read and
 * clear dirtyFlags under the object's lock.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemGuildMemberApplyBindingImpl extends ModuleUsercenterItemGuildMemberApplyBinding {

    /**
     * Left null, so mapBindings has no included layouts to resolve for this item.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; numbering starts at 1 because slot
        // 0 holds the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgAvatar, 1);
        sViewsWithIds.put(R.id.imgBorder, 2);
        sViewsWithIds.put(R.id.imgLiving, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.imgGender, 5);
        sViewsWithIds.put(R.id.tvID, 6);
        sViewsWithIds.put(R.id.btnReject, 7);
        sViewsWithIds.put(R.id.btnAgree, 8);
    }

    public ModuleUsercenterItemGuildMemberApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight IDs registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemGuildMemberApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, not slot order: bindings[8] (the btnAgree
        // view) comes first and bindings[0] (the root) is cast to LinearLayout. The 0 declares
        // that there are no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root container's tag after mapBindings has read the tree, then records this
        // binding on root and schedules a first pass.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing else to track; any nonzero value
                // counts as pending.
                dirtyFlags = 0x1L;
        }
        // Runs after the flag is set and outside the lock, so the scheduled pass finds work
        // pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The value is 1 after invalidateAll, or all bits set from the field initializer until
            // the constructor's invalidateAll replaces it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any ID and value without storing either, since this class keeps no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound variables: only the dirty flag is cleared
        synchronized(this) {
            // Clearing under the same lock keeps hasPendingBindings from seeing a half-finished
            // update.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
