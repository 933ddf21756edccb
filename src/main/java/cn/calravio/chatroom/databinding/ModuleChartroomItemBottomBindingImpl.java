/*
 * Connects the chat room item bottom layout to typed view fields. The constructor has mapBindings
 * walk the inflated tree into a 14-slot array, using sViewsWithIds to place each view with an id
 * at its index, and hands the slots to the base constructor. The layout declares no variables and
 * observes no fields, so the methods below write no view values. invalidateAll sets the dirty flag
 * during construction, and executeBindings only clears it.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class ModuleChartroomItemBottomBindingImpl extends ModuleChartroomItemBottomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.maiWei, 1);
        sViewsWithIds.put(R.id.llzhuChiName, 2);
        sViewsWithIds.put(R.id.ivGuizu, 3);
        sViewsWithIds.put(R.id.identityImg, 4);
        sViewsWithIds.put(R.id.roomVIPCardLabel, 5);
        sViewsWithIds.put(R.id.tvPkMaiWeiNum, 6);
        sViewsWithIds.put(R.id.zhuChiName, 7);
        sViewsWithIds.put(R.id.ivGuizu2, 8);
        sViewsWithIds.put(R.id.liWuNumLayout, 9);
        sViewsWithIds.put(R.id.imgGiftTab, 10);
        sViewsWithIds.put(R.id.liWuNum1, 11);
        sViewsWithIds.put(R.id.liWuNum, 12);
        sViewsWithIds.put(R.id.zhuChiGroup, 13);
    }

    public ModuleChartroomItemBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ModuleChartroomItemBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields to track. The views after it follow the
        // base constructor's parameter order, not slot order: the second one is bindings[4], the
        // view with R.id.identityImg.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (cn.calravio.common.view.radius.widget.RadiusTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on the view held in clMikBottomLayout. setRootTag then ties this binding
        // to root, so a later lookup on that view returns this instance instead of making a new
        // one.
        this.clMikBottomLayout.setTag(null);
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
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flag, and hasPendingBindings reports
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
