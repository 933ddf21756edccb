/*
 * Wires a week-rank tips view tree into ModuleCartroomDialogGiftWeekrankTipsBinding. mapBindings
 * fills a nine-slot array with the ConstraintLayout root at index 0 and eight id-tagged views at
 * the indices from sViewsWithIds. The constructor reorders them into the base's type-grouped
 * parameter list. dirtyFlags is the only state: invalidateAll sets it to 0x1 and requests a
 * rebind, and executeBindings clears it, since nothing here is bound to data.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class ModuleCartroomDialogGiftWeekrankTipsBindingImpl extends ModuleCartroomDialogGiftWeekrankTipsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices follow this listing, not the base parameter order. For example, tvCobrandinTime
        // is 7 and is passed sixth, as cobrandingTimeText, while ivGoDetail at 8 is passed third.
        sViewsWithIds.put(R.id.ivBannerBg, 1);
        sViewsWithIds.put(R.id.ivUserAvatar, 2);
        sViewsWithIds.put(R.id.tvRelativesTitle, 3);
        sViewsWithIds.put(R.id.ivWeekRankLogo, 4);
        sViewsWithIds.put(R.id.tvWekkRankDesc, 5);
        sViewsWithIds.put(R.id.ivCobrandinTime, 6);
        sViewsWithIds.put(R.id.tvCobrandinTime, 7);
        sViewsWithIds.put(R.id.ivGoDetail, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleCartroomDialogGiftWeekrankTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest mapped index, 8, plus one; adding another id requires a larger count
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ModuleCartroomDialogGiftWeekrankTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag now that mapping is done; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
