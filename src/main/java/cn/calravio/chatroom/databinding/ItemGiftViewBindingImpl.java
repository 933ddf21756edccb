/*
 * Concrete binding for item_gift_view. mapBindings walks the inflated tree and fills an eight-slot
 * array: slot 0 is the root and slots 1 to 7 are the ids listed in sViewsWithIds. The constructor
 * casts those slots and hands them to the parent in its field order. It then stores itself on the
 * root, sets a dirty bit and requests a rebind; executeBindings only clears that bit.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemGiftViewBindingImpl extends ItemGiftViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers drive the casts below. For example, tvFromName maps to 3, so bindings[3]
        // becomes the fifth view argument. Renumbering here needs the matching change there.
        sViewsWithIds.put(R.id.viewGiftBg, 1);
        sViewsWithIds.put(R.id.fromAvatar, 2);
        sViewsWithIds.put(R.id.tvFromName, 3);
        sViewsWithIds.put(R.id.tvSendTag, 4);
        sViewsWithIds.put(R.id.tvToName, 5);
        sViewsWithIds.put(R.id.ivGiftImg, 6);
        sViewsWithIds.put(R.id.giftNumView, 7);
    }

    public ItemGiftViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root in slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemGiftViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[1]
            );
        // rootLayout is the inherited field filled from bindings[0]; this class declares no root
        // field of its own.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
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
        // Returns false because no observable fields are tracked; the local field count given to
        // the parent is 0.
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
