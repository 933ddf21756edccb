/*
 * Concrete binding for the gift dialog layout. A static table gives each view id a slot in the
 * array that mapBindings fills while walking the inflated tree. The constructor casts those slots
 * and passes them to the abstract parent's fields. The layout has no variables and no observable
 * fields, so the dirty flag only records whether a rebind is pending, and executeBindings clears
 * it without touching any view.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChartroomDialogGift2BindingImpl extends ModuleChartroomDialogGift2Binding {

    /**
     * Nonzero means a rebind is pending: it starts at -1 (all bits set), invalidateAll sets it to
     * 1 during construction, and executeBindings returns it to 0; every read and write happens
     * inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Key is a view id, value is its slot in the bindings array; mapBindings uses it to place each
     * view it finds.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * The root ConstraintLayout from slot 0; the parent class has no field for it.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // Slots run 1 to 32 without gaps and slot 0 is left for the root, which is why the
        // constructor asks mapBindings for 33 entries; a new id needs a new slot, a larger count
        // and a matching argument to the parent.
        viewIdMap.put(R.id.flRule, 1);
        viewIdMap.put(R.id.howToPlayLayout, 2);
        viewIdMap.put(R.id.howToPlayImage, 3);
        viewIdMap.put(R.id.giftImage, 4);
        viewIdMap.put(R.id.textDec, 5);
        viewIdMap.put(R.id.buttonDesc, 6);
        viewIdMap.put(R.id.howToPlayShadow, 7);
        viewIdMap.put(R.id.giveGiftContainer, 8);
        viewIdMap.put(R.id.textSongGei, 9);
        viewIdMap.put(R.id.gitTopRecyclerView, 10);
        viewIdMap.put(R.id.singlePerson, 11);
        // The id is bg_select while the field is bgSelect: slot 12 is cast to RadiusFrameLayout in
        // the constructor and becomes the parent's first argument.
        viewIdMap.put(R.id.bg_select, 12);
        viewIdMap.put(R.id.singlePersonImage, 13);
        viewIdMap.put(R.id.singlePersonName, 14);
        viewIdMap.put(R.id.btnSelectAll, 15);
        viewIdMap.put(R.id.btnSelectCheckBox, 16);
        viewIdMap.put(R.id.space, 17);
        viewIdMap.put(R.id.tabLayout, 18);
        viewIdMap.put(R.id.buttonSyntheticGit, 19);
        viewIdMap.put(R.id.llGZZSCount, 20);
        viewIdMap.put(R.id.tvGZZSCount, 21);
        viewIdMap.put(R.id.textZSCount, 22);
        viewIdMap.put(R.id.imageZS, 23);
        viewIdMap.put(R.id.viewPager, 24);
        viewIdMap.put(R.id.bottomLayout, 25);
        viewIdMap.put(R.id.ivFirstFullOfCourtesy, 26);
        viewIdMap.put(R.id.btnUnselect, 27);
        viewIdMap.put(R.id.textTime, 28);
        viewIdMap.put(R.id.leftLayout, 29);
        viewIdMap.put(R.id.textNum, 30);
        viewIdMap.put(R.id.btnSend, 31);
        viewIdMap.put(R.id.giftCombines, 32);
    }

    public ModuleChartroomDialogGift2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the tree under root once and returns the array the next constructor
        // reads; a slot stays null if its id does not occur in that tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includedLayouts, viewIdMap));
    }
    public ModuleChartroomDialogGift2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's alphabetical parameter order, so they jump: bgSelect takes
        // bindings[12], bottomLayout bindings[25], btnSelectAll bindings[15]; each index must
        // agree with viewIdMap.
        super(bindingComponent, root, 0
            , (cn.calravio.common.view.radius.widget.RadiusFrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.legacy.widget.Space) bindings[17]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[18]
            , (cn.calravio.chatroom.view.ScrollTextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag drops the layout marker that mapBindings read; setRootTag then
        // stores this binding on root so DataBindingUtil.getBinding can return it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the rebind it schedules sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold the monitor.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write to views; binding only clears the
            // pending flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or the last invalidateAll until executeBindings has
            // run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here: the value is ignored and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever marks this
        // binding dirty.
        return false;
    }

}
