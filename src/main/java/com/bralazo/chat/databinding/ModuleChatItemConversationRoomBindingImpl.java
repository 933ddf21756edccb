/*
 * Concrete binding for the room conversation item. The constructor maps the tree into a three-slot
 * array, passes the views up and tags the root. Without variables or observable fields, the
 * remaining methods only toggle mDirtyFlags under this object's lock.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.bralazo.chat.R;

public class ModuleChatItemConversationRoomBindingImpl extends ModuleChatItemConversationRoomBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    // clContent, as the root, takes slot 0, so these two ids take slots 1 and 2, and the count
    // passed below is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgHead, 1);
    sViewsWithIds.put(R.id.tvMsgUnReadNumber, 2);
  }
  
  public ModuleChatItemConversationRoomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ModuleChatItemConversationRoomBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Here slot order and argument order agree: bindings[0] becomes clContent, bindings[1] becomes
    // imgHead and bindings[2] becomes tvMsgUnReadNumber.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (RadiusImageView) bindings[1]
        , (TextView) bindings[2]
    );
    // clContent is the root, so its tag is cleared before setRootTag stores this binding on root.
    this.clContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // From here until executeBindings resets the flags to 0, hasPendingBindings returns true.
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
    // No variables are declared, so the value is discarded and true is returned for every id.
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
}
