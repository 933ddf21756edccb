/*
 * Concrete binding for the mic-seat item layout. A static id table gives each view a slot,
 * mapBindings fills those slots from the inflated tree, and the constructor casts them and hands
 * them to the parent's fields. No variables or observable fields exist, so the dirty flag only
 * tracks whether a rebind is pending. Construction ends with invalidateAll, which schedules one
 * rebind that merely clears the flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChatroomItemOthermaiwei2BindingImpl extends ModuleChatroomItemOthermaiwei2Binding {

    /**
     * Pending-rebind marker: -1 at field initialisation, 1 after invalidateAll in the constructor,
     * 0 once executeBindings runs; guarded by this object's monitor.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view id to slot index; it is filled once by the static block and then only read by
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * The root FrameLayout from slot 0, kept here because the parent class has no field for it.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // Slots 1 to 27 are used without gaps, with 0 left for the root, which gives the 28
        // entries requested from mapBindings.
        viewIdMap.put(R.id.contentParent, 1);
        // The id is ripple_fill while the field is rippleFill; slot 2 is cast to SVGAImageView in
        // the constructor.
        viewIdMap.put(R.id.ripple_fill, 2);
        viewIdMap.put(R.id.maiweiImageLayout, 3);
        viewIdMap.put(R.id.zhuChiImage, 4);
        viewIdMap.put(R.id.emptyWheatImage, 5);
        viewIdMap.put(R.id.avatarIdImg, 6);
        viewIdMap.put(R.id.tvMicOrderNum, 7);
        viewIdMap.put(R.id.giftEmote1, 8);
        viewIdMap.put(R.id.giftEmote, 9);
        viewIdMap.put(R.id.giftChest, 10);
        viewIdMap.put(R.id.lowGiftV, 11);
        viewIdMap.put(R.id.lowGiftVV2, 12);
        viewIdMap.put(R.id.bossImage, 13);
        viewIdMap.put(R.id.micCloseImg, 14);
        viewIdMap.put(R.id.maiInfoLayout, 15);
        viewIdMap.put(R.id.maiWei, 16);
        viewIdMap.put(R.id.llzhuChiName, 17);
        viewIdMap.put(R.id.identityImg, 18);
        viewIdMap.put(R.id.roomVIPCardLabel, 19);
        viewIdMap.put(R.id.ivGuizu, 20);
        viewIdMap.put(R.id.zhuChiName, 21);
        viewIdMap.put(R.id.liWuNumLayout, 22);
        viewIdMap.put(R.id.imgGiftTab, 23);
        viewIdMap.put(R.id.liWuNum1, 24);
        viewIdMap.put(R.id.liWuNum, 25);
        viewIdMap.put(R.id.zhuChiGroup, 26);
        viewIdMap.put(R.id.topView, 27);
    }

    public ModuleChatroomItemOthermaiwei2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 28 slots: the root plus 27 mapped ids; a slot stays null if its id is absent from the
        // tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }
    public ModuleChatroomItemOthermaiwei2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's alphabetical parameter order: avatarIdImg takes bindings[6],
        // bossImage bindings[13], contentParent bindings[1]; each must match viewIdMap.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[21]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the layout marker read during mapping; setRootTag then stores
        // this binding on root for DataBindingUtil.getBinding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Outside the lock, so scheduling does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so binding consists only of clearing the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout defines no variables; the argument is ignored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a field count of 0, so this never requests a rebind.
        return false;
    }

}
