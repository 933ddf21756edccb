/*
 * Fills the fifteen view fields of the dialog_red_envelope binding by mapping the inflated tree
 * once in the constructor, then tracks a single dirty flag. sViewsWithIds tells mapBindings which
 * array slot each view id goes to, and the array constructor casts those slots into the parent's
 * fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock. No variables or observable fields are bound, so a bind pass only clears the flag.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 发红包
 */
public class DialogRedEnvelopeBindingImpl extends DialogRedEnvelopeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root view, so the ids take slots 1 to 14. For example,
     * R.id.ivBottomCusron goes to slot 4, which the constructor passes on as bottomCursorImage.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.calravio.chatroom.R.id.outSide, 1);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.redLayout, 2);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.pinText, 3);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.ivBottomCusron, 4);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.pinPasswordText, 5);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.monText, 6);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.layoutInput, 7);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.redText, 8);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.redAmount, 9);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.redNumText, 10);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.redNum, 11);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.bottomLayout, 12);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.redTip, 13);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.sendRed, 14);
    }

    public DialogRedEnvelopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 passed to mapBindings is the array size: the highest slot in sViewsWithIds (14)
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DialogRedEnvelopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot lines up with one parent constructor parameter. Slot 12 becomes
        // bottomLayout, and slot 0, the root itself, becomes rootLayout. The leading 0 is the
        // count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the root's tag once mapping is done; setRootTag then associates this binding with
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already left mDirtyFlags at all ones. This call narrows it to
        // 0x1 and asks for a rebind.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
