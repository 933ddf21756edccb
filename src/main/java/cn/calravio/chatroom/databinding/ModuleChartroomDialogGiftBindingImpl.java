/*
 * Fills ModuleChartroomDialogGiftBinding's view fields for the module_chartroom_dialog_gift layout
 * and tracks rebinding with one dirty-flag word, binding no data. A static table assigns each view
 * id a slot. mapBindings fills a 43-entry array from the root's tree, and the constructor casts
 * those slots into the parent's field order, keeps the root and requests a first rebind. Because
 * executeBindings only clears the flag and no variables or observables are handled, the binding
 * stays idle after that first pass until invalidateAll is called again.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChartroomDialogGiftBindingImpl extends ModuleChartroomDialogGiftBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 42 in this table, and slot 0 is the root, which gives the 43 passed
        // to mapBindings. Changing the layout's ids means updating this table, that count and the
        // matching cast together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flRule, 1);
        sViewsWithIds.put(R.id.relativesGiftBannerView, 2);
        sViewsWithIds.put(R.id.howToPlayLayout, 3);
        sViewsWithIds.put(R.id.howToPlayImage, 4);
        sViewsWithIds.put(R.id.giftImage, 5);
        sViewsWithIds.put(R.id.textDecV2, 6);
        sViewsWithIds.put(R.id.textDec, 7);
        sViewsWithIds.put(R.id.buttonDesc, 8);
        sViewsWithIds.put(R.id.weeRankCoBrandingGiftBannerView, 9);
        sViewsWithIds.put(R.id.giveGiftContainer, 10);
        sViewsWithIds.put(R.id.textSongGei, 11);
        sViewsWithIds.put(R.id.gitTopRecyclerView, 12);
        sViewsWithIds.put(R.id.singlePerson, 13);
        sViewsWithIds.put(R.id.bg_select, 14);
        sViewsWithIds.put(R.id.singlePersonImage, 15);
        sViewsWithIds.put(R.id.singlePersonName, 16);
        sViewsWithIds.put(R.id.btnSelectAll, 17);
        sViewsWithIds.put(R.id.btnSelectCheckBox, 18);
        sViewsWithIds.put(R.id.space, 19);
        sViewsWithIds.put(R.id.giftClLayout, 20);
        sViewsWithIds.put(R.id.tabLayout, 21);
        sViewsWithIds.put(R.id.buttonSyntheticGit, 22);
        sViewsWithIds.put(R.id.viewPager, 23);
        sViewsWithIds.put(R.id.vtransition, 24);
        sViewsWithIds.put(R.id.giftCombines, 25);
        sViewsWithIds.put(R.id.bottomLayout, 26);
        sViewsWithIds.put(R.id.llZSCount, 27);
        sViewsWithIds.put(R.id.imageZS, 28);
        sViewsWithIds.put(R.id.textZSCount, 29);
        sViewsWithIds.put(R.id.llGZZSCount, 30);
        sViewsWithIds.put(R.id.imageGuiZuZS, 31);
        sViewsWithIds.put(R.id.tvGZZSCount, 32);
        sViewsWithIds.put(R.id.ivFirstFullOfCourtesy, 33);
        sViewsWithIds.put(R.id.btnUnselect, 34);
        sViewsWithIds.put(R.id.textTime, 35);
        sViewsWithIds.put(R.id.leftLayout, 36);
        sViewsWithIds.put(R.id.textNum, 37);
        sViewsWithIds.put(R.id.btnSend, 38);
        sViewsWithIds.put(R.id.giftTypeRecyclerView, 39);
        sViewsWithIds.put(R.id.flGiftTypeGuide, 40);
        sViewsWithIds.put(R.id.ivGiftTypeGuide, 41);
        sViewsWithIds.put(R.id.numKeyView, 42);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleChartroomDialogGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each view whose id appears in sViewsWithIds into the slot the table
        // names; 43 covers the root and 42 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are reordered into the parent constructor's field order. For example, bgSelect comes
     * from slot 14 (id bg_select), bottomLayout from 26 and flGiftTypeGuide from 40;
     * flGiftTypeGuide is cast only to View because its field has that type. A wrong cast throws
     * ClassCastException at construction.
     */
    public ModuleChartroomDialogGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable objects are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[40]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (cn.calravio.chatroom.view.MaxHeightRecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[30]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[27]
            , (cn.calravio.chatroom.popup.NumKeyPopupView) bindings[42]
            , (cn.calravio.chatroom.relationship.view.RelationshipGiftBannerView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.legacy.widget.Space) bindings[19]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[21]
            , (cn.calravio.chatroom.view.ScrollTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            , (android.view.View) bindings[24]
            , (cn.calravio.chatroom.relationship.view.WeekRankGiftBannerView) bindings[9]
            );
        // Slot 0 is the root ConstraintLayout, which is not in the id table, so it is kept in its
        // own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // The dirty word holds all 64 bits from its initializer, which runs after super() returns.
        // This lowers it to 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the binding's lock so this write and the clear in executeBindings cannot
        // interleave. requestRebind then schedules the work rather than running it inline.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock, so a value of 0x1 set by invalidateAll on one thread is seen
        // by a caller on another.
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
