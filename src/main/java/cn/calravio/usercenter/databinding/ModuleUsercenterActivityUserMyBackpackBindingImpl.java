/*
 * Concrete binding for the backpack layout that resolves its 14 id-bearing views once and passes
 * them to the parent constructor. mapBindings fills a 15-slot array from the root tree using the
 * static id-to-slot table, with slot 0 holding the root LinearLayout. The second constructor casts
 * each slot to its view type. The layout has no variables or observed fields, so the dirty flag is
 * only set by invalidateAll and cleared by executeBindings.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityUserMyBackpackBindingImpl extends ModuleUsercenterActivityUserMyBackpackBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 14 and the root takes slot 0. Every slot must stay below the 15
        // given to mapBindings.
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.llBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.imgDecoration, 4);
        sViewsWithIds.put(R.id.imgDecorationAnimation, 5);
        sViewsWithIds.put(R.id.flBubble, 6);
        sViewsWithIds.put(R.id.imgBubble, 7);
        sViewsWithIds.put(R.id.svgaSoundWave, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.mShadowLayout, 11);
        sViewsWithIds.put(R.id.tvWearCondition, 12);
        sViewsWithIds.put(R.id.tvValidDate, 13);
        sViewsWithIds.put(R.id.btnWear, 14);
    }
    /**
     * -1L makes a pending rebind visible from construction onward. After invalidateAll only 0x1 is
     * used, and 0 means clean.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ModuleUsercenterActivityUserMyBackpackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus 14 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterActivityUserMyBackpackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so btnWear comes first, from slot 14. A
        // layout view whose class differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lihang.ShadowLayout) bindings[11]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag registers this binding on root for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings.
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
        // Accepts every id and stores nothing, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
