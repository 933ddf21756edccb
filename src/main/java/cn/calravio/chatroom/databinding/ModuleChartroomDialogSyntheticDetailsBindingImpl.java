/*
 * Binds the synthetic details dialog layout to typed view references. A static table gives each
 * view id a slot number, the library fills an array of found views by those slots, and the
 * constructor hands each slot to the parent constructor in that parent's parameter order. The
 * layout declares no variables, so rebinding tracks one dirty bit: invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports it. Building an instance
 * leaves one empty rebind queued.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChartroomDialogSyntheticDetailsBindingImpl extends ModuleChartroomDialogSyntheticDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slot 0 is kept for the root layout, so ids use slots 1 to 27 and the array built from
        // this table needs 28 entries. Adding a view id means adding a slot here, raising that
        // size and passing the new slot in the constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.outSide, 1);
        viewsWithIds.put(R.id.container, 2);
        viewsWithIds.put(R.id.imageView, 3);
        viewsWithIds.put(R.id.title, 4);
        viewsWithIds.put(R.id.buttonBack, 5);
        viewsWithIds.put(R.id.buttonRecommend, 6);
        viewsWithIds.put(R.id.imageRect, 7);
        viewsWithIds.put(R.id.giftImage, 8);
        viewsWithIds.put(R.id.textView1, 9);
        viewsWithIds.put(R.id.imageView1, 10);
        viewsWithIds.put(R.id.materialPrice, 11);
        viewsWithIds.put(R.id.bg_num, 12);
        viewsWithIds.put(R.id.subtract, 13);
        viewsWithIds.put(R.id.center, 14);
        viewsWithIds.put(R.id.add, 15);
        viewsWithIds.put(R.id.bg_price, 16);
        viewsWithIds.put(R.id.materialsTotal, 17);
        viewsWithIds.put(R.id.imageDiamond, 18);
        viewsWithIds.put(R.id.materialTotalPrice, 19);
        viewsWithIds.put(R.id.recyclerView, 20);
        viewsWithIds.put(R.id.bottomLayout, 21);
        viewsWithIds.put(R.id.bottomBg, 22);
        viewsWithIds.put(R.id.additionMaterial, 23);
        viewsWithIds.put(R.id.imageDiamond2, 24);
        viewsWithIds.put(R.id.payPrice, 25);
        viewsWithIds.put(R.id.needDesc, 26);
        viewsWithIds.put(R.id.buttonSynthesis, 27);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ModuleChartroomDialogSyntheticDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the largest slot, 27, plus one for the root at slot 0, so every mapped view has a
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewsWithIds));
    }
    public ModuleChartroomDialogSyntheticDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot fixed by viewsWithIds. For example, R.id.add is put at 15, so
        // bindings[15] is the first view argument. A table and cast that disagree hand over the
        // wrong view or fail the cast at runtime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root LinearLayout found during mapping. Its tag is cleared, and then
        // the binding is recorded on the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned. It replaces the field's initial all-ones value with
        // 0x1 and schedules one rebind.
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
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and the value is dropped.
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
