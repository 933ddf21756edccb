/*
 * Completes the voice binding. mapBindings collects the root and three id-bearing views into a
 * 4-slot array, and the constructor casts them for the parent. A dirty-flag word tracks whether a
 * rebind is pending. Nothing is bound from variables, so executeBindings only resets the flags.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public class ChatFragmentVoiceBindingImpl extends ChatFragmentVoiceBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 3 belong to these ids and slot 0 to the root, so 3 + 1 = 4 slots are requested.
    sViewsWithIds.put(R.id.llBottomAttr, 1);
    sViewsWithIds.put(R.id.llAudio, 2);
    sViewsWithIds.put(R.id.imgRecord, 3);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public ChatFragmentVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ChatFragmentVoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the order 3, 2, 1 to match the parent's parameter order imgRecord,
    // llAudio, llBottomAttr.
    super(bindingComponent, root, 0
        , (com.bralazo.chat.view.C2CChatRecordImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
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
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
