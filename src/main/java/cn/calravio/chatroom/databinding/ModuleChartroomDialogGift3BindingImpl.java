/*
 * Gives named access to the views of an inflated dialog layout and tracks whether a rebind is
 * pending, without binding any data. A static table gives each view id a slot number. mapBindings
 * fills an array from the root's view tree using that table, and the constructor casts those slots
 * into the parent constructor's arguments and keeps the root. A single dirty-flag word, guarded by
 * the binding's own lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChartroomDialogGift3BindingImpl extends ModuleChartroomDialogGift3Binding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array. Slot 0 is kept for the root,
        // so the 38 ids take slots 1 to 38 and the array needs 39 entries. A new view added here
        // also needs a larger count in the constructor and a cast in the argument list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flRule, 1);
        sViewsWithIds.put(R.id.howToPlayLayout, 2);
        sViewsWithIds.put(R.id.howToPlayImage, 3);
        sViewsWithIds.put(R.id.giftImage, 4);
        sViewsWithIds.put(R.id.textDec, 5);
        sViewsWithIds.put(R.id.buttonDesc, 6);
        sViewsWithIds.put(R.id.howToPlayShadow, 7);
        sViewsWithIds.put(R.id.giveGiftContainer, 8);
        sViewsWithIds.put(R.id.topLine, 9);
        sViewsWithIds.put(R.id.textSongGei, 10);
        sViewsWithIds.put(R.id.gitTopRecyclerView, 11);
        sViewsWithIds.put(R.id.singlePerson, 12);
        sViewsWithIds.put(R.id.bg_select, 13);
        sViewsWithIds.put(R.id.singlePersonImage, 14);
        sViewsWithIds.put(R.id.singlePersonName, 15);
        sViewsWithIds.put(R.id.btnSelectAll, 16);
        sViewsWithIds.put(R.id.btnSelectCheckBox, 17);
        sViewsWithIds.put(R.id.space, 18);
        sViewsWithIds.put(R.id.vtransitionTop, 19);
        sViewsWithIds.put(R.id.tabLayout, 20);
        sViewsWithIds.put(R.id.buttonSyntheticGit, 21);
        sViewsWithIds.put(R.id.viewPager, 22);
        sViewsWithIds.put(R.id.vtransition, 23);
        sViewsWithIds.put(R.id.bottomLayout, 24);
        sViewsWithIds.put(R.id.llZSCount, 25);
        sViewsWithIds.put(R.id.imageZS, 26);
        sViewsWithIds.put(R.id.textZSCount, 27);
        sViewsWithIds.put(R.id.llGZZSCount, 28);
        sViewsWithIds.put(R.id.imageGuiZuZS, 29);
        sViewsWithIds.put(R.id.tvGZZSCount, 30);
        sViewsWithIds.put(R.id.ivFirstFullOfCourtesy, 31);
        sViewsWithIds.put(R.id.btnUnselect, 32);
        sViewsWithIds.put(R.id.textTime, 33);
        sViewsWithIds.put(R.id.leftLayout, 34);
        sViewsWithIds.put(R.id.textNum, 35);
        sViewsWithIds.put(R.id.btnSend, 36);
        sViewsWithIds.put(R.id.giftCombines, 37);
        sViewsWithIds.put(R.id.numKeyView, 38);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleChartroomDialogGift3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and stores each view whose id is in sViewsWithIds
        // at the slot the table names. The count 39 is the root plus 38 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order. For example, the
     * view with id bg_select sits in slot 13 but is the first view argument, and bottomLayout from
     * slot 24 comes second. A slot cast to a type its view does not have fails here with
     * ClassCastException.
     */
    public ModuleChartroomDialogGift3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means the binding registers no observable fields,
        // which is why onFieldChange never sees a change.
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[28]
            , (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[25]
            , (cn.calravio.chatroom.popup.NumKeyPopupView) bindings[38]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.legacy.widget.Space) bindings[18]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[20]
            , (cn.calravio.chatroom.view.ScrollTextView) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[19]
            );
        // Slot 0 holds the root ConstraintLayout itself, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // this object.
        setRootTag(root);
        // The dirty word starts with all 64 bits set, because field initializers run after super()
        // returns. This call lowers it to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings clearing the word,
        // since the rebind requested next runs later, on the UI thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. For example, the word is 0x1 right after construction and
        // reads false only once executeBindings has reset it to 0.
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
