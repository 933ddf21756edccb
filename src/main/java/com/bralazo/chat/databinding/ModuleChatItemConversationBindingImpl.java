/*
 * Concrete binding for the conversation item. The constructor maps the tree into a sixteen-slot
 * array and passes the typed views to the superclass. The root LinearLayout is passed as llMain
 * rather than kept in a field of its own. With no variables or observable fields, the remaining
 * methods only set and clear mDirtyFlags under this object's lock.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.bralazo.chat.R;

public class ModuleChatItemConversationBindingImpl extends ModuleChatItemConversationBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    // The root llMain takes slot 0, and these fifteen ids take slots 1 to 15. For example,
    // tvMsgUnReadNumber goes to slot 11 and is read back as bindings[11] below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgAnimRooming, 1);
    sViewsWithIds.put(R.id.imgHead, 2);
    sViewsWithIds.put(R.id.imgRoom, 3);
    sViewsWithIds.put(R.id.imgOnLine, 4);
    sViewsWithIds.put(R.id.clContent, 5);
    sViewsWithIds.put(R.id.tvId, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.imgUser, 8);
    sViewsWithIds.put(R.id.tvMsgContent, 9);
    sViewsWithIds.put(R.id.tvTime, 10);
    sViewsWithIds.put(R.id.tvMsgUnReadNumber, 11);
    sViewsWithIds.put(R.id.llMenu, 12);
    sViewsWithIds.put(R.id.flPinned, 13);
    sViewsWithIds.put(R.id.tvlPinned, 14);
    sViewsWithIds.put(R.id.flDelete, 15);
  }
  
  public ModuleChatItemConversationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 16 must exceed the highest slot, 15, so that every mapped view has a place in
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public ModuleChatItemConversationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, not slot order. bindings[5] comes first as clContent,
    // and bindings[0], the root, sits in the ninth position as llMain.
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (FrameLayout) bindings[15]
        , (FrameLayout) bindings[13]
        , (ImageView) bindings[1]
        , (RadiusImageView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[8]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[14]
    );
    // llMain is the root here, so its tag is the one cleared before setRootTag stores this binding
    // on root.
    this.llMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the all-ones starting value with the single bit 0x1. hasPendingBindings
        // then returns true until executeBindings runs.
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
    // No variables are declared, so the value is dropped and true is returned for any id.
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
