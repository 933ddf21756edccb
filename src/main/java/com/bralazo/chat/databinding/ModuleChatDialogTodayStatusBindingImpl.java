/*
 * Ties the today-status dialog's view tree to the abstract binding's fields and keeps a dirty flag
 * that the data binding framework polls. The public constructor has mapBindings fill a ten-slot
 * array, and the array constructor then passes those slots to the superclass and marks the binding
 * dirty. The layout has no variables or observed fields, so a rebind only clears the flag.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusLinearLayout;

import com.bralazo.chat.R;

public class ModuleChatDialogTodayStatusBindingImpl extends ModuleChatDialogTodayStatusBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 9 of the bindings array. Slot 0 holds the root, which is not
   * listed here and is assigned separately to mboundView0.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvConfirm, 1);
    sViewsWithIds.put(R.id.flWantToChat, 2);
    sViewsWithIds.put(R.id.ivStatusNeedChat, 3);
    sViewsWithIds.put(R.id.llWantToChatTag, 4);
    sViewsWithIds.put(R.id.flNoDisturb, 5);
    sViewsWithIds.put(R.id.ivUnneedChat, 6);
    sViewsWithIds.put(R.id.imgNoDisturbTag, 7);
    sViewsWithIds.put(R.id.llRating, 8);
    sViewsWithIds.put(R.id.tvRating, 9);
  }
  // views
  @NonNull
  public final RadiusLinearLayout mboundView0;

  public ModuleChatDialogTodayStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ModuleChatDialogTodayStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, flNoDisturb
    // comes first but is read from slot 5, and tvConfirm is read from slot 1.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[2]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[6]
        , (LinearLayout) bindings[8]
        , (AppCompatImageView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (RadiusLinearLayout) bindings[0];
    // Clears the tag that marked the root for matching, then setRootTag records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag here. Setting it makes hasPendingBindings return true until
        // executeBindings runs.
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
      // Takes any variableId, stores nothing and reports success.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag, since no expression writes to these views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
