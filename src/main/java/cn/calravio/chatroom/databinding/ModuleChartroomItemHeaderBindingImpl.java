/*
 * Concrete binding for the seat header layout. It resolves the inflated tree into an array indexed
 * through VIEW_ID_MAP, hands the entries to the parent constructor in parameter order, and then
 * runs the dirty-flag cycle. Because the layout has no variables or observed fields, a rebind only
 * clears the flag and changes no view.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.RadiusImageView;
import cn.calravio.common.view.radius.widget.RadiusFrameLayout;

import com.opensource.svgaplayer.SVGAImageView;

public class ModuleChartroomItemHeaderBindingImpl extends ModuleChartroomItemHeaderBinding {
    /**
     * Null because the layout has no included binding layouts, so mapBindings resolves only plain
     * views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because it holds
     * the root.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Starts with all bits set so the binding counts as pending from the moment it exists; after
     * that, only the values 1 and 0 are written.
     */
    public long mDirtyFlags = -1L;

    static  {
        VIEW_ID_MAP.put(R.id.ripple_fill, 1);
        VIEW_ID_MAP.put(R.id.maiweiImageLayout, 2);
        VIEW_ID_MAP.put(R.id.zhuChiImage, 3);
        VIEW_ID_MAP.put(R.id.emptyWheatImage, 4);
        VIEW_ID_MAP.put(R.id.avatarIdImg, 5);
        VIEW_ID_MAP.put(R.id.huidaoweizuo, 6);
        VIEW_ID_MAP.put(R.id.likaizuowei, 7);
        VIEW_ID_MAP.put(R.id.relastionshipImg, 8);
        VIEW_ID_MAP.put(R.id.avatarPkLevelImg, 9);
        VIEW_ID_MAP.put(R.id.mikeNum, 10);
        VIEW_ID_MAP.put(R.id.tvMicOrderNum, 11);
        VIEW_ID_MAP.put(R.id.tvMicOrderaudition, 12);
        VIEW_ID_MAP.put(R.id.tvMicZhuchiFlag, 13);
        VIEW_ID_MAP.put(R.id.seatEffectContainer, 14);
        VIEW_ID_MAP.put(R.id.giftEmote1, 15);
        VIEW_ID_MAP.put(R.id.giftEmote, 16);
        VIEW_ID_MAP.put(R.id.giftChest, 17);
        VIEW_ID_MAP.put(R.id.lowGiftV, 18);
        VIEW_ID_MAP.put(R.id.lowGiftVV2, 19);
        VIEW_ID_MAP.put(R.id.bossImage, 20);
        VIEW_ID_MAP.put(R.id.rank1, 21);
        VIEW_ID_MAP.put(R.id.rank2, 22);
        VIEW_ID_MAP.put(R.id.micCloseImg, 23);
        VIEW_ID_MAP.put(R.id.topView, 24);
    }

    public ModuleChartroomItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array has 25 slots: the 24 ids in VIEW_ID_MAP plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, VIEW_ID_MAP));
    }

    public ModuleChartroomItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each index must match VIEW_ID_MAP. For example, avatarIdImg takes bindings[5] because
        // R.id.avatarIdImg maps to 5, and rootLayout takes bindings[0]. A wrong index hands the
        // wrong view to a field or throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[20], (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ImageView) bindings[17], (ImageView) bindings[16], (ImageView) bindings[15], (ImageView) bindings[6], (ImageView) bindings[7], (View) bindings[18], (View) bindings[19], (RadiusFrameLayout) bindings[2], (ImageView) bindings[23], (TextView) bindings[10], (ImageView) bindings[21], (TextView) bindings[22], (ImageView) bindings[8], (SVGAImageView) bindings[1], (FrameLayout) bindings[14], (View) bindings[24], (TextView) bindings[11], (ImageView) bindings[12], (TextView) bindings[13], (RadiusImageView) bindings[3]);
        // Clears the tag used to find the root while mapping, then records this binding on the
        // root view so DataBindingUtil.getBinding can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks ViewDataBinding to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings resets the flag to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id while storing nothing, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed (local field count 0), so this never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag under the lock; there are no bound values to push to the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
