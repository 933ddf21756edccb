/*
 * Concrete binding for the v2 preside mic list dialog. mapBindings fills a ten-slot array from the
 * view tree, and the constructor casts nine slots to the superclass field types and keeps slot 0
 * as the RadiusLinearLayout root. With no layout variables, the flag lifecycle is the whole update
 * logic: invalidateAll sets the flag, requestRebind schedules work, and executeBindings clears it.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.UserHeaderView;
import cn.calravio.common.view.radius.widget.RadiusLinearLayout;

public class DialogPublishOrderMicListPresideV2BindingImpl extends DialogPublishOrderMicListPresideV2Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Nine ids map to slots 1 to 9. For instance, R.id.btnRequestMic maps to 8, so bindings[8]
     * becomes btnRequestMic.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadiusLinearLayout rootLayout;
    /**
     * Guarded by this; any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvName, 1);
        sparseIntArray.put(R.id.imgClose, 2);
        sparseIntArray.put(R.id.recyclerView, 3);
        sparseIntArray.put(R.id.clUserHead, 4);
        sparseIntArray.put(R.id.ivHeader, 5);
        sparseIntArray.put(R.id.tvUserName, 6);
        sparseIntArray.put(R.id.ivGuizu, 7);
        sparseIntArray.put(R.id.btnRequestMic, 8);
        sparseIntArray.put(R.id.tvTips, 9);
    }

    public DialogPublishOrderMicListPresideV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    public DialogPublishOrderMicListPresideV2BindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: the Button from slot 8 comes
        // first, and the tips text from slot 9 sits second to last.
        super(bindingComponent, root0, 0, (Button) bindings[8], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[2], (ImageView) bindings[7], (UserHeaderView) bindings[5], (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[6]);
        RadiusLinearLayout radiusLinearLayout = (RadiusLinearLayout) bindings[0];
        this.rootLayout = radiusLinearLayout;
        // Clears the root's tag before setRootTag records this binding.
        radiusLinearLayout.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, matching the 0 passed as the local field count.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
