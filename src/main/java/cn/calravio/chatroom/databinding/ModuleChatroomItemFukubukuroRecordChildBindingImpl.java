/*
 * Fills ModuleChatroomItemFukubukuroRecordChildBinding from an inflated record child item whose
 * root is a ConstraintLayout, and binds no variables. The two-argument constructor lets
 * mapBindings place the root and four id-bearing views in a five-slot array. The three-argument
 * constructor casts slots 1, 3, 2 and 4 into the base as img, tvGiftMoeny, tvGiftName and
 * tvGiftNum. Rebinding only moves mDirtyFlags between set and clear.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChatroomItemFukubukuroRecordChildBindingImpl extends ModuleChatroomItemFukubukuroRecordChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the four ids fill slots 1 to 4 and mapBindings is given a size of
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.tvGiftName, 2);
        sViewsWithIds.put(R.id.tvGiftMoeny, 3);
        sViewsWithIds.put(R.id.tvGiftNum, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ModuleChatroomItemFukubukuroRecordChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ModuleChatroomItemFukubukuroRecordChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvGiftName sits in slot 2 and tvGiftMoeny in slot 3, so slot 3 is passed first to match
        // the base parameter order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops a flag write from another thread from racing with executeBindings
        // clearing the same field.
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
