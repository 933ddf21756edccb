/*
 * Binds the voice chatroom activity layout, which has no includes, no variables and no observed
 * fields. mapBindings fills a 27-slot array using the id table. The constructor casts slots 1 to
 * 26 into the superclass's typed fields and keeps the root from slot 0. The dirty flag has a
 * single bit for a full rebind, and executeBindings only clears it because there are no
 * expressions to apply.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ModuleChatroomActivityVoiceBindingImpl extends ModuleChatroomActivityVoiceBinding {

    /**
     * Set to null in the static block because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 26, one each, and slot 0 is the root. That gives the count of 26 +
        // 1 = 27 used by the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.calravio.chatroom.R.id.topLayout2, 1);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.toplayout1, 2);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.userImage, 3);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.userName, 4);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.userId, 5);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.bangRecyclerView, 6);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.firepowerCount, 7);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnShouQi, 8);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.hourChart, 9);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.zhuChiLayout, 10);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.zhuChiImage, 11);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.zhuChiTip, 12);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.maiWei0, 13);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.zhuChiName, 14);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.liWuNum, 15);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.textTip1, 16);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.otherMaiWeiList, 17);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.textTip2, 18);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.messageList, 19);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.banner, 20);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.bottomLayout, 21);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnSendMessage, 22);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnLiWui, 23);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnAudio, 24);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnSiXin, 25);
        sViewsWithIds.put(cn.calravio.chatroom.R.id.btnMore, 26);
    }

    public ModuleChatroomActivityVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 must match the slot range set up by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ModuleChatroomActivityVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which is why onFieldChange has nothing to
        // dispatch. Each cast throws ClassCastException if the layout puts a different view type
        // in that slot.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.youth.banner.Banner) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        // The root comes from slot 0, which has no id entry, and its layout tag is cleared after
        // mapBindings has read it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups on that view return it.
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

    /**
     * Only this binding's own flag is checked, since it contains no child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and value, and neither argument is read or kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always returns false, so no field change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock. Nothing else runs because the layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
