/*
 * Concrete binding for the room details layout, which has many views but no variables or observed
 * fields. The constructor maps the tree into 17 slots, hands slots 1 to 16 to the base fields in
 * the base constructor's order, tags the root and schedules one rebind. After that the binding
 * only flips mDirtyFlags between 0x1 and 0. hasPendingBindings therefore reports whether
 * executeBindings has run since the last invalidateAll.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class FragmentRoomDetailsBindingImpl extends FragmentRoomDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers decide which view each base field receives, so changing one needs the
        // same change in the constructor below. For example, roomImage in slot 1 reaches the
        // roomImage field through bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roomImage, 1);
        sViewsWithIds.put(R.id.roomName, 2);
        sViewsWithIds.put(R.id.guildImage, 3);
        sViewsWithIds.put(R.id.guildName, 4);
        sViewsWithIds.put(R.id.guildGroup, 5);
        sViewsWithIds.put(R.id.collectText, 6);
        sViewsWithIds.put(R.id.collectNum, 7);
        sViewsWithIds.put(R.id.roomConsumptionQuotaText, 8);
        sViewsWithIds.put(R.id.roomConsumptionNum, 9);
        sViewsWithIds.put(R.id.roomWaterGroup, 10);
        sViewsWithIds.put(R.id.houseOwner, 11);
        sViewsWithIds.put(R.id.houseOwnerName, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.giftRecyclerView, 14);
        sViewsWithIds.put(R.id.bottomLayout, 15);
        sViewsWithIds.put(R.id.bottomMenuList, 16);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentRoomDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root in slot 0 plus the sixteen ids numbered 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentRoomDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base's alphabetical parameter order, so the slot indexes jump
        // around: bottomLayout takes slot 15, collectNum slot 7 and roomWaterGroup slot 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            );
        // Slot 0 is the root, cast to LinearLayout, so the cast throws ClassCastException if the
        // layout's root element is another class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, set on every invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, as there is nothing to bind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock that hasPendingBindings reads it with. There are no
        // expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
