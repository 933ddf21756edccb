/*
 * Concrete binding for the shared title layout. It finds the back button and title text by id,
 * passes them and the root to the parent, and runs the rebind cycle on a single dirty bit.
 * executeBindings only clears that bit.
 */
package cn.calravio.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.calravio.login.R;

public class ModuleLoginCommTitleLayoutBindingImpl extends ModuleLoginCommTitleLayoutBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Two ids in slots 1 and 2, plus the root in slot 0, give the array size 3 used below.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.titleText, 2);
  }

  /**
   * -1 keeps every bit set until invalidateAll in the constructor writes 0x1.
   */
  public long mDirtyFlags = -1;

  public ModuleLoginCommTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ModuleLoginCommTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, is passed second to match the parent's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view.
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // There are no variable fields to set, so any id is reported as handled.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the dirty flag; after this, hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }


}
