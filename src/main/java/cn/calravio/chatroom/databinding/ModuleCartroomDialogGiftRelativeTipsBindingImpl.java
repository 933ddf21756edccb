/*
 * Fills ModuleCartroomDialogGiftRelativeTipsBinding from an inflated view tree. mapBindings walks
 * the tree once and stores the root at index 0 and five id-tagged views at the indices set in
 * sViewsWithIds. The constructor then casts them and passes them to the base in its parameter
 * order. No variables or observable fields exist here, so the whole update cycle is dirtyFlags
 * going from 0x1 after invalidateAll to 0 in executeBindings.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class ModuleCartroomDialogGiftRelativeTipsBindingImpl extends ModuleCartroomDialogGiftRelativeTipsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index order follows the ids listed here, not the base parameter order. tvRelativesTitle
        // is 3 and tvRelativesDesc is 4, which is why the constructor passes bindings[4] before
        // bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBannerBg, 1);
        sViewsWithIds.put(R.id.ivUserAvatar, 2);
        sViewsWithIds.put(R.id.tvRelativesTitle, 3);
        sViewsWithIds.put(R.id.tvRelativesDesc, 4);
        sViewsWithIds.put(R.id.ivGoDetail, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleCartroomDialogGiftRelativeTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids, the largest index being 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ModuleCartroomDialogGiftRelativeTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the views and root tag are in place, so the rebind it requests sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
