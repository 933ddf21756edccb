/*
 * Finds the views of dialog_room_audiofrofile once, in the constructor, and tracks one dirty flag
 * for the rebind cycle. sViewsWithIds assigns each view id an array slot for mapBindings. The
 * array constructor casts slots 1 to 8 into the parent's fields and keeps slot 0, the root
 * ConstraintLayout, in mboundView0. Since nothing is bound to variables, executeBindings only
 * clears mDirtyFlags.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRoomAudiofrofileBindingImpl extends DialogRoomAudiofrofileBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so ids start at 1. The last one, aiEchoCancellation at slot
        // 8, is passed first to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.calravio.chatroom.R.id.title, 1);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.topLine, 2);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.click1, 3);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.liaotianmoshi, 4);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.click2, 5);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.yinggemoshi, 6);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.aiEchoCancellationRow, 7);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.aiEchoCancellation, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRoomAudiofrofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 is the top slot, 8, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogRoomAudiofrofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order matches the parent parameters, reading slots 8, 7, 3, 5, 4, 1, 2, 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        // The root ConstraintLayout has no parent field, so it is stored here. Its tag is cleared
        // before setRootTag links the binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings take. It is
        // true from construction, because the constructor calls invalidateAll, until the first
        // bind pass.
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
