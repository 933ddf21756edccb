/*
 * Links the conversation fragment's view tree to the abstract binding and tracks a single dirty
 * flag. mapBindings fills an eight-slot array, and the array constructor passes slots to the
 * superclass, clears matching tags and invalidates. There are no variables or observed fields, so
 * executing bindings only resets the flag.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.CommonEmptyTips;
import cn.calravio.common.view.SlideRecyclerView;

import com.bralazo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ModuleChatFragmentConversationBindingImpl extends ModuleChatFragmentConversationBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Covers slots 2 to 7. Slot 0 is the root. Slot 1 is the refresh layout, which has no entry here
   * and so is matched by its tag instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llMessageNotification, 2);
    sViewsWithIds.put(R.id.ivFlag, 3);
    sViewsWithIds.put(R.id.ivOpen, 4);
    sViewsWithIds.put(R.id.imgClose, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.emptyTips, 7);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ModuleChatFragmentConversationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ModuleChatFragmentConversationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The order follows the superclass parameters, not slots. emptyTips comes first from slot 7,
    // and smartRefreshLayout comes last from slot 1.
    super(bindingComponent, root, 0
        , (CommonEmptyTips) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (SlideRecyclerView) bindings[6]
        , (SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both the root and the refresh layout were matched by tag, so both tags are cleared before
    // setRootTag stores this binding on the root.
    this.smartRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. Setting it keeps hasPendingBindings true until executeBindings
        // clears it.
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
      // Any variableId is accepted, and nothing is stored.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is reset, because no expression updates these views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
