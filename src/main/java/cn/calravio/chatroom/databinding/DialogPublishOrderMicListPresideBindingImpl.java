/*
 * Concrete binding for the preside mic list dialog. It finds the tab strip, pager, two text views
 * and close image by id, casts each to its field type and passes them up. No variables or
 * observable fields exist, so the rebind cycle only toggles one flag between 1 and 0.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.common.view.tablayout.SlidingTabLayout;

public class DialogPublishOrderMicListPresideBindingImpl extends DialogPublishOrderMicListPresideBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers for mapBindings. Slot 0 is the root, so R.id.tabLayout at slot 1 becomes the
     * SlidingTabLayout argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadiusLinearLayout rootLayout;
    /**
     * Starts nonzero so bindings count as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabLayout, 1);
        sparseIntArray.put(R.id.tvName, 2);
        sparseIntArray.put(R.id.tvInviteAllMic, 3);
        sparseIntArray.put(R.id.imgClose, 4);
        sparseIntArray.put(R.id.viewPager, 5);
    }

    public DialogPublishOrderMicListPresideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public DialogPublishOrderMicListPresideBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order: imgClose comes
        // from slot 4 and viewPager from slot 5.
        super(bindingComponent, root0, 0, (AppCompatImageView) bindings[4], (SlidingTabLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (ViewPager) bindings[5]);
        RadiusLinearLayout radiusLinearLayout = (RadiusLinearLayout) bindings[0];
        this.rootLayout = radiusLinearLayout;
        // Drops the binding tag on the root; setRootTag then links root0 back to this binding.
        radiusLinearLayout.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
