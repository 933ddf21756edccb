/*
 * Connects the synthetic gift dialog layout to its typed fields. A static table gives each of the
 * sixteen view ids a slot from 1 to 16, and the root LinearLayout takes slot 0. The library fills
 * a 17-entry array from the table, and the constructor passes those slots to the parent in its
 * field order. No variables are declared, so rebinding reduces to setting and clearing one dirty
 * bit.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChartroomDialogSyntheticGiftBindingImpl extends ModuleChartroomDialogSyntheticGiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.outSide, 1);
        viewsWithIds.put(R.id.container, 2);
        viewsWithIds.put(R.id.container1, 3);
        viewsWithIds.put(R.id.imageView, 4);
        viewsWithIds.put(R.id.imageTextTitle, 5);
        viewsWithIds.put(R.id.buttonDesc, 6);
        viewsWithIds.put(R.id.imageRect, 7);
        viewsWithIds.put(R.id.textView1, 8);
        viewsWithIds.put(R.id.imageView1, 9);
        viewsWithIds.put(R.id.materialPrice, 10);
        viewsWithIds.put(R.id.textView2, 11);
        viewsWithIds.put(R.id.giftNum, 12);
        viewsWithIds.put(R.id.recyclerView1, 13);
        viewsWithIds.put(R.id.textView3, 14);
        viewsWithIds.put(R.id.notGiftNum, 15);
        viewsWithIds.put(R.id.recyclerView2, 16);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ModuleChartroomDialogSyntheticGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the largest slot, 16, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }
    public ModuleChartroomDialogSyntheticGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. buttonDesc was put at
        // slot 6, so bindings[6] comes first, and container, at slot 2, comes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit before this body runs.
        // invalidateAll narrows them to 0x1 and queues one rebind.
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
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, since the layout binds none.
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
            // A rebind only clears the flag, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
