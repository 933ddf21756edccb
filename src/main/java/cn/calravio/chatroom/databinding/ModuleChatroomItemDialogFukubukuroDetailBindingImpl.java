/*
 * Holds references to a dialog item layout's LinearLayout root and three id-bearing views (a
 * FrameLayout, a CircleImageView and a RadiusTextView), and binds no variables. The two-argument
 * constructor lets mapBindings walk the inflated tree into a four-slot array. The three-argument
 * constructor casts slots 1 to 3 into the base class and keeps slot 0 as rootLayout5. mDirtyFlags
 * carries all rebind state: invalidateAll sets it and requests a rebind, hasPendingBindings tests
 * it, and executeBindings only clears it.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.RadiusTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModuleChatroomItemDialogFukubukuroDetailBindingImpl extends ModuleChatroomItemDialogFukubukuroDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the ids take slots 1 to 3 and the array size given to
        // mapBindings is 4; adding an id here means raising that size too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flBag1, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.tvNum, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout5;

    public ModuleChatroomItemDialogFukubukuroDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ModuleChatroomItemDialogFukubukuroDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (CircleImageView) bindings[2]
            , (RadiusTextView) bindings[3]
            );
        this.rootLayout5 = (LinearLayout) bindings[0];
        this.rootLayout5.setTag(null);
        // Stores this binding on the root view so that a later bind of the same view can return
        // this instance instead of making a new one.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
