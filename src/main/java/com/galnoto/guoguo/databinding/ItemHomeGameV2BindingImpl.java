/*
 * Concrete binding for item_home_game_v2 that locates its views once and then has nothing to keep
 * in sync, since the layout binds no variables. A static table maps twenty view ids to slots 1 to
 * 20. mapBindings walks the inflated tree into a 21-slot array with the root at slot 0, and the
 * second constructor hands those slots to the base constructor in its parameter order. The
 * dirty-flag methods share mDirtyFlags under the object's lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.galnoto.guoguo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.galnoto.guoguo.R;

public class ItemHomeGameV2BindingImpl extends ItemHomeGameV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its slot index. For example, R.id.tvGaneDuan maps to 14, and
        // bindings[14] is later passed as the tvGaneDuan argument. Changing an index here requires
        // changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgAvatar, 1);
        sViewsWithIds.put(R.id.flVoice, 2);
        sViewsWithIds.put(R.id.imgPlay, 3);
        sViewsWithIds.put(R.id.imgVoiceAnim, 4);
        sViewsWithIds.put(R.id.tvVoiceDuration, 5);
        sViewsWithIds.put(R.id.ivKuang, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.imgGender, 8);
        sViewsWithIds.put(R.id.ivUserTag, 9);
        sViewsWithIds.put(R.id.imgOnLine, 10);
        sViewsWithIds.put(R.id.ivSpuerMaster, 11);
        sViewsWithIds.put(R.id.llGameLabel, 12);
        sViewsWithIds.put(R.id.tvGameLevel, 13);
        sViewsWithIds.put(R.id.tvGaneDuan, 14);
        sViewsWithIds.put(R.id.imgGameLevel, 15);
        sViewsWithIds.put(R.id.tvSignature, 16);
        sViewsWithIds.put(R.id.tvPrice, 17);
        sViewsWithIds.put(R.id.tvUnit, 18);
        sViewsWithIds.put(R.id.viewCuttingLine, 19);
        sViewsWithIds.put(R.id.tvPeopleNumber, 20);
    }

    // long field to lock the dirty flag bits
    public long mDirtyFlags = -1L;

    public ItemHomeGameV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: twenty ids from sViewsWithIds plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ItemHomeGameV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order, so bindings[2]
        // comes before bindings[1]. A wrong index throws ClassCastException only when the types
        // differ; otherwise it silently swaps two views.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (RadiusImageView) bindings[1]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[19]
            );
        // clContent is the root view (slot 0), so this clears the root's layout tag.
        this.clContent.setTag(null);
        setRootTag(root);
        // Sets a dirty flag and requests a rebind, so the first executeBindings runs after
        // construction.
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
            // Nothing is written to the views; clearing the flags makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
