/*
 * Fills the received-gift item binding from an inflated view tree: mapBindings gathers the root
 * ConstraintLayout and twelve id-tagged views into a thirteen-slot array, and the constructor
 * passes the slots to the superclass in its parameter order and keeps slot 0 as mboundView0. No
 * variables or observable fields are bound, so the dirty flag only records that a first pass is
 * due. invalidateAll sets it and requests a rebind, and executeBindings clears it without touching
 * any view.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ListItemReceiverGiftBindingImpl extends ListItemReceiverGiftBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 12 are indexes into the array that mapBindings fills. The ids differ from the
        // field names: userAvatar ends up in userAvatarView and charm ends up in charmText.
        sViewsWithIds.put(R.id.userAvatar, 1);
        sViewsWithIds.put(R.id.userName, 2);
        sViewsWithIds.put(R.id.llGiftDesc, 3);
        sViewsWithIds.put(R.id.sendText, 4);
        sViewsWithIds.put(R.id.giftCover, 5);
        sViewsWithIds.put(R.id.giftNameNum, 6);
        sViewsWithIds.put(R.id.prefixes, 7);
        sViewsWithIds.put(R.id.ivBlindBoxGift, 8);
        sViewsWithIds.put(R.id.suffix, 9);
        sViewsWithIds.put(R.id.charm, 10);
        sViewsWithIds.put(R.id.integral, 11);
        sViewsWithIds.put(R.id.receiverDate, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemReceiverGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ListItemReceiverGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots out of order to match the alphabetical parameter list: charmText
        // comes first and takes slot 10 (R.id.charm), while userAvatarView takes slot 1. A wrong
        // index between two AppCompatTextViews would still cast without error.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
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
        // Clearing the flag to 0 is all this pass does. Afterwards hasPendingBindings returns
        // false until invalidateAll sets the flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
