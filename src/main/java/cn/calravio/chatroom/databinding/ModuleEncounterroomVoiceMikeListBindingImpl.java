/*
 * Maps the views of the voice-mike-list layout into the fields of its binding superclass. A static
 * table gives each view id a slot from 1 to 30. mapBindings fills an array of that size from the
 * inflated root, with slot 0 for the root itself. The second constructor casts each slot and
 * passes it in superclass parameter order. The layout declares no variables or observed fields, so
 * the rebind cycle is reduced to dirty-flag bookkeeping: invalidateAll marks the binding dirty and
 * executeBindings clears it.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.encounte.wiget.EncounterGroupCounterView;
import cn.calravio.chatroom.pk.VoiceMikeView;
import cn.calravio.common.view.radius.widget.RadiusTextView;

public class ModuleEncounterroomVoiceMikeListBindingImpl extends ModuleEncounterroomVoiceMikeListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each number is an index into the array mapBindings fills. They run 1 to 30 with no gaps,
        // so the 31-entry array has one slot per view with an id plus slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.isLanderView, 1);
        sViewsWithIds.put(R.id.clHeartbeatGroupSeat, 2);
        sViewsWithIds.put(R.id.llTopHeartbeatGroup, 3);
        sViewsWithIds.put(R.id.ivEncoubter1GroupSeat, 4);
        sViewsWithIds.put(R.id.tvEncoubter1GroupNextValue, 5);
        sViewsWithIds.put(R.id.llEncoubter1GroupValue, 6);
        sViewsWithIds.put(R.id.ivEncoubter1Group, 7);
        sViewsWithIds.put(R.id.tvEncoubter1GroupValue, 8);
        sViewsWithIds.put(R.id.llSecondHeartbeatGroup, 9);
        sViewsWithIds.put(R.id.tvEncoubter2GroupNextValue, 10);
        sViewsWithIds.put(R.id.ivEncoubter2GroupSeat, 11);
        sViewsWithIds.put(R.id.llEncoubter2GroupValue, 12);
        sViewsWithIds.put(R.id.ivEncoubter2Group, 13);
        sViewsWithIds.put(R.id.tvEncoubter2GroupValue, 14);
        sViewsWithIds.put(R.id.llThridHeartbeatGroup, 15);
        sViewsWithIds.put(R.id.tvEncoubter3GroupNextValue, 16);
        sViewsWithIds.put(R.id.ivEncoubter3GroupSeat, 17);
        sViewsWithIds.put(R.id.llEncoubter3GroupValue, 18);
        sViewsWithIds.put(R.id.ivEncoubter3Group, 19);
        sViewsWithIds.put(R.id.tvEncoubter3GroupValue, 20);
        sViewsWithIds.put(R.id.ivTopHeartbeatConnection, 21);
        sViewsWithIds.put(R.id.tvTopHeartbeatValue, 22);
        sViewsWithIds.put(R.id.ivBottomHeartbeatConnection, 23);
        sViewsWithIds.put(R.id.tvBottompHeartbeatValue, 24);
        // The six VoiceMikeView seats take slots 25 to 30, and the constructor passes them as six
        // consecutive arguments in that order.
        sViewsWithIds.put(R.id.mike1, 25);
        sViewsWithIds.put(R.id.mike2, 26);
        sViewsWithIds.put(R.id.mike3, 27);
        sViewsWithIds.put(R.id.mike4, 28);
        sViewsWithIds.put(R.id.mike5, 29);
        sViewsWithIds.put(R.id.mike6, 30);
    }

    public ModuleEncounterroomVoiceMikeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length: 30 id slots plus the root at 0. A slot number added to the
        // static table that is not below this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ModuleEncounterroomVoiceMikeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[2] comes
        // first and the root at slot 0 second. Each cast must match the real class of the view
        // with that id, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (EncounterGroupCounterView) bindings[1]
            , (ImageView) bindings[23]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[19]
            , (ImageView) bindings[17]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[18]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[3]
            , (VoiceMikeView) bindings[25]
            , (VoiceMikeView) bindings[26]
            , (VoiceMikeView) bindings[27]
            , (VoiceMikeView) bindings[28]
            , (VoiceMikeView) bindings[29]
            , (VoiceMikeView) bindings[30]
            , (TextView) bindings[24]
            , (RadiusTextView) bindings[5]
            , (TextView) bindings[8]
            , (RadiusTextView) bindings[10]
            , (TextView) bindings[14]
            , (RadiusTextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            );
        // The root has no entry in the id table and is reached through slot 0. Its tag is cleared
        // once mapping is done, leaving the view's tag unset.
        this.clRootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so mDirtyFlags starts with all bits set. This
        // narrows it to 1 and schedules a rebind, which executeBindings later answers by clearing
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made after the lock is released, so the flag is already written
        // when the request is queued.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings sets the flag back
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id and value is accepted, ignored, and reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable is ever registered and
        // there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset: there are no binding expressions, so running this leaves
            // every view exactly as inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
