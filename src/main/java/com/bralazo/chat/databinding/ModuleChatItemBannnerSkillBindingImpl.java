/*
 * Concrete binding for the skill banner item. The constructor maps the tree into a five-slot
 * array, passes the four typed views up and tags the root. With no variables or observable fields,
 * the remaining methods only set and clear mDirtyFlags under this object's lock.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public class ModuleChatItemBannnerSkillBindingImpl extends ModuleChatItemBannnerSkillBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    // Slot numbers index the array that mapBindings fills. Slot 0 is the root ConstraintLayout, so
    // the four ids take 1 to 4, and the count passed below is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgSkill, 1);
    sViewsWithIds.put(R.id.tvSkillName, 2);
    sViewsWithIds.put(R.id.tvSkillPrice, 3);
    sViewsWithIds.put(R.id.btnInvite, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  
  public ModuleChatItemBannnerSkillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ModuleChatItemBannnerSkillBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, which starts with slot 4 (btnInvite) and then takes
    // slots 1 to 3.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // From here until executeBindings runs, hasPendingBindings returns true.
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
    // Nothing is declared to bind, so the value is dropped and true comes back for any id.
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
      // No expressions are declared, so a pass only resets the flags to 0.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
