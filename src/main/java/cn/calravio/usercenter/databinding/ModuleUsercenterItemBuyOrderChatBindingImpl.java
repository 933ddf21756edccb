/*
 * Binds the chat variant of the buy-order list item: a static table assigns each identified view a
 * slot in the array mapBindings fills from the inflated tree, and the constructor passes those
 * slots, cast to widget types, to the superclass. With no layout variables, the only state is
 * mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings clears, each
 * under the instance lock.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public class ModuleUsercenterItemBuyOrderChatBindingImpl extends ModuleUsercenterItemBuyOrderChatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view; R.id.btnConfirm, for example, takes
        // slot 13, which the constructor casts to Button and passes first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llUser, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.tvNickName, 3);
        sViewsWithIds.put(R.id.tvNickId, 4);
        sViewsWithIds.put(R.id.tvCountDownSuffix, 5);
        sViewsWithIds.put(R.id.imgSkill, 6);
        sViewsWithIds.put(R.id.tvSkillName, 7);
        sViewsWithIds.put(R.id.tvPrice, 8);
        sViewsWithIds.put(R.id.tvSkillNumber, 9);
        sViewsWithIds.put(R.id.tvPayDiamond, 10);
        sViewsWithIds.put(R.id.llToChat, 11);
        sViewsWithIds.put(R.id.tvChat, 12);
        sViewsWithIds.put(R.id.btnConfirm, 13);
    }


    public ModuleUsercenterItemBuyOrderChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 covers root slot 0 plus the 13 slots above; any higher slot number needs a
        // larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemBuyOrderChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments bind by position, so their order must match the superclass constructor; 0
        // means no observed local fields.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (RadiusImageView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            );
        // setRootTag stores this binding on root so later bind lookups on that view return it;
        // invalidateAll then schedules the first pass.
        this.leftLayout.setTag(null);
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
            return false;
        }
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
        // No variables or expressions exist, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
