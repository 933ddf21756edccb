/*
 * Binds the master skill item layout. The two-argument constructor collects four views with
 * ViewDataBinding.mapBindings, and the array constructor hands all of them, root included, to the
 * parent. No variables are declared, so the dirty-flag methods only set and clear one pending bit.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityMasterSkillItemBindingImpl extends ModuleUsercenterActivityMasterSkillItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the three child ids to slots 1 to 3; slot 0 holds the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivSkillLogo, 1);
    sViewsWithIds.put(R.id.tvSkillName, 2);
    sViewsWithIds.put(R.id.tvSkillDiamond, 3);
  }

  public long mDirtyFlags = -1L;

  public ModuleUsercenterActivityMasterSkillItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three id entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ModuleUsercenterActivityMasterSkillItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // bindings[0] becomes the parent's rootLayout field, so the next line can use it before
    // anything else here runs.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
    // Clears the binding marker left on the root so setRootTag can attach this binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the pending flag to 1 and requests a rebind, which only clears it again in
    // executeBindings.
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
      mDirtyFlags = 0;
    }
  }
}
