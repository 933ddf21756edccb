/*
 * Concrete binding for the decoration layout: it resolves every id-bearing view once and feeds the
 * results to the abstract parent's constructor. A static table maps each view id to a slot number.
 * mapBindings walks the root tree and fills an array of 30 slots, and the second constructor casts
 * each slot to its view type. The layout binds no variables or observable fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one flag and
 * never write to a view.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityUserDecorationBindingImpl extends ModuleUsercenterActivityUserDecorationBinding  {

    /**
     * Null because the layout contains no included layouts that need their own bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so ids take slots 1 to 29. Each slot must be
        // unique and below the 30 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // The id spelled cltopLayout fills slot 1, which the constructor passes on as clTopLayout.
        sViewsWithIds.put(R.id.cltopLayout, 1);
        sViewsWithIds.put(R.id.llTitle, 2);
        sViewsWithIds.put(R.id.llBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.btnPackage, 5);
        sViewsWithIds.put(R.id.imgDecoration, 6);
        sViewsWithIds.put(R.id.imgDecorationAnimation, 7);
        sViewsWithIds.put(R.id.animViewDecorationv2, 8);
        sViewsWithIds.put(R.id.animViewDecoration, 9);
        sViewsWithIds.put(R.id.flBubble, 10);
        sViewsWithIds.put(R.id.imgBubble, 11);
        sViewsWithIds.put(R.id.clApproachNameplate, 12);
        sViewsWithIds.put(R.id.imgApproachNameplate, 13);
        sViewsWithIds.put(R.id.imgAvatarApproachNameplate, 14);
        sViewsWithIds.put(R.id.flWealthLevel, 15);
        sViewsWithIds.put(R.id.imgWealthLevel, 16);
        sViewsWithIds.put(R.id.tvWealthLevel, 17);
        sViewsWithIds.put(R.id.tvNickNameApproachNameplate, 18);
        sViewsWithIds.put(R.id.flSvgaSoundWave, 19);
        sViewsWithIds.put(R.id.svgaSoundWave, 20);
        sViewsWithIds.put(R.id.imgAvatarSound, 21);
        sViewsWithIds.put(R.id.tabLayout, 22);
        sViewsWithIds.put(R.id.viewPager, 23);
        sViewsWithIds.put(R.id.animViewDecoration2V2, 24);
        sViewsWithIds.put(R.id.animViewDecoration2, 25);
        sViewsWithIds.put(R.id.mShadowLayout, 26);
        sViewsWithIds.put(R.id.tvWearCondition, 27);
        sViewsWithIds.put(R.id.tvValidDate, 28);
        sViewsWithIds.put(R.id.btnWear, 29);
    }
    /**
     * Starts at -1L, with all bits set, so hasPendingBindings reports true even before the
     * constructor calls invalidateAll. After that only bit 0x1 is used, and 0 means up to date.
     * Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleUsercenterActivityUserDecorationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count: one root plus 29 ids. Giving a new id slot 30 in the table would
        // require raising this to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterActivityUserDecorationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the first
        // argument, animViewDecoration, comes from slot 9 because R.id.animViewDecoration maps to
        // 9. A cast that does not match the view's class in the layout throws ClassCastException
        // here. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.yy.yyeva.view.EvaAnimViewV3) bindings[9]
            , (com.yy.yyeva.view.EvaAnimViewV3) bindings[25]
            , (cn.calravio.gift.view.mp4player.GiftVideoView) bindings[24]
            , (cn.calravio.gift.view.mp4player.GiftVideoView) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[20]
            , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carries from layout processing. setRootTag then links this
        // binding to root, so a later lookup from the view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, and the library decides when executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, running the bindings only marks the state clean.
            mDirtyFlags = 0;
        }
    }
}
